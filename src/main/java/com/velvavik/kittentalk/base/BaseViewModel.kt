package com.velvavik.kittentalk.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvavik.kittentalk.data.ApiResponse
import com.velvavik.kittentalk.data.enums.ToastType
import com.velvavik.kittentalk.manager.ActivityStack
import com.velvavik.kittentalk.net.http.exception.AppException
import com.velvavik.kittentalk.util.LoadingDialogManager
import app.error.ErrorMapper
import app.util.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() {

    /**
     * Returns data only for a successful response; otherwise throws AppException with the server's
     * code and message, reusing the message as the UI text.
     */
    fun <T> ApiResponse<T>.unwrapResponse(): T = unwrapResponse(this)

    fun <T> unwrapResponse(response: ApiResponse<T>): T {
        if (!response.isSuccess()) {
            throw AppException(
                code = response.responseCode,
                serverMsg = response.responseMsg,
                uiMsg = response.responseMsg
            )
        }
        return response.data
    }

    fun <T> request(
        block: suspend () -> ApiResponse<T>,
        success: (T) -> Unit,
        error: (AppException) -> Unit = {},
        isShowLoading: Boolean = false,
        loadingMessage: String = ""
    ) {
        viewModelScope.launch {
            try {
                if (isShowLoading) showLoading()
                val response = block()
                // Exceptions from unwrapResponse or from the success callback itself both land in
                // the catch below and reach error.
                success(unwrapResponse(response))
                if (isShowLoading) hideLoading()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Loading is hidden here too, since an exception skips the hide above.
                    if (isShowLoading) hideLoading()
                    e.printStackTrace()
                    // 모든 예외를 AppException으로 통일
                    val appException = ErrorMapper.instance.toAppException(e)
                    error(appException)
                }
            }
        }
    }

    fun hideLoading() {
        viewModelScope.launch {
            LoadingDialogManager.getInstance().dismiss()
        }
    }

    fun showLoading() {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // A failure to show the dialog is only logged, so the request still runs.
                try {
                    LoadingDialogManager.getInstance().show(ActivityStack.instance.topActivity!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun showToast(message: String, toastType: ToastType = ToastType.FAIL) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                ToastHelper.showToastOnTopActivity(message, toastType)
            }
        }
    }

}
