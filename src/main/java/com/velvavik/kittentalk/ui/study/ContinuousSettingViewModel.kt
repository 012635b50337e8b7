/*
 * Sends the chosen continuous-study day count to the server and reports the result.
 * submitContinuousSetting builds a JSON body with skip set to false and the days as value, then
 * runs the call through the base request helper with a loading indicator. On success the response
 * is emitted on settingLiveData; on error the message is shown as a toast and nothing is emitted.
 */
package com.velvavik.kittentalk.ui.study

import com.google.gson.JsonObject
import com.kunminx.architecture.domain.message.MutableResult
import com.kunminx.architecture.domain.message.Result
import com.velvavik.kittentalk.base.BaseViewModel
import com.velvavik.kittentalk.net.http.exception.AppException
import app.network.ApiServiceProvider

class ContinuousSettingViewModel : BaseViewModel() {

    private val mutableSettingLiveData = MutableResult<Any?>()
    val settingLiveData: Result<Any?> = mutableSettingLiveData

    fun submitContinuousSetting(days: Int) {
        request<Any?>(
            block = {
                val body = JsonObject()
                body.addProperty("skip", false)
                body.addProperty("value", days)
                ApiServiceProvider.apiService.updateContinuousStudyPreference(body)
            },
            success = { postSettingResult(it) },
            error = { postSettingError(it) },
            isShowLoading = true,
        )
    }

    private fun postSettingResult(value: Any?) {
        mutableSettingLiveData.setValue(value)
    }

    private fun postSettingError(error: AppException) {
        showToast(error.errorMsg)
    }
}
