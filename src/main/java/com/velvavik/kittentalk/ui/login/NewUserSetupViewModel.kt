/*
 * Sends the new user's answers and their chosen practice plan to the server, and publishes each
 * result through a read-only Result that the screen observes. Both calls show loading and report
 * failures as a toast.
 */
package com.velvavik.kittentalk.ui.login

import com.kunminx.architecture.domain.message.MutableResult
import com.kunminx.architecture.domain.message.Result
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.base.BaseViewModel
import com.velvavik.kittentalk.data.StartScheduleData
import com.velvavik.kittentalk.data.request.NewUserSetupReq
import app.network.ApiServiceProvider

/**
 * 新用户 的ViewModel
 */

class NewUserSetupViewModel: BaseViewModel() {
    //用户首次使用问卷调查
    private val setupMutableResult: MutableResult<Any> = MutableResult()
    /**
     * Callers get a read-only view, and only this ViewModel writes values.
     */
    val setupLiveData: Result<Any> = setupMutableResult
    /**
     * On success, publishes the response and then asks the app-wide ViewModel to reload user info,
     * so data that depends on these answers is refreshed.
     */
    fun newUserSetup(req: NewUserSetupReq) {
        request(
            block = { ApiServiceProvider.apiService.setNewUserStudyPreference(req) },
            success = {
                setupMutableResult.value = it
                App.viewModel.getUserInfo()
            },
            error = { showToast(it.errorMsg) },
            isShowLoading = true
        )
    }

    //用户首次选择练习计划并开始练习
    private val startScheduleMutableResult: MutableResult<StartScheduleData> = MutableResult()
    val startScheduleLiveData: Result<StartScheduleData> = startScheduleMutableResult
    /**
     * Publishes the server's StartScheduleData for the given plan id, and a failed call publishes
     * nothing.
     */
    fun startSchedule(planId: String) {
        request(
            block = { ApiServiceProvider.apiService.selectAndBeginPractice(planId) },
            success = { startScheduleMutableResult.value = it },
            error = { showToast(it.errorMsg) },
            isShowLoading = true
        )
    }
}
