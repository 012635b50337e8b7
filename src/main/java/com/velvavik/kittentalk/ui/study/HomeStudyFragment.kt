/*
 * Drives the home study list: it loads the schedule, merges it with a promotional award card,
 * filters it by subcategory and keeps the view on the learner's current plan. Schedule, award,
 * plan-info and start-schedule results arrive through LiveData observers registered in
 * createObserver, and each one rebuilds or reacts to the adapter's models. allItems holds the full
 * list (award card first, then units, then the footer) and filteredItems holds the view shown
 * while a subcategory is chosen. Tapping a plan asks the view model to start it, and
 * onStartScheduleResult then picks the words, sentences or chat screen from the plan's status and
 * progress. A scroll listener and the back-to-current button both use currentIndex to find the
 * current plan's row.
 */
package com.velvavik.kittentalk.ui.study

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.base.BaseFragment
import com.velvavik.kittentalk.data.AwardData
import com.velvavik.kittentalk.data.PlanData
import com.velvavik.kittentalk.data.PlanInfo
import com.velvavik.kittentalk.data.ScheduleData
import com.velvavik.kittentalk.data.ScheduleFoot
import com.velvavik.kittentalk.data.StartScheduleData
import com.velvavik.kittentalk.data.UnitData
import com.velvavik.kittentalk.data.UserInfo
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.data.enums.States
import com.velvavik.kittentalk.databinding.FragmentStudyBinding
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.ui.MainViewModel
import com.velvavik.kittentalk.ui.chat.ChatActivity
import com.velvavik.kittentalk.view.CenterSmoothScroller
import kotlinx.coroutines.launch
import app.util.ClickDebouncer
import kotlin.reflect.KClass

