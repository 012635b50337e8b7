/*
 * Holds app-wide state and fire-and-forget server calls. Each method launches its own coroutine in
 * viewModelScope, so all of its work is cancelled when the ViewModel is cleared. Most calls go
 * through apiService and are unwrapped by parseData, which throws AppException for unsuccessful
 * responses. Each catch block then decides whether to log, toast or publish null. Results reach
 * observers through MutableResult or UnPeekLiveData fields, with private mutable holders exposed
 * as read-only Result where only this class should write.
 */
package com.velvavik.kittentalk.base

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.blankj.utilcode.util.DeviceUtils
import com.google.gson.JsonObject
import com.kunminx.architecture.domain.message.MutableResult
import com.kunminx.architecture.domain.message.Result
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.data.ApiResponse
import com.velvavik.kittentalk.data.AppConfigData
import com.velvavik.kittentalk.data.AppVersion
import com.velvavik.kittentalk.data.SceneConfigData
import com.velvavik.kittentalk.data.ScheduleData
import com.velvavik.kittentalk.data.VoiceOption
import com.velvavik.kittentalk.data.WordsDictionary
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.data.enums.ToastType
import com.velvavik.kittentalk.data.request.EventReq
import com.velvavik.kittentalk.manager.ConfigCache
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.net.http.exception.AppException
import com.velvavik.kittentalk.net.ws.WebSocketManager
import com.velvavik.kittentalk.net.ws.data.SocketConnectState
import com.velvavik.kittentalk.util.WordMatcher
import com.velvavik.kittentalk.util.dismissLoading
import com.velvavik.kittentalk.util.showLoading
import app.error.ErrorMapper
import app.network.ApiServiceProvider.apiService
import app.util.StringLogger.logInfo
import app.util.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class AppViewModel : ViewModel() {

    /**
     * Null values are allowed because checkAppVersion posts null on timeout or failure, so
     * observers still get a value telling them no version arrived.
     */
    val appVersionLiveData: MutableResult<AppVersion> =
        MutableResult.Builder<AppVersion>().setAllowNullValue(true).create()

    /**
     * StateFlow keeps only the latest value and starts with this default string; nothing in this
     * class replaces it.
     */
    val pushManufacturerFlow = MutableStateFlow("其他")

    val homeToastLiveData: MutableResult<String> = MutableResult()
    val aiVoiceSelectLiveData: MutableResult<VoiceOption> = MutableResult()
    val sceneCreateLiveData: MutableResult<Any> = MutableResult()
    val homeNeedScrollCurrentPlanLiveData: MutableResult<Boolean> = MutableResult()
    val jsActionLiveData: MutableResult<String> = MutableResult()
    val homeSceneListRefreshLiveData: MutableResult<Any> = MutableResult()
    val homeNoteListRefreshLiveData: MutableResult<Any> = MutableResult()
    val homeCheckSuccessLiveData: MutableResult<Boolean> = MutableResult()

    private val wxAuthMutableLiveData = UnPeekLiveData<Pair<Boolean, String>>()
    val wxAuthLiveData: UnPeekLiveData<Pair<Boolean, String>> = wxAuthMutableLiveData
    /**
     * Written only by setWxPayRsp and exposed below as Result, so observers can read but not post.
     */
    private val wxPayRspMutableLiveData = MutableResult<Boolean>()
    val wxPayRspLiveData: Result<Boolean> = wxPayRspMutableLiveData

    /**
     * Written only by getHomeStudyData, and only when the schedule request succeeds.
     */
    private val scheduleMutableLiveData = MutableResult<ScheduleData>()
    val homeScheduleLiveData: Result<ScheduleData> = scheduleMutableLiveData
    /**
     * Returns data on success and otherwise throws AppException with responseMsg in both message
     * slots. A server-side failure therefore lands in the same catch as a network error. Inside
     * getAppConfig's runCatching, the throw becomes a failed Result instead.
     */
    private fun <T> parseData(response: ApiResponse<T>): T {
        return if (response.isSuccess) {
            response.data
        } else {
            throw AppException(response.responseCode, response.responseMsg, response.responseMsg)
        }
    }

    fun checkAppVersion() {
        viewModelScope.launch {
            try {
                // withTimeout cancels the request after 6000 ms and throws a
                // TimeoutCancellationException, which the catch below handles like any other error
                // by posting null.
                appVersionLiveData.value = withTimeout(6000) {
                    parseData(apiService.checkClientVersion())
                }
            } catch (e: Exception) {
                appVersionLiveData.value = null
                e.printStackTrace()
            }

        }
    }

    fun continuousNoSetting() {
        viewModelScope.launch {
            try {
                // Request body is a single skip=true property; a failure is only printed and the
                // caller gets no signal.
                val reqJson = JsonObject()
                reqJson.addProperty("skip", true)
                apiService.updateContinuousStudyPreference(reqJson)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    fun eventReport(events: Events, extra: Map<String, Any>? = null) {
        viewModelScope.launch {
            try {
                // The device id and timestamp are read when the coroutine runs, not when
                // eventReport is called.
                val eventData = EventReq(
                    page = events.page,
                    action = events.action,
                    element = events.element,
                    device_id = DeviceUtils.getUniqueDeviceId(),
                    timestamp_ms = System.currentTimeMillis(),
                    extra = extra
                )
                eventData.toString().logInfo("eventReport")
                apiService.reportMetrics(eventData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun getAppConfig() {
        viewModelScope.launch {
            // coroutineScope waits for all three async children. Each child wraps its call in
            // runCatching, so one failing request neither throws here nor cancels its siblings.
            // requests is always a list of three Results.
            val requests = coroutineScope {

                val configDeferred = async {
                    runCatching { parseData(apiService.getUserConfigurableFields()) }
                }

                val sceneDeferred = async {
                    runCatching { parseData(apiService.getSceneConfig()) }
                }

                val wordsDictionary = async {
                    // Sends the cached dictionary's version and falls back to an empty version
                    // when no dictionary is cached.
                    val version = ConfigCache.wordsDictionary?.version ?: ""
                    runCatching { parseData(apiService.getWordsDictionary(version)) }
                }

                listOf(configDeferred, sceneDeferred, wordsDictionary).map { it.await() }
            }

            // Results are routed by runtime type rather than list position. Failed requests give
            // null and leave that cache entry untouched. For example, if only the scene call
            // fails, the app config and dictionary are still saved.
            requests.forEach { request ->
                request.getOrNull()?.let {
                    when (it) {
                        is AppConfigData -> ConfigCache.saveAppConfig(it)
                        is SceneConfigData -> ConfigCache.saveSceneConfig(it)
                        is WordsDictionary -> ConfigCache.saveWordsDictionary(it)
                    }
                }
            }
        }

    }

    fun getHomeStudyData(isShowLoading: Boolean = true) {
        viewModelScope.launch {
            try {
                // The loading indicator and its dismissal in finally check the same flag, so they
                // stay paired even when the request throws.
                if (isShowLoading) {
                    showLoading()
                }
                val studyRsp = apiService.getScheduleList()
                scheduleMutableLiveData.value = parseData(studyRsp)
            } catch (e: Exception) {
                // On failure the error is mapped to a message and toasted, and the schedule value
                // is left as it was.
                ToastHelper.showToastOnTopActivity(
                    ErrorMapper.instance.toAppException(e).errorMsg, ToastType.FAIL
                )
            } finally {
                if (isShowLoading) {
                    dismissLoading()
                }
            }
        }
    }

    fun getUserInfo() {
        viewModelScope.launch {
            try {
                // The raw response is checked here instead of using parseData, so an unsuccessful
                // response is silently ignored.
                val response = apiService.getUserInfo()
                if (response.isSuccess) {
                    SessionManager.saveUserInfo(response.data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
    fun loadPhonetic(context: Context) {
        viewModelScope.launch {
            // Loading the dictionary runs on the IO dispatcher; the given context is held until
            // loading finishes.
            withContext(Dispatchers.IO) {
                WordMatcher.loadDictionary(context = context)
            }
        }
    }
    /**
     * app启动预获取手机号
     * */
    fun preLogin() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The availability check and preLogin both run on the IO dispatcher. Inside the
                // callback, only code 7000 is logged as success; any other code logs the returned
                // content.
                val isEnable = JVerificationInterface.checkVerifyEnable(App.instance)
                if (isEnable) {
                    "极光认证是否可用--true".logInfo()
                    JVerificationInterface.preLogin(App.instance, 5000) { code, content, _ ->
                        if (code == 7000) {
                            "极光认证预取号--true".logInfo()
                        } else {
                            "极光认证预取号--false：$content".logInfo()
                        }
                    }
                } else {
                    "极光认证是否可用--false".logInfo()
                }
            }

        }

    }

    fun setWxPayRsp(payRsp: Boolean) {
        // Called from outside this class to publish the pay result to wxPayRspLiveData observers.
        wxPayRspMutableLiveData.value = payRsp
    }

    fun startConnectWs() {
        viewModelScope.launch {
            // Collection lasts as long as viewModelScope. Only OPEN gets an extra log line; other
            // states are just logged. Calling this again starts a second collector.
            WebSocketManager.awaitConnection().collect {
                it.toString().logInfo()
                when (it) {
                    SocketConnectState.OPEN -> {
                        "ws连接成功".logInfo()
                    }

                    else -> {

                    }
                }
            }
        }
    }
}
