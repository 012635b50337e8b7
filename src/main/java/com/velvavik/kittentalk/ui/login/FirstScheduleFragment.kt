/*
 * Shows a new user the first unit plan from the app-wide schedule data: word, sentence and chat
 * task counts, and a greeting that ends in the plan name in white. The view renders once at
 * startup and again on every schedule change, and each render records the plan id and reports a
 * page event. The start button asks the setup view model to start that plan and reports a click
 * event.
 */
package com.velvavik.kittentalk.ui.login

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.util.ClickDebouncer.setDebounceClickListener
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.base.BaseFragment
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.databinding.FragmentFirstScheduleBinding
import kotlin.reflect.KClass

class FirstScheduleFragment(
    override val vmClass: KClass<NewUserSetupViewModel> = NewUserSetupViewModel::class
): BaseFragment<FragmentFirstScheduleBinding, NewUserSetupViewModel>() {

    /**
     * Holds the id from the last render and stays empty until a schedule with a current unit plan
     * has been shown.
     */
    private var planId: String = ""

    override fun initListener() {
        // Does nothing when there is no schedule yet or it has no current unit plan.
        mBinding.tvStart.setDebounceClickListener {
            App.viewModel.homeScheduleLiveData.value?.let {
                it.current_unit_plan?.let {
                    mViewModel.startSchedule(it.plan_id)
                    App.viewModel.eventReport(Events.REGISTER_STUDY_GO_CLICK, mapOf("plan_id" to planId))
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Renders from the current value before observing, then renders again on each later
        // change.
        updateScheduleView()
        App.viewModel.homeScheduleLiveData.observe(viewLifecycleOwner){
            updateScheduleView()
        }
    }

    fun updateScheduleView() {
        mBinding.apply {
            App.viewModel.homeScheduleLiveData.value?.let {
                it.current_unit_plan?.let {
                    planId = it.plan_id
                    // Runs on every render, so each schedule update sends another page event.
                    App.viewModel.eventReport(Events.REGISTER_STUDY_GO_PAGE, mapOf("plan_id" to planId))
                    // 单元词汇量
                    tvScheduleWordsCount.text = getString(
                        R.string.schedule_content_words_count,
                        it.plan_statistic.words_count
                    )
                    // 单元句子数量
                    tvScheduleSentencesCount.text = getString(
                        R.string.schedule_content_sentences_count,
                        it.plan_statistic.sentences_count
                    )
                    tvScheduleChatCount.text = getString(R.string.schedule_content_chat_count, it.plan_statistic.chat_task_count)
                    val name = "《${it.name}》"
                    val text = SpannableString("那开始吧！\n我们的第一节课" + name)
                    // The prefix "那开始吧！\n我们的第一节课" is 13 characters, so for a name "ABC" the
                    // wrapped text "《ABC》" starts at 13 and the span covers 13 to 18.
                    val start = text.indexOf(name)
                    // 修改文字颜色
                    text.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.white)),
                        start,
                        start + name.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tvFirstSchedule.text = text
                }
            }
        }
    }

    companion object
}
