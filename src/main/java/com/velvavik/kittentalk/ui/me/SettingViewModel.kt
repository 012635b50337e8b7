/*
 * Backs the settings screen with three actions: check the client version, delete the account, and
 * log out. Each action passes a suspend API call and a result handler to the inherited request
 * helper. The version result is pushed into a private mutable holder. Both account deletion and
 * logout finish by clearing the local session through SessionManager.postLogout.
 */
package com.velvavik.kittentalk.ui.me

import com.kunminx.architecture.domain.message.MutableResult
import com.kunminx.architecture.domain.message.Result
import com.velvavik.kittentalk.base.BaseViewModel
import com.velvavik.kittentalk.data.AppVersion
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.net.http.exception.AppException
import app.network.ApiServiceProvider

class SettingViewModel : BaseViewModel() {

    private val mutableVersion = MutableResult<AppVersion>()
    /**
     * Gives observers read-only access to the result that checkVersion writes into mutableVersion.
     */
    val versionLiveData: Result<AppVersion>
        get() = mutableVersion

    fun checkVersion() {
        // The version check runs without the loading indicator, so it can happen quietly in the
        // background.
        request(::fetchVersion, { mutableVersion.value = it }, isShowLoading = false)
    }

    private suspend fun fetchVersion() = ApiServiceProvider.apiService.checkClientVersion()

    fun deleteAccount() {
        request(::fetchDeleteAccount, ::onDeleteAccountDone, isShowLoading = true)
    }

    /**
     * If no user is in the session, an empty string is sent as the user id.
     */
    private suspend fun fetchDeleteAccount() =
        ApiServiceProvider.apiService.deleteUser(SessionManager.userFlow.value?.user_id ?: "")

    /**
     * Runs only on the success path, because deleteAccount passes no error handler.
     */
    private fun onDeleteAccountDone(it: Any?) {
        SessionManager.postLogout()
    }

    // The local session is cleared whether or not the server call succeeds.
    fun loginOut() {
        request(::fetchLoginOut, ::onLoginOutDone, ::onLoginOutError, true)
    }

    private suspend fun fetchLoginOut() = ApiServiceProvider.apiService.logout()

    private fun onLoginOutDone(it: Any?) {
        SessionManager.postLogout()
    }

    private fun onLoginOutError(it: AppException) {
        SessionManager.postLogout()
    }
}
