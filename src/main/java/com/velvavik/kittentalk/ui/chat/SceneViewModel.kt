/*
 * Sends a free-talk scene creation request through the shared API service and publishes the
 * response through a read-only result that observers can watch; on failure it shows the
 * exception's error message as a toast instead of publishing.
 */
package com.velvavik.kittentalk.ui.chat

import app.network.ApiServiceProvider
import com.kunminx.architecture.domain.message.MutableResult
import com.kunminx.architecture.domain.message.Result
import com.velvavik.kittentalk.base.BaseViewModel
import com.velvavik.kittentalk.data.request.CreateSceneReq
import com.velvavik.kittentalk.net.http.exception.AppException

class SceneViewModel : BaseViewModel() {

    /**
     * Only this view model writes the mutable holder; callers observe createLiveData, which is the
     * same object exposed as the read-only type.
     */
    private val mutableCreateLiveData: MutableResult<Any> = MutableResult()
    val createLiveData: Result<Any> = mutableCreateLiveData

    fun createScene(req: CreateSceneReq) {
        // The response is written to the result only on success, so a failed request leaves the
        // last published value unchanged.
        request(
            { ApiServiceProvider.apiService.createFreeTalkScene(req) },
            { mutableCreateLiveData.value = it },
            { e: AppException -> showToast(e.errorMsg) }, true
        )
    }
}