class HomeStudyFragment(
    override val vmClass: KClass<MainViewModel> = MainViewModel::class
) : BaseFragment<FragmentStudyBinding, MainViewModel>() {
    override fun getTitleBarView(): View? = mBinding.topLayout


    private var webView: WebView? = null
    private var scheduleData: ScheduleData? = null
    private var filterPopup: HomeStudyFilterPopup? = null
    private var planInfoPopup: PlanInfoPopup? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Stays false until the first onResume, so the refresh made by initView is not repeated
     * straight away.
     */
    private var hasResumed = false
    /**
     * Both "全部" and an empty value turn filtering off in showAward and onScheduleLoaded, and
     * applyFilter counts "全部" as matching every plan.
     */
    private var subcategory = "全部"
    private var searchText = ""
    /**
     * Full model list; the award card is kept at index 0 and the footer at the end, and only the
     * unfiltered branch hands this list to the adapter.
     */
    private val allItems = ArrayList<Any>()
    private val filteredItems = ArrayList<Any>()
    /**
     * Kept lazy so one footer instance is reused on every rebuild; removeAll on reload drops it
     * and it is appended again only to non-empty lists.
     */
    private val footLazy = lazy { ScheduleFoot() }
    private val foot by footLazy
    /**
     * True for the first load, so the list jumps to the current plan once; after that a reload
     * scrolls only when asked through LiveData or when the current plan id has changed.
     */
    private var needScrollCurrentPlan = true
    /**
     * The adapter reports taps back through these three method references, so every row action
     * returns to this fragment.
     */
    private val studyAdapterLazy = lazy {
        HomeStudyAdapter(
            this::onPlanDetailClick,
            this::onPlanClick,
            this::onHistoryChatClick
        )
    }
    private val studyAdapter by studyAdapterLazy

    /** 当前计划的位置，找不到时取其单元的位置，都没有时为 -1 */
    private val currentIndex: Int
        get() {
            val list = studyAdapter.models
            val id = scheduleData?.current_unit_plan?.plan_id
            // Example: with models [award, unit 3, plan x], a current plan x gives 2; if x has no
            // row but unit 3 does, the unit's index 1 is returned instead.
            val index = list?.indexOfFirst { it is PlanData && it.plan_id == id } ?: -1
            if (index >= 0) return index
            val unitId = scheduleData?.current_unit_plan?.unit_id
            return list?.indexOfFirst { it is UnitData && it.unit_id == unitId } ?: -1
        }

    companion object {
        fun newInstance() = HomeStudyFragment()
    }


    /**
     * Flow collection runs in the view's lifecycle scope and each observer uses
     * viewLifecycleOwner, so all updates stop when the view is destroyed.
     */
    override fun createObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            SessionManager.userFlow.collect { u -> if (u != null) updateUserInfo(u) }
        }
        mViewModel.vipActivityLiveData.observe(viewLifecycleOwner) {
            it?.let { showAward(it) }
        }
        App.viewModel.homeNeedScrollCurrentPlanLiveData.observe(viewLifecycleOwner) {
            handleNeedScroll(it)
        }
        App.viewModel.homeScheduleLiveData.observe(viewLifecycleOwner) {
            onScheduleLoaded(it)
        }
        mViewModel.planInfoLiveData.observe(viewLifecycleOwner) {
            it?.let { showPlanInfo(it) }
        }
        // The pair carries the tapped plan along with the server's answer, because the route
        // chosen afterwards depends on the plan's own status and progress.
        mViewModel.startScheduleLiveData.observe(viewLifecycleOwner) { pair ->
            pair?.let { onStartScheduleResult(it) }
        }
    }




    override fun initListener() {
        // The with block brings the debounced click extension into scope, so fast repeat taps do
        // not open the search screen or the popup twice.
        with(ClickDebouncer) {
            mBinding.ivSearch.setDebounceClickListener { onSearchClick() }
            mBinding.tvFilter.setDebounceClickListener { onFilterClick() }
            mBinding.ivBackCurrent.setDebounceClickListener { onBackCurrentClick() }
        }
    }




    private fun onSearchClick() {
        startActivity(Intent(activity, StudySearchActivity::class.java))
        App.viewModel.eventReport(Events.SEARCH_CLICK)
    }

    private fun onFilterClick() {
        showFilterPopup()
        App.viewModel.eventReport(Events.FILTER_CLICK)
    }

    private fun onBackCurrentClick() {
        val index = currentIndex
        // With no current row there is nothing to scroll to, and the button is already hidden by
        // updateBackButton.
        if (index < 0) return
        val data = studyAdapter.models?.get(index)
        // A unit row in this spot means the plan row was not found, so the unit is expanded first;
        // the scroll is posted so it runs after the list has laid out the expanded rows.
        if (data is UnitData) {
            studyAdapter.expand(index)
        }
        mBinding.studyRecycler.post { scrollToCurrentPlan() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupRecycler()
        App.viewModel.getHomeStudyData()
        mViewModel.getVipActivity()
    }

    private fun setupRecycler() {
        mBinding.studyRecycler.linear().setAdapter(studyAdapter)
        // The back button's visibility and arrow direction are checked again on every scroll step.
        mBinding.studyRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateBackButton()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer and web view outlive the binding unless they are stopped here.
        countDownTimer?.cancel()
        webView?.onPause()
        webView?.destroy()
    }

    override fun onResume() {
        super.onResume()
        // Only resumes after the first one refresh the schedule, for example on returning from a
        // study screen.
        if (hasResumed) {
            App.viewModel.getHomeStudyData(false)
        } else {
            hasResumed = true
        }
    }

    /** 处理用户信息更新 */
    fun updateUserInfo(user: UserInfo) {
        val flame = user.flame_detail
        // A missing flame record shows zero days and an unlit flame.
        mBinding.tvHotDay.text = (flame?.studied_days ?: 0).toString()
        mBinding.ivHot.isSelected = flame?.already_studied_today ?: false
        // VIP users have no class-time limit, so the remaining count is shown only to non-VIP
        // users.
        if (user.vip_active) {
            mBinding.groupScheduleCount.visibility = View.GONE
        } else {
            mBinding.groupScheduleCount.visibility = View.VISIBLE
            mBinding.tvScheduleCount.text = user.remain_class_time.toString()
        }
    }


    private fun showAward(data: AwardData) {
        // The card stays at the head of allItems, so a reload or a filter keeps it and the units
        // number from 1 whichever answer came first.
        allItems.removeAll { it is AwardData }
        allItems.add(0, data)
        if (subcategory.isNotEmpty() && subcategory != "全部") applyFilter() else studyAdapter.models = allItems
    }

    private fun handleNeedScroll(value: Boolean) {
        needScrollCurrentPlan = value
    }

    private fun onScheduleLoaded(data: ScheduleData) {
        // Carries each unit's open or closed state across reloads: a unit matched by unit_id keeps
        // its old flag, and a unit not seen before opens. Example: unit 7 was collapsed and unit 8
        // is new, so 7 stays collapsed and 8 opens.
        val oldList = studyAdapter.models?.filterIsInstance<UnitData>()
        if (!oldList.isNullOrEmpty()) {
            data.unit_plan_list.forEach { newUnit ->
                val old = oldList.firstOrNull { it.unit_id == newUnit.unit_id }
                newUnit.itemExpand = old?.itemExpand ?: true
            }
        }
        // Keeps only the award card, so the units and footer from the previous load are all
        // replaced.
        allItems.removeAll { it !is AwardData }
        // A load that is not marked for scrolling still scrolls when the current plan id differs
        // from the last load, so a newly reached plan comes into view.
        if (!needScrollCurrentPlan) {
            val oldPlanId = scheduleData?.current_unit_plan?.plan_id
            val newPlanId = data.current_unit_plan?.plan_id
            needScrollCurrentPlan = oldPlanId != newPlanId
        }
        scheduleData = data
        studyAdapter.setCurrentPlan(data.current_unit_plan)
        allItems.addAll(data.unit_plan_list)
        if (subcategory.isNotEmpty() && subcategory != "全部") {
            applyFilter()
        } else {
            // An empty schedule gets no footer, so updateEmptyState can still see an empty list.
            if (allItems.isNotEmpty()) allItems.add(foot)
            studyAdapter.models = allItems
        }
        updateEmptyState()

        if (needScrollCurrentPlan) {
            needScrollCurrentPlan = false
            val unitPlan = scheduleData?.unit_plan_list?.firstOrNull {
                it.unit_id == scheduleData?.current_unit_plan?.unit_id
            }

            // The current plan's unit is not in the schedule, so the list goes back to the top.
            if (unitPlan == null) {
                mBinding.studyRecycler.post { scrollTo(0) }
            } else {
                val currentPlanId = scheduleData?.current_unit_plan?.plan_id
                val index = studyAdapter.models?.indexOfFirst {
                    (it as? PlanData)?.plan_id == currentPlanId
                } ?: -1
                if (index >= 0) {
                    // The plan is marked as expanded in the adapter before the posted scroll, so
                    // its row is bound open when it comes into view.
                    studyAdapter.setExpandPlanId(currentPlanId ?: "")
                    mBinding.studyRecycler.post { scrollTo(index) }
                }
            }
        }
    }

    private fun showPlanInfo(data: PlanInfo) {
        planInfoPopup?.dismiss()
        planInfoPopup = PlanInfoPopup.create(requireContext(), data)
        planInfoPopup?.show()
    }

    private fun onStartScheduleResult(pair: Pair<PlanData, StartScheduleData>) {
        val plan = pair.first
        val data = pair.second
        // A blocked start only shows the limit popup; no screen opens and nothing is refreshed.
        if (data.need_block) {
            StudyVipLimitPopup.showScheduleLimit(requireContext(), data.vip_block_detail.text)
            return
        }
        // A plan already in progress resumes at its first unfinished stage: words, then sentences,
        // then the chat practice.
        if (plan.status == "PROCESSING") {
            when {
                !plan.schedule_progress.words_finished -> {
                    openStudy(
                        plan.schedule_id,
                        plan.plan_id,
                        plan.name,
                        plan.plan_statistic.chat_practice_prologue,
                        isWords = true
                    )
                }

                !plan.schedule_progress.sentences_finished -> {
                    openStudy(
                        plan.schedule_id,
                        plan.plan_id,
                        plan.name,
                        plan.plan_statistic.chat_practice_prologue,
                        isWords = false
                    )
                }

                else -> {
                    openChat(
                        plan,
                        false
                    )
                }
            }
        } else {
            // A plan that is not in progress is opened with the schedule id from the server's
            // answer rather than the plan's own, and the home data is reloaded so the list shows
            // the new status.
            openStudy(
                data.schedule_id,
                plan.plan_id,
                plan.name,
                plan.plan_statistic.chat_practice_prologue,
                isWords = true
            )
            App.viewModel.getHomeStudyData(false)
        }
    }

    /**
     * Rebuilds filteredItems from allItems: each unit keeps only the plans that match both the
     * subcategory and the search text, units left empty are dropped, the award card goes to the
     * front and the footer is added only when something remains.
     */
    private fun applyFilter() {
        filteredItems.clear()
        allItems.forEach { item ->
            when (item) {
                is UnitData -> {

                    // Example: with subcategory "A" and no search text, a unit holding plans in A,
                    // B and A keeps the two A plans; a unit holding only B plans disappears.
                    val filteredPlanList = item.plan_list.filter { plan ->
                        val hitSubcategory =
                            subcategory == "全部" || plan.plan_sub_category == subcategory
                        val hitSearch =
                            searchText.isEmpty() || plan.name.contains(searchText)
                        hitSubcategory && hitSearch
                    }
                    if (filteredPlanList.isNotEmpty()) {
                        // Filtering works on a copy, so the unit in allItems keeps its full plan
                        // list for the next filter change; the expansion flag is carried over
                        // explicitly.
                        val filteredUnit = item.copy(plan_list = filteredPlanList)
                        filteredUnit.itemExpand = item.itemExpand
                        filteredItems.add(filteredUnit)
                    }
                }

                is AwardData -> {
                    filteredItems.add(0, item)
                }
            }
        }
        if (filteredItems.isNotEmpty()) {
            filteredItems.add(foot)
        }

        studyAdapter.models = filteredItems
        updateEmptyState()
        // Posted so the button state is measured against the new layout rather than the old rows.
        mBinding.studyRecycler.post { updateBackButton() }
    }

    /**
     * 滚动到当前学习计划位置
     */
    private fun scrollToCurrentPlan() {
        val index = currentIndex
        // Nothing happens unless the current row is a plan row.
        val data = studyAdapter.models?.get(index) as? PlanData ?: return
        val oldExpand = studyAdapter.getExpandPlanId()
        // The same plan is already expanded, so no rows are redrawn; otherwise the old row is told
        // to close and the new one to open, using a payload so only the expansion part is rebound.
        if (data.plan_id == oldExpand) {
            studyAdapter.setExpandPlanId(data.plan_id)
        } else {
            val cancelIndex = studyAdapter.models?.indexOfFirst {
                (it as? PlanData)?.plan_id == oldExpand
            } ?: -1
            if (cancelIndex >= 0) {
                studyAdapter.notifyItemChanged(cancelIndex, "NOTIFY_STUDY_EXPAND")
            }
            studyAdapter.setExpandPlanId(data.plan_id)
            studyAdapter.notifyItemChanged(index, "NOTIFY_STUDY_EXPAND")
        }
        scrollTo(index)
    }

    /**
     * Jumps first so the target row is laid out, then on the next frame starts a smooth scroll to
     * settle it into place.
     */
    fun scrollTo(position: Int) {
        mBinding.studyRecycler.scrollToPosition(position)
        mBinding.studyRecycler.post { smoothScrollTo(position) }
    }

    private fun smoothScrollTo(position: Int) {
        // Without a linear layout manager nothing is scrolled.
        val manager = mBinding.studyRecycler.layoutManager as? LinearLayoutManager ?: return
        CenterSmoothScroller(requireContext()).apply {
            targetPosition = position
        }.also(manager::startSmoothScroll)
    }

    fun showFilterPopup() {
        val subcategoryList = scheduleData?.sub_category_sort
        // The filter is offered only after a schedule with subcategories has loaded.
        if (subcategoryList.isNullOrEmpty()) return
        filterPopup = HomeStudyFilterPopup.create(
            requireContext(),
            subcategory,
            subcategoryList,
            mBinding.tvFilter,
            this::onFilterItemSelected
        )
        filterPopup?.show()
    }

    private fun onFilterItemSelected(subcategory: String) {
        mBinding.tvFilter.text = subcategory
        this@HomeStudyFragment.subcategory = subcategory
        applyFilter()
        App.viewModel.eventReport(Events.FILTER_ITEM_CLICK, mapOf("subcategory" to subcategory))
    }

    private fun updateEmptyState() {
        val list = studyAdapter.models
        mBinding.stateLayout.setState(
            if (!list.isNullOrEmpty()) States.NORMAL else States.EMPTY
        )
    }

    fun updateBackButton() {
        val index = currentIndex
        if (index >= 0) {
            // The arrow points up (0°) when the current row is above the visible range and down
            // (180°) when it is below; it hides while the row is on screen.
            val (isVisible, isUp) = checkItemVisibility(mBinding.studyRecycler, index)
            if (isVisible) {
                mBinding.ivBackCurrent.visibility = View.GONE
            } else {
                mBinding.ivBackCurrent.visibility = View.VISIBLE
                mBinding.ivBackCurrent.rotation = if (isUp) 0f else 180f
            }
        } else {
            mBinding.ivBackCurrent.visibility = View.GONE
        }
    }

    fun checkItemVisibility(
        recyclerView: RecyclerView,
        index: Int
    ): Pair<Boolean, Boolean> {
        val manager = recyclerView.layoutManager as? LinearLayoutManager
            ?: return Pair(false, false)
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        // Example: with rows 5 to 9 visible, index 2 gives (false, true), index 12 gives (false,
        // false) and index 7 gives (true, false).
        return when {
            index < first -> Pair(false, true)
            index > last -> Pair(false, false)
            else -> Pair(true, false)
        }
    }

    /**
     * 打开学习单元
     * @param isWords true=单词，false=句子
     */
    private fun openStudy(
        scheduleId: Long, planId: String?, planName: String?,
        prologue: String?, isWords: Boolean
    ) {
        val intent = Intent(activity, StudyActivity::class.java)
        // The study screen reads the stage from this string, so only "words" and "sentences" are
        // passed.
        intent.putExtra("EXTRA_STUDY_TYPE", if (isWords) "words" else "sentences")
        intent.putExtra("EXTRA_SCHEDULE_ID", scheduleId)
        intent.putExtra("EXTRA_PLAN_ID", planId)
        intent.putExtra("EXTRA_PLAN_NAME", planName)
        intent.putExtra("EXTRA_PLAN_PROLOGUE", prologue)
        startActivity(intent)
    }


    private fun openChat(plan: PlanData?, onlyMessage: Boolean) {
        val intent = Intent(activity, ChatActivity::class.java)
        intent.putExtra("EXTRA_SCHEDULE_ID", plan?.schedule_id)
        intent.putExtra("EXTRA_PLAN_NAME", plan?.name)
        // Only the history entry passes the plan id and the message-only flag; resuming a finished
        // plan opens a normal chat.
        if (onlyMessage) {
            intent.putExtra("EXTRA_PLAN_ID", plan?.plan_id)
            intent.putExtra("EXTRA_CHAT_ONLY_MESSAGE", true)
        }
        startActivity(intent)
    }

    private fun onPlanDetailClick(planId: String) {
        mViewModel.getPlanInfo(planId)
        App.viewModel.eventReport(Events.PLAN_DETAIL_CLICK)
    }

    private fun onPlanClick(plan: PlanData) {
        startPlan(plan)
    }

    private fun onHistoryChatClick(plan: PlanData) {
        openChat(plan, true)
        App.viewModel.eventReport(Events.HISTORY_CHAT_CLICK)
    }

    private fun startPlan(plan: PlanData) {
        mViewModel.startSchedule(plan)
    }

}
