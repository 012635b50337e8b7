/*
 * Sends feedback text through request, passing the API call, a success handler and an error
 * handler. Success values go out through a read-only result that the activity observes, and errors
 * become toasts.
 */
package com.velvavik.kittentalk.ui.me

import app.network.ApiServiceProvider.apiService
import com.kunminx.architecture.domain.message.MutableResult
import com.kunminx.architecture.domain.message.Result
import com.velvavik.kittentalk.base.BaseViewModel
import com.velvavik.kittentalk.data.request.FeedbackReq
import com.velvavik.kittentalk.net.http.exception.AppException

class SuggestViewModel :BaseViewModel() {

    /**
     * Written only by postFeedbackResult; outside code sees it through the read-only
     * feedbackLiveData.
     */
    private val _feedbackLiveData = MutableResult<Any>()
    val feedbackLiveData: Result<Any> = _feedbackLiveData

    /**
     * Runs only on success; failures go to showToast and never reach the observer.
     */
    private fun postFeedbackResult(data: Any) {
        _feedbackLiveData.value = data
    }

    private fun onFeedbackError(e: AppException) {
        showToast(e.errorMsg)
    }

    /**
     * This method sends the content as given, so the caller must trim it and check that it is not
     * blank.
     */
    fun feedback(content: String) {
        request(
            {
                apiService.sendFeedback(FeedbackReq(content))
            },
            this::postFeedbackResult,
            this::onFeedbackError,
            true
        )
    }

}
