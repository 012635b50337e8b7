/*
 * Shows a vertical list of H5 activity entries supplied by MainViewModel and opens WebActivity
 * with the tapped entry's URL. initView attaches the lazily built adapter to the RecyclerView and
 * then asks the view model to load the list. createObserver swaps the adapter's models each time
 * h5ActivityListLiveData emits. It observes with the view lifecycle, so updates stop once the
 * fragment's view is destroyed.
 */
package com.velvavik.kittentalk.ui.challenge

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.velvavik.kittentalk.base.BaseFragment
import com.velvavik.kittentalk.databinding.FragmentHomeChallengeBinding
import com.velvavik.kittentalk.ui.MainViewModel
import com.velvavik.kittentalk.ui.web.WebActivity
import kotlin.reflect.KClass
import app.util.DimenUtils

class HomeChallengeFragment(
    override val vmClass: KClass<MainViewModel> = MainViewModel::class
) : BaseFragment<FragmentHomeChallengeBinding, MainViewModel>() {
    private val mAdapter by lazy {
        HomeActivityAdapter {
            // Entries with an empty entry_url do nothing when tapped, so no web screen opens
            // without an address.
            if (it.entry_url.isNotEmpty()) {
                startActivity(Intent(activity, WebActivity::class.java).apply {
                    putExtra("extra_web_url", it.entry_url)
                })
            }
        }
    }

    override fun createObserver() {
        mViewModel.h5ActivityListLiveData.observe(viewLifecycleOwner) {
            mAdapter.models = it
        }
    }

    override fun getTitleBarView(): View = mBinding.tvTabChallengeTitle

    /**
     * Rows are stacked vertically, with a 12dp gap between them.
     */
    fun initRecyclerView() {
        mBinding.activityRecycler
            .linear()
            .dividerSpace(DimenUtils.getDp2px(12))
            .adapter = mAdapter
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
        mViewModel.getH5ActivityList()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    companion object
}
