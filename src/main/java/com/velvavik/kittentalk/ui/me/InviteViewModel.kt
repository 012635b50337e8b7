/*
 * Loads invite data from the API service and publishes it through a result that observers can only
 * read.
 */
package com.velvavik.kittentalk.ui.me

import app.network.ApiServiceProvider
import com.kunminx.architecture.domain.message.MutableResult
import com.kunminx.architecture.domain.message.Result
import com.velvavik.kittentalk.base.BaseViewModel
import com.velvavik.kittentalk.data.InviteData

class InviteViewModel : BaseViewModel() {

    val mutableInviteInfo = MutableResult<InviteData>()
    /**
     * The same instance is exposed as the read-only Result type.
     */
    val inviteLiveData: Result<InviteData> = mutableInviteInfo

    fun getInviteInfo() {
        request({ ApiServiceProvider.apiService.getInviteInfo() }, { it ->
            mutableInviteInfo.value = it
        }, {
            // On failure it only shows a toast, so inviteLiveData keeps its previous value.
            showToast(it.errorMsg)
        }, true)
    }

}
