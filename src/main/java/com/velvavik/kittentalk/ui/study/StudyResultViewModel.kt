/*
 * Fetches one schedule's result through the base request helper with loading shown. On success it
 * writes the result to a mutable holder that the page observes read-only as
 * scheduleResultLiveData; on failure it only toasts the error message.
 */
package com.velvavik.kittentalk.ui.study

import app.network.ApiServiceProvider
import com.kunminx.architecture.domain.message.MutableResult
import com.kunminx.architecture.domain.message.Result
import com.velvavik.kittentalk.base.BaseViewModel
import com.velvavik.kittentalk.data.ScheduleResult

/**
 * 作用:计划结果页
 */
class StudyResultViewModel : BaseViewModel() {

    //获取计划结果
    private val scheduleResultMutable = MutableResult<ScheduleResult>()
    val scheduleResultLiveData: Result<ScheduleResult> = scheduleResultMutable
    fun getScheduleResult(scheduleId: Long) =
        request(block = { ApiServiceProvider.apiService.getScheduleResult(scheduleId) },
            success = {
                scheduleResultMutable.value = it
            },
            error = { e ->
                showToast(e.errorMsg)
            },
            isShowLoading = true)
}
