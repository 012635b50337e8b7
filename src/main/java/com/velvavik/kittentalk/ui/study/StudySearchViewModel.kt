/*
 * Holds two results for the search screen: plan details, and the outcome of starting a plan. Each
 * method sends one request through the base class. On success the reply is posted to the matching
 * result, and on failure the error message is shown as a toast. The start result pairs the plan
 * the user tapped with the server reply, so the screen can route on both.
 */
package com.velvavik.kittentalk.ui.study

import app.network.ApiServiceProvider
import com.kunminx.architecture.domain.message.MutableResult
import com.kunminx.architecture.domain.message.Result
import com.velvavik.kittentalk.base.BaseViewModel
import com.velvavik.kittentalk.data.PlanData
import com.velvavik.kittentalk.data.PlanInfo
import com.velvavik.kittentalk.data.StartScheduleData
import com.velvavik.kittentalk.net.http.exception.AppException

class StudySearchViewModel : BaseViewModel() {
    private val mutablePlanInfo = MutableResult<PlanInfo>()
    val planInfoLiveData: Result<PlanInfo> = mutablePlanInfo

    private val mutableStartSchedule = MutableResult<Pair<PlanData, StartScheduleData>>()
    val startScheduleLiveData: Result<Pair<PlanData, StartScheduleData>> = mutableStartSchedule

    fun getPlanInfo(planId: String) {
        request(
            { ApiServiceProvider.apiService.getPlanItemInfo(planId) },
            { mutablePlanInfo.value = it },
            {
                showToast(it.errorMsg)
            },
            true
        )
    }

    fun startSchedule(planData: PlanData) {
        request(
            { ApiServiceProvider.apiService.selectAndBeginPractice(planData.plan_id) },
            { postStartSchedule(planData, it) },
            { postStartScheduleError(it) },
            true
        )
    }

    private fun postStartSchedule(planData: PlanData, data: StartScheduleData) {
        // Pairs the tapped plan with the reply, because the screen needs the plan's own progress
        // and name to pick the next screen.
        mutableStartSchedule.value = Pair(planData, data)
    }

    private fun postStartScheduleError(it: AppException) {
        showToast(it.errorMsg)
    }
}
