/*
 * Shows chat scenes in a two-column grid, with a header item and a create item each spanning a
 * full row above the scene items. Scene lists arrive from MainViewModel's sceneListLiveData and
 * are rebuilt into one list handed to the adapter. Pull-to-refresh, the first onResume and
 * App.viewModel's refresh and create events all lead back to getSceneList. Tapping the create item
 * opens SceneCreateActivity, and tapping a scene opens ChatActivity with scene extras; each tap
 * also reports an event through App.viewModel.
 */
package com.velvavik.kittentalk.ui.chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.base.BaseFragment
import com.velvavik.kittentalk.data.SceneChatData
import com.velvavik.kittentalk.data.SceneCreateData
import com.velvavik.kittentalk.data.SceneItemData
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.data.enums.ToastType
import com.velvavik.kittentalk.databinding.FragmentHomeChatBinding
import com.velvavik.kittentalk.ui.MainViewModel
import app.util.DimenUtils
import app.util.ToastHelper
import app.util.toJson
import kotlin.reflect.KClass

class HomeChatFragment(override val vmClass: KClass<MainViewModel> = MainViewModel::class) :  BaseFragment<FragmentHomeChatBinding,MainViewModel>() {
    companion object {
        
        fun createFragment(): HomeChatFragment {
            return HomeChatFragment()
        }
    }
    /**
     * Built lazily on first use, wiring the create-item tap to openSceneCreate and scene taps to
     * openScene.
     */
    private val sceneAdapter: ChatSceneAdapter by lazy {
        createSceneAdapter()
    }
    private val sceneTopData: SceneChatData by lazy {
        createSceneTopData()
    }
    private  val sceneCreateData: SceneCreateData by lazy {
        createSceneCreateData()
    }
    /**
     * One list is reused: it is cleared and refilled on every emission, so the header and create
     * items always come before the scene items.
     */
    private val scenes: MutableList<Any> = mutableListOf()
    /**
     * Only the first onResume of this fragment instance loads with true; every later load in this
     * fragment passes false.
     */
    private var sceneLoaded = false
    override fun createObserver() {
        mViewModel.sceneListLiveData.observe(viewLifecycleOwner) {
            // Ends the refresh indicator whether the load came from a pull, autoRefresh or
            // onResume.
            mBinding.smartRefresh.finishRefresh()
            val list = it as List<SceneItemData>
            scenes.clear()
            scenes.add(sceneTopData)
            scenes.add(sceneCreateData)
            scenes.addAll(list)
            sceneAdapter.models = scenes
        }
        App.viewModel.sceneCreateLiveData.observe(viewLifecycleOwner) {
            with(ToastHelper) { this@HomeChatFragment.showToastOnFragment(
                getString(R.string.scene_create_success),
                ToastType.SUCCESS
            ) }
            // autoRefresh shows the indicator and runs the refresh listener set in initRecycler,
            // which reloads the list.
            mBinding.smartRefresh.autoRefresh()
        }
        App.viewModel.homeSceneListRefreshLiveData.observe(viewLifecycleOwner) {
            mViewModel.getSceneList(false)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
    }
    override fun getTitleBarView(): View? {
        return mBinding.tvTabChatTitle
    }
    override fun onResume() {
        super.onResume()
        if (!sceneLoaded) {
            mViewModel.getSceneList(true)
            sceneLoaded = true
        }
    }
    fun initRecycler() {
        mBinding.smartRefresh.setOnRefreshListener {
            mViewModel.getSceneList(false)
        }
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        // The top and create items take the whole row, scenes take one column each
        val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Negative positions fall back to a single column instead of asking the adapter
                // for a view type.
                if (position < 0) {
                    return 1
                }
                // With spanCount 2 and items [top, create, a, b, c], the rows are top, create,
                // a|b, then c alone.
                return when (sceneAdapter.getItemViewType(position)) {
                    R.layout.adapter_chat_scene_top->gridLayoutManager.spanCount
                    R.layout.adapter_chat_scene_create->gridLayoutManager.spanCount
                    else -> 1
                }

            }

        }
        gridLayoutManager.spanSizeLookup = spanSizeLookup
        mBinding.sceneRecycler.layoutManager = gridLayoutManager
        // Adds 16dp of spacing between items before attaching the adapter to the recycler.
        mBinding.sceneRecycler.dividerSpace(DimenUtils.getDp2px(16), DividerOrientation.VERTICAL).adapter = sceneAdapter
    }

    private fun createSceneAdapter(): ChatSceneAdapter {
        return ChatSceneAdapter(
            { openSceneCreate() },
            { data -> openScene(data) }
        )
    }
    private fun createSceneTopData(): SceneChatData =
            SceneChatData()


    private fun createSceneCreateData(): SceneCreateData =
            SceneCreateData()

    private fun openSceneCreate() {
        startActivity(Intent(activity, SceneCreateActivity::class.java))
        App.viewModel.eventReport(Events.FREE_CHAT_TAB_CREATE_CLICK)
    }


    private fun openScene(sceneItemData: SceneItemData?) {
        val intent = Intent(activity, ChatActivity::class.java)
        intent.putExtra("EXTRA_CHAT_IS_SCENE", true)
        // A null scene still opens the chat with the fallback id, while the plan name and scene
        // data extras are null.
        intent.putExtra("EXTRA_SCENE_ID", sceneItemData?.scene_id ?: "ft_scene_id_default")
        intent.putExtra("EXTRA_PLAN_NAME", sceneItemData?.scene_name)
        intent.putExtra("EXTRA_SCENE_DATA", sceneItemData?.toJson())
        startActivity(intent)
        // The event type depends on the scene. User-created scenes report the scene click and
        // others report the admin click. A null scene reaches run and reports the tutu click.
        sceneItemData?.apply {
            if (isUserCreate) {
                App.viewModel.eventReport(Events.FREE_CHAT_TAB_SCENE_CLICK,
                    mapOf ("scene_id" to scene_id))
            } else {
                App.viewModel.eventReport(Events.FREE_CHAT_TAB_ADMIN_CLICK,
                    mapOf ("scene_id" to scene_id))
            }
        } ?: run {
            App.viewModel.eventReport(Events.FREE_CHAT_TAB_TUTU_CLICK)
        }

    }


}
