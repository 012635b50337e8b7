/*
 * Shows one tab of paged notes, optionally filtered by a practice type, and drives
 * NoteTabViewModel.getNoteList through a single NoteReq whose page_num the fragment resets and
 * advances. Results come back through the view model's LiveData to companion functions that take
 * the fragment explicitly, and each checks that the payload's type matches this tab. The first
 * fetch waits until onResume. Delete and play clicks from the adapter call the view model, and the
 * resulting events update rows in place and refresh the empty state.
 */
package com.velvavik.kittentalk.ui.note

import android.os.Bundle
import com.drake.brv.utils.linear
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.base.BaseFragment
import com.velvavik.kittentalk.data.NoteData
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.data.enums.PhoneTic
import com.velvavik.kittentalk.data.enums.States
import com.velvavik.kittentalk.data.enums.ToastType
import com.velvavik.kittentalk.data.request.NoteReq
import com.velvavik.kittentalk.databinding.FragmentNoteTabBinding
import com.velvavik.kittentalk.net.http.exception.AppException
import app.util.StringLogger.logInfo
import app.util.ToastHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlin.reflect.KClass

class NoteTabFragment(
    override val vmClass: KClass<NoteTabViewModel> = NoteTabViewModel::class
) : BaseFragment<FragmentNoteTabBinding, NoteTabViewModel>() {

    companion object {
        /**
         * Sent as the page size in every request, and also the threshold for the end of the list:
         * a page of 13 items turns load-more off.
         */
        private const val PAGE_SIZE = 20

        fun newInstance(type: String?): NoteTabFragment {
            return NoteTabFragment().apply {
                // The type may be null, in which case onCreate leaves practiceType null and sets
                // no filter.
                arguments = Bundle().apply { putString("extra_type", type) }
            }
        }

        fun getPracticeType(fragment: NoteTabFragment): String? = fragment.practiceType
        fun getRequest(fragment: NoteTabFragment): NoteReq = fragment.request

        // Results for another practice type are ignored.
        fun onNoteListLoaded(fragment: NoteTabFragment, payload: Pair<String?, List<NoteData>>) {
            val (type, data) = payload
            if (fragment.practiceType != type) return
            val refreshLayout = fragment.mBinding.refreshLayout
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            // Page 1 means a refresh, so the list is replaced; any later page is appended.
            if (fragment.request.page_num == 1) {
                fragment.noteAdapter.models = data
                // The record event fires only for the unfiltered tab, and only when its first page
                // has items.
                if (fragment.practiceType == null && data.isNotEmpty()) {
                    App.viewModel.eventReport(Events.NOTE_TAB_HAS_RECORD)
                }
            } else {
                fragment.noteAdapter.addModels(data)
            }
            // Advanced only on success, so after page 1 loads, the next load-more asks for page 2.
            fragment.request.page_num = fragment.request.page_num + 1
            // A full page of 20 keeps load-more on, while 19 items mark the end.
            fragment.mBinding.refreshLayout.setNoMoreData(data.size < PAGE_SIZE)
            fragment.updateEmptyState()
        }

        // A failed load of this tab's type stops its refresh header or load-more footer.
        fun onNoteListFailed(fragment: NoteTabFragment, payload: Pair<String?, AppException>) {
            if (fragment.practiceType != payload.first) return
            // page_num is left unchanged, so the next attempt asks for the same page again.
            fragment.mBinding.refreshLayout.finishRefresh(false)
            fragment.mBinding.refreshLayout.finishLoadMore(false)
        }

        fun onNoteDeleted(fragment: NoteTabFragment, item: NoteData) {
            // The match uses NoteData equality. When there is no match or models is null, the
            // index is -1, nothing is removed, and only the empty state is rechecked.
            val index = fragment.noteAdapter.models?.indexOf(item) ?: -1
            if (index >= 0) {
                // Removes from the backing list and notifies a single removal, so the other rows
                // are not rebound.
                fragment.noteAdapter._data?.removeAt(index)
                fragment.noteAdapter.notifyItemRemoved(index)
                with(ToastHelper) { fragment.showToastOnFragment(fragment.getString(R.string.note_delete_success), ToastType.SUCCESS) }
            }
            fragment.updateEmptyState()
        }

        fun onNotePlayChanged(fragment: NoteTabFragment, payload: Pair<NoteData, PhoneTic?>) {
            val index = fragment.noteAdapter.models?.indexOf(payload.first) ?: -1
            if (index >= 0) {
                (fragment.noteAdapter._data?.get(index) as? NoteData)?.playTag = payload.second
                // The "voice" payload lets the adapter rebind only the play state of that row.
                fragment.noteAdapter.notifyItemChanged(index, "voice")
            }
        }

        fun onHomeRefresh(fragment: NoteTabFragment, it: Any?) {
            // Resetting to page 1 makes the result replace the list instead of appending to it.
            fragment.request.page_num = 1
            fragment.mViewModel.getNoteList(fragment.practiceType, fragment.request, false)
        }
    }

    private var practiceType: String? = null
    private var loaded: Boolean = false

    /**
     * Shared by refresh, load-more and home refresh; only page_num changes between calls.
     */
    private val request = NoteReq(1, PAGE_SIZE)
    private val noteAdapter: NoteTabAdapter by lazy {
        NoteTabAdapter({ noteData, view ->
            NoteDeletePopup.create(requireContext(), view) {
                mViewModel.deleteNote(noteData)
                App.viewModel.eventReport(Events.NOTE_TAB_DELETE_CLICK)
            }.show()
        }, { data, phoneTic ->
            if (data != null) {
                mViewModel.getNoteVoiceUrl(data, phoneTic)
                App.viewModel.eventReport(Events.NOTE_TAB_PLAY_CLICK)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("extra_type")?.let {
            practiceType = it
            // An empty type still sets practiceType to the empty string but adds no filter; a
            // non-empty one filters by a single-element list.
            if (it.isNotEmpty()) request.practice_type = listOf(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupRecyclerAndRefresh()
    }

    override fun onResume() {
        super.onResume()
        // The loaded flag limits the first fetch and the home-refresh observer to one registration
        // per fragment instance. Only this first call passes true.
        if (loaded.not()) {
            mViewModel.getNoteList(practiceType, request, true)
            App.viewModel.homeNoteListRefreshLiveData.observe(viewLifecycleOwner) { NoteTabFragment.onHomeRefresh(this, it) }
            loaded = true
        }
        "onResume".logInfo("NoteTabFragment")
    }

    override fun createObserver() {
        mViewModel.noteListLiveData.observe(viewLifecycleOwner, { NoteTabFragment.onNoteListLoaded(this, it) })
        mViewModel.noteListFailLiveData.observe(viewLifecycleOwner, { NoteTabFragment.onNoteListFailed(this, it) })
        mViewModel.deleteLiveData.observe(viewLifecycleOwner, { NoteTabFragment.onNoteDeleted(this, it) })
        mViewModel.notePlayChangeLiveData.observe(viewLifecycleOwner, { NoteTabFragment.onNotePlayChanged(this, it) })
    }

    fun setupRecyclerAndRefresh() {
        mBinding.noteRecycler.linear().setAdapter(noteAdapter)
        mBinding.refreshLayout.setHeaderHeight(69f)
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh restarts from page 1.
                NoteTabFragment.getRequest(this@NoteTabFragment).page_num = 1
                mViewModel.getNoteList(NoteTabFragment.getPracticeType(this@NoteTabFragment), NoteTabFragment.getRequest(this@NoteTabFragment), false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more reuses the current page_num, which the last successful load already
                // advanced.
                mViewModel.getNoteList(NoteTabFragment.getPracticeType(this@NoteTabFragment), NoteTabFragment.getRequest(this@NoteTabFragment), false)
            }

        })
    }

    private fun updateEmptyState() {
        // A null or empty model list shows the empty state.
        mBinding.stateLayout.setState(if (noteAdapter.models.isNullOrEmpty().not()) States.NORMAL else States.EMPTY)
    }
}
