/*
 * Sends a user-info update through the base request helper with a loading indicator. On success it
 * asks App.viewModel to fetch the user info again and publishes the response to
 * updateUserInfoLiveData; on failure it shows the error message as a toast.
 */
package com.velvavik.kittentalk.ui.me

import app.network.ApiServiceProvider.apiService
import com.kunminx.architecture.domain.message.MutableResult
import com.kunminx.architecture.domain.message.Result
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.base.BaseViewModel
import com.velvavik.kittentalk.data.request.UpdateUserInfoReq
import com.velvavik.kittentalk.net.http.exception.AppException

class StudySettingViewModel : BaseViewModel() {

    private val mutableUpdateUserInfo: MutableResult<Any> = MutableResult()
    val updateUserInfoLiveData: Result<Any> = mutableUpdateUserInfo

    fun saveUserInfo(updateUserInfoReq: UpdateUserInfoReq) {
        request({ apiService.updateUserInfo(updateUserInfoReq) }, {
            App.viewModel.getUserInfo()
            mutableUpdateUserInfo.value = it
        }, { it: AppException ->
            showToast(it.errorMsg)
        }, isShowLoading = true)
    }
}
