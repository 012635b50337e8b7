/*
 * Drives phone-number login. getPhoneCode asks the backend to send an SMS code, and phoneLogin
 * submits the credentials, both through BaseViewModel.request with a loading indicator. Outcomes
 * reach the screen through three read-only Result streams, each backed by a private MutableResult.
 */
package com.velvavik.kittentalk.ui.login

import app.network.ApiServiceProvider
import com.kunminx.architecture.domain.message.MutableResult
import com.kunminx.architecture.domain.message.Result
import com.velvavik.kittentalk.base.BaseViewModel
import com.velvavik.kittentalk.data.LoginRsp
import com.velvavik.kittentalk.data.request.LoginReq
import com.velvavik.kittentalk.data.request.SmsReq
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.net.http.exception.AppException

class PhoneLoginViewModel : BaseViewModel() {
    /**
     * Only this class writes these mutable holders, and observers see them only as Result.
     */
    private val codeMutable = MutableResult<Any>()
    val codeLiveData: Result<Any> = codeMutable
    private val loginSuccessMutable = MutableResult<LoginRsp>()
    val loginSuccessLiveData: Result<LoginRsp> = loginSuccessMutable
    private val codeErrorMutable = MutableResult<Any>()
    val codeErrorLiveData: Result<Any> = codeErrorMutable

    /**
     * 获取验证码
     */
    fun getPhoneCode(phone: String) {
        // A failure here only shows a toast, because codeErrorLiveData is fed solely by login
        // failures.
        request(
            { ApiServiceProvider.apiService.sendSms(SmsReq(phone_number = phone)) },
            success = {
                codeMutable.setValue(it)
            },
            error = {
                showToast(it.errorMsg)
            },
            isShowLoading = true
        )
    }

    fun phoneLogin(req: LoginReq) {
        request(
            { ApiServiceProvider.apiService.login(req) },
            success = {
                onLoginSuccess(it)
            },
            error = {
                onLoginError(it)
            },
            isShowLoading = true
        )
    }

    /**
     * Saves the user info and token to SessionManager before posting, so observers of
     * loginSuccessLiveData find the session already stored.
     */
    private fun onLoginSuccess(it: LoginRsp) {
        SessionManager.saveUserInfo(it.user_info)
        SessionManager.saveToken(it.token_info)
        loginSuccessMutable.setValue(it)
    }

    /**
     * Every login failure shows its message. Only codes 10101 and 10102 also post the exception to
     * codeErrorLiveData, so any other error gives the screen just the toast.
     */
    private fun onLoginError(it: AppException) {
        showToast(it.errorMsg)
        if (it.errCode == 10101 || it.errCode == 10102) {
            codeErrorMutable.setValue(it)
        }
    }
}
