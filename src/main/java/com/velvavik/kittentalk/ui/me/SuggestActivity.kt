/*
 * Collects free-text feedback. A click on the submit view trims the input and rejects blank text
 * with a toast; otherwise the text goes to the view model. When the view model emits a result, a
 * message is posted to the app-wide view model and the screen closes.
 */
package com.velvavik.kittentalk.ui.me

import android.os.Bundle
import android.view.View
import app.util.ToastHelper
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.base.BaseActivity
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.databinding.ActivitySuggestBinding
import kotlin.reflect.KClass

class SuggestActivity(
    override val vmClass: KClass<SuggestViewModel> = SuggestViewModel::class
) : BaseActivity<ActivitySuggestBinding, SuggestViewModel>() {

    override fun getNavigationBarColor(): Int? = R.color.c_main_bg

    override fun initView(savedInstanceState: Bundle?) {
        val titleInclude = mBinding.titleBinding
        initTitle(titleInclude, true, "")

        App.viewModel.eventReport(Events.ME_SUGGEST_PAGE)
    }

    override fun getTitleBarView(): View {
        return mBinding.titleBinding.root
    }

    override fun initListener() {
        mBinding.tvSubmit.setOnClickListener { onSubmitClick(it) }
    }

    private fun onSubmitClick(v: View) {
        // Trimming makes input of only spaces or newlines count as empty, and the trimmed text is
        // what gets sent.
        val preTrim = mBinding.etSuggest.text.toString().trim()
        if (preTrim.isEmpty()) {
            with(ToastHelper) { showToastOnActivity("请输入您的意见") }
            return
        }

        mViewModel.feedback(preTrim)
    }

    override fun createObserver() {
        // The view model emits here only on success, so the screen stays open after a failed
        // request.
        mViewModel.feedbackLiveData.observe(this, this::onFeedbackSuccess)

    }

    private fun onFeedbackSuccess(data: Any) {
        // The message goes to the app-wide view model, not to this activity, which finishes right
        // after.
        App.viewModel.homeToastLiveData.value = "提交成功"
        finish()
    }
}
