/*
 * Search screen over the study schedule. It watches the shared home schedule, keeps the full unit
 * list in memory, and rebuilds a filtered list each time the search text changes. Plans whose
 * names contain the keyword are kept inside copies of their units, and award entries are placed at
 * the front. Tapping a plan asks the view model to start it, and the reply decides whether the
 * word study, sentence study or chat screen opens. A search is reported once the keyword has
 * stayed the same for a second.
 */
package com.velvavik.kittentalk.ui.study

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.util.hideKeyboard
import com.drake.brv.utils.linear
import com.gyf.immersionbar.ImmersionBar
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.base.BaseActivity
import com.velvavik.kittentalk.data.AwardData
import com.velvavik.kittentalk.data.PlanData
import com.velvavik.kittentalk.data.ScheduleData
import com.velvavik.kittentalk.data.UnitData
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.data.enums.States
import com.velvavik.kittentalk.databinding.ActivityStudySearchBinding
import com.velvavik.kittentalk.ui.chat.ChatActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class StudySearchActivity(
    override val vmClass: KClass<StudySearchViewModel> = StudySearchViewModel::class
) : BaseActivity<ActivityStudySearchBinding, StudySearchViewModel>() {
    /**
     * Built on first use. Its callbacks send taps on plan info, plan start and chat to the view
     * model or to openChat.
     */
    private val studyAdapter by lazy { createAdapter() }
    /**
     * Full unit list from the latest schedule. The filter reads from it and never changes it.
     */
    private val units = mutableListOf<Any>()
    /**
     * The same list is cleared and refilled on every filter pass, then handed to the adapter.
     */
    private val filteredItems = mutableListOf<Any>()
    private var currentSchedule: ScheduleData? = null
    private var keyword: String = ""
    private var planInfoPopup: PlanInfoPopup? = null
    private var filterJob: Job? = null
    /**
     * Makes the keyboard pop up only on the first resume, not each time the user comes back to
     * this screen.
     */
    private var focusRequested = false

    override fun createObserver() {
        App.viewModel.homeScheduleLiveData.observeSticky(this, Observer { schedule ->

            val oldList = studyAdapter.models?.filterIsInstance<UnitData>()

            // Keep the expand state of units already shown
            if (!oldList.isNullOrEmpty()) {
                // The old state is read from the filtered copies now shown. A unit hidden by the
                // current keyword therefore comes back expanded, and so does any unit that is new.
                for (newUnit in schedule.unit_plan_list) {
                    val old = oldList.firstOrNull { it.unit_id == newUnit.unit_id }
                    newUnit.itemExpand = old?.itemExpand ?: true
                }
            }

            units.clear()
            currentSchedule = schedule
            studyAdapter.setCurrentPlan(schedule.current_unit_plan)
            units.addAll(schedule.unit_plan_list)
            // Runs the filter again so the list shows the new schedule under the current keyword.
            applyFilter()
        })
        mViewModel.planInfoLiveData.observe(this, Observer {
            // Closes any popup already open so that only one plan info popup shows at a time.
            planInfoPopup?.dismiss()

            planInfoPopup = PlanInfoPopup.create(this, it)
            planInfoPopup?.show()
        })

        mViewModel.startScheduleLiveData.observe(this, Observer { pair ->
            val plan = pair.first
            val schedule = pair.second

            // A blocked schedule only shows the limit popup and opens nothing.
            if (schedule.need_block) {
                StudyVipLimitPopup.showScheduleLimit(this, schedule.vip_block_detail.text)
            } else {
                // A plan already in progress resumes where it stopped: words first, then
                // sentences, then chat once both are finished.
                if (plan.status == "PROCESSING") {
                    if (!plan.schedule_progress.words_finished) {
                        openStudy(
                            plan.schedule_id, plan.plan_id, plan.name,
                            plan.plan_statistic.chat_practice_prologue, true
                        )
                    } else if (!plan.schedule_progress.sentences_finished) {
                        openStudy(
                            plan.schedule_id, plan.plan_id, plan.name,
                            plan.plan_statistic.chat_practice_prologue, false
                        )
                    } else {
                        openChat(plan, false)
                    }
                } else {
                    // Any other status starts at words, using the schedule id from the server
                    // reply, and then refreshes the home data.
                    openStudy(
                        schedule.schedule_id, plan.plan_id, plan.name,
                        plan.plan_statistic.chat_practice_prologue, true
                    )
                    App.viewModel.getHomeStudyData(false)
                }
            }
        })
    }

    override fun initListener() {
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning true consumes the search key, so it only hides the keyboard.
                hideKeyboard()
                true
            } else false
        }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Trimmed, so "  cat " filters on "cat". Text of only spaces counts as blank and
                // empties the list.
                keyword = s.toString().trim()
                applyFilter()
            }
        })

        mBinding.tvCancel.setOnClickListener {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.searchLayout)
        setupRecycler()
    }

    override fun onResume() {
        super.onResume()
        if (!focusRequested) {
            // Focus and the keyboard come 150 ms later. The flag is set right away, so a quick
            // second resume does not queue this again.
            mBinding.etSearch.postDelayed({
                mBinding.etSearch.requestFocus()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(mBinding.etSearch, InputMethodManager.SHOW_IMPLICIT)
            }, 150)
            focusRequested = true
        }

        // Refreshes the schedule on every resume. The result comes back through the sticky
        // observer in createObserver.
        App.viewModel.getHomeStudyData(false)
    }

    fun applyFilter() {
        // Cancels the report still pending, so typing several letters within a second reports only
        // the last keyword.
        filterJob?.cancel()
        filteredItems.clear()

        if (keyword.isNotBlank()) {
            // With a blank keyword nothing is added and the list stays empty. Each award is
            // inserted at index 0, so with several awards the last one met ends up first.
            units.forEach { item ->
                when (item) {
                    is UnitData -> {
                        val filteredPlans = item.plan_list.filter {
                            // The match is case-sensitive, so "Cat" does not match a plan named
                            // "cat food".
                            it.name.contains(keyword)
                        }

                        if (filteredPlans.isNotEmpty()) {
                            filteredItems.add(
                                item.copy(plan_list = filteredPlans).apply {
                                    itemExpand = item.itemExpand
                                }
                            )
                        }
                    }

                    is AwardData -> filteredItems.add(0, item)
                }
            }
        }

        studyAdapter.models = filteredItems
        updateState()

        if (keyword.isNotBlank()) {
            // Report the search once the keyword has stayed unchanged for a second
            filterJob = lifecycleScope.launch {
                // If the keyword changes within this second, the next call to applyFilter cancels
                // this job before it reports anything.
                delay(1000)

                App.viewModel.eventReport(
                    Events.SEARCH_INPUT,
                    mapOf("value" to keyword)
                )

                App.viewModel.eventReport(
                    Events.SEARCH_RESULT_PAGE
                )
            }
        }
    }

    fun setupRecycler() {
        mBinding.studyRecycler.linear()
            .setAdapter(studyAdapter)
    }

    fun startPlan(planData: PlanData) {
        mViewModel.startSchedule(planData)
    }

    /**
     * Null plan fields become null extras. The plan id and the message-only flag are added only
     * for the message-only chat.
     */
    fun openChat(plan: PlanData?, isOnlyMessage: Boolean) {
        val intent = Intent(this, ChatActivity::class.java)
        intent.putExtra("EXTRA_SCHEDULE_ID", plan?.schedule_id)
        intent.putExtra("EXTRA_PLAN_NAME", plan?.name)
        if (isOnlyMessage) {
            intent.putExtra("EXTRA_PLAN_ID", plan?.plan_id)
            intent.putExtra("EXTRA_CHAT_ONLY_MESSAGE", true)
        }
        startActivity(intent)
    }

    fun openStudy(
        scheduleId: Long,
        planId: String,
        name: String,
        prologue: String,
        isWords: Boolean,
    ) {
        val intent = Intent(this, StudyActivity::class.java)
        // The study screen receives the mode as the string "words" or "sentences".
        intent.putExtra("EXTRA_STUDY_TYPE", if (isWords) "words" else "sentences")
        intent.putExtra("EXTRA_SCHEDULE_ID", scheduleId)
        intent.putExtra("EXTRA_PLAN_ID", planId)
        intent.putExtra("EXTRA_PLAN_NAME", name)
        intent.putExtra("EXTRA_PLAN_PROLOGUE", prologue)
        startActivity(intent)
    }

    /**
     * Callbacks in order: load plan info by id, report the click and then start the plan, and open
     * the plan's chat in message-only mode.
     */
    private fun createAdapter(): HomeStudyAdapter =
        HomeStudyAdapter(
            { planId ->
                mViewModel.getPlanInfo(planId)
            },

            {
                App.viewModel.eventReport(
                    Events.SEARCH_BEGIN_PLAN_CLICK
                )
                startPlan(it)
            },

            { plan ->
                openChat(plan, true)
            }
        )

    fun updateState() {
        mBinding.stateLayout.setState(
            when {
                keyword.isBlank() -> States.NORMAL
                // A blank keyword keeps the normal state even though the list is empty. The empty
                // state appears only when a non-blank keyword matches nothing.
                studyAdapter.models.isNullOrEmpty() -> States.EMPTY
                else -> States.NORMAL
            }
        )
    }
}
