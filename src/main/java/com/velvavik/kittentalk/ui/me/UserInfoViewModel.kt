/*
 * Handles profile edits: it sends a user-info update and uploads an image as multipart form data,
 * exposing each result as read-only Result backed by a private MutableResult. saveUserInfo goes
 * through the base request helper, while upload runs in viewModelScope and brackets the call with
 * showLoading and hideLoading.
 */
package com.velvavik.kittentalk.ui.me

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.network.ApiServiceProvider
import app.util.ClickDebouncer
import com.kunminx.architecture.domain.message.MutableResult
import com.kunminx.architecture.domain.message.Result
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.base.BaseViewModel
import com.velvavik.kittentalk.data.FileData
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.data.request.UpdateUserInfoReq
import java.io.File
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UserInfoViewModel : BaseViewModel() {
    private val mutableUpdateUserInfo = MutableResult<Any>()
    val updateUserInfoLiveData: Result<Any> = mutableUpdateUserInfo
    private val mutableUpload = MutableResult<FileData>()
    val uploadLiveData: Result<FileData> = mutableUpload

    /**
     * On success it calls App.viewModel.getUserInfo, posts the response, then reports
     * ME_INFO_MODIFY with the submitted name and avatar; failures only show a toast.
     */
    fun saveUserInfo(req: UpdateUserInfoReq) {
        request(
            block = { ApiServiceProvider.apiService.updateUserInfo(req) },
            success = {
                App.viewModel.getUserInfo()
                mutableUpdateUserInfo.value = it
                App.viewModel.eventReport(
                    Events.ME_INFO_MODIFY, mapOf(
                        "user_name" to req.user_name,
                        "user_avatar" to req.user_avatar
                    ) as Map<String, Any>
                )
            },
            error = { showToast(it.errorMsg) },
            true
        )
    }

    fun upload(path: String) {
        viewModelScope.launch {
            try {
                showLoading()
                val file = File(path)
                // Text after the last dot, so "dir/photo.png" gives "png"; with no dot,
                // lastIndexOf returns -1 and the whole path is used.
                val type = path.substring(path.lastIndexOf(".") + 1)
                var name = file.name.trim()
                // When isAllChinese holds for the name, it becomes the current epoch milliseconds
                // plus the extension, like "<millis>.png".
                if (ClickDebouncer.isAllChinese(name)) {
                    name = Date().time.toString() + "." + type
                }
                val requestFile = file.asRequestBody("image/$type".toMediaTypeOrNull())
                val body = MultipartBody.Part.createFormData("file", name, requestFile)
                // A null response or unwrapped payload throws here and reaches the catch below.
                val data = ApiServiceProvider.apiService.uploadImage(body)!!.unwrapResponse()!!
                mutableUpload.value = data
                Log.e("uploadFile", "上传结果" + data.link)
            } catch (e: Exception) {
                // Kotlin's CancellationException aliases this class, so a cancelled scope shows no
                // toast.
                if (e !is CancellationException) {
                    withContext(Dispatchers.Main) {
                        Log.e("uploadFile", "上传失败--" + e.message)
                        showToast(e.message ?: e.toString())
                    }
                }
            } finally {
                // Runs after success, failure or cancellation alike.
                hideLoading()
            }
        }
    }


}
