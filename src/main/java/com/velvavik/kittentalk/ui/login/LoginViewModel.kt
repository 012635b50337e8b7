/*
 * Sends the login request through the base view model's request helper, showing a loading
 * indicator meanwhile. On success it saves the user info and token to the session and then
 * publishes the response to observers. A failure only shows its error message as a toast.
 */
package com.velvavik.kittentalk.ui.login

import com.kunminx.architecture.domain.message.MutableResult
import com.kunminx.architecture.domain.message.Result
import com.velvavik.kittentalk.base.BaseViewModel
import com.velvavik.kittentalk.data.LoginRsp
import com.velvavik.kittentalk.data.request.LoginReq
import com.velvavik.kittentalk.manager.SessionManager
import app.network.ApiServiceProvider

class LoginViewModel : BaseViewModel() {

    // 登录成功事件
    private val _loginSuccessMutable = MutableResult<LoginRsp>()
    /**
     * Both fields point to the same object, and only the read-only Result type is exposed, so
     * outside code can observe but cannot post.
     */
    private val _loginSuccessLiveData: Result<LoginRsp> = _loginSuccessMutable

    val loginSuccessLiveData: Result<LoginRsp> get() = _loginSuccessLiveData

    fun login(req: LoginReq) {
        request(
            block = {
                ApiServiceProvider.apiService.login(req)
            },
            error = {
                showToast(it.errorMsg)
            },
            success = { rsp ->
                SessionManager.saveUserInfo(rsp.user_info)
                SessionManager.saveToken(rsp.token_info)

                _loginSuccessMutable.value = rsp
            },
            isShowLoading = true
        )
    }
}
