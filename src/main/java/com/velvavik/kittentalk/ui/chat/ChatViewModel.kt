/*
 * Holds the chat screen's network calls and publishes each result through its own observable
 * channel. Every public Result field is the read-only face of a private MutableResult, which only
 * this class writes. Most calls run through the inherited request helper with success and error
 * callbacks, while the dictionary lookup, history load and reply hint launch their own coroutines.
 * Results are paired with the caller's context, such as a load-more flag, an item object or the
 * request itself, so observers can tell which action a value answers. The dictionary lookup and
 * the reply hint each keep a Job, so a newer call cancels the older one.
 */
package com.velvavik.kittentalk.ui.chat

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.kunminx.architecture.domain.message.MutableResult
import com.kunminx.architecture.domain.message.Result
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.base.BaseViewModel
import com.velvavik.kittentalk.data.ChatInfo
import com.velvavik.kittentalk.data.ChatMessageRsp
import com.velvavik.kittentalk.data.ChatVoiceUploadRsp
import com.velvavik.kittentalk.data.TranslateInfo
import com.velvavik.kittentalk.data.enums.PhoneTic
import com.velvavik.kittentalk.data.request.ChatMessageReq
import com.velvavik.kittentalk.data.request.ChatVoiceUploadReq
import com.velvavik.kittentalk.data.request.NoteOperateReq
import com.velvavik.kittentalk.data.request.NoteVoiceUrlReq
import com.velvavik.kittentalk.data.request.TransReq
import com.velvavik.kittentalk.data.request.UpdateUserInfoReq
import com.velvavik.kittentalk.manager.UrlCache
import app.error.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiServiceProvider
import app.util.StringHelper

class ChatViewModel : BaseViewModel() {

    /**
     * 聊天消息
     */
    private val mutableMessage = MutableResult<Pair<Boolean, ChatMessageRsp>>()
    /**
     * The Boolean is the isLoadMore flag passed to getChatHistoryMessage, so observers can tell an
     * appended page from a fresh load.
     */
    val messageLiveData: Result<Pair<Boolean, ChatMessageRsp>> = mutableMessage

    private val mutableWsSuccess = MutableResult<Any>()
    /**
     * websocket连接成功
     */
    val wsSuccessLiveData: Result<Any> = mutableWsSuccess

    /**
     * Holds the latest reply-hint coroutine so that chatAskAnswer and cancelChatAskAnswer can stop
     * it.
     */
    private var chatAskAnswerJob: Job? = null
    /**
     * First is true with the hint on success, and false with null after a failure, so observers
     * get a value either way.
     */
    private val mutableAskAnswer = MutableResult<Pair<Boolean, ChatInfo?>>()
    /**
     * 提问和回答信息
     */
    val askAnswerLiveData: Result<Pair<Boolean, ChatInfo?>> = mutableAskAnswer

    /**
     * First is the unchanged data object given to transContent, which lets the observer match the
     * translation to its item.
     */
    private val mutableTrans = MutableResult<Pair<Any, String>>()
    /**
     * 翻译信息
     */
    val transLiveData: Result<Pair<Any, String>> = mutableTrans

    private val mutableTransWords = MutableResult<Pair<String, TranslateInfo>>()
    /**
     * 字词翻译
     */
    val transWordsLiveData: Result<Pair<String, TranslateInfo>> = mutableTransWords

    /**
     * Pairs the caller's item with the request that succeeded.
     */
    private val mutableNoteOperate = MutableResult<Pair<Any?, NoteOperateReq>>()

    /**
     * 笔记操作信息
     */
    val noteOperateLiveData: Result<Pair<Any?, NoteOperateReq>> = mutableNoteOperate

    /**
     * Second is the isAskTutu flag from uploadChatVoice, which says which recognition endpoint
     * produced the response.
     */
    private val mutableChatVoiceUpload = MutableResult<Pair<ChatVoiceUploadRsp, Boolean>>()
    /**
     * chat语音上传结果信息
     */
    val chatVoiceUploadLiveData: Result<Pair<ChatVoiceUploadRsp, Boolean>> =
        mutableChatVoiceUpload

    /**
     * Pairs the voice URL with the phonetic it was asked for, whether it came from the cache or
     * the server.
     */
    private val mutableVoiceUrl = MutableResult<Pair<String, PhoneTic>>()
    /**
     * 获取voice请求结果
     */
    val voiceUrlLiveData: Result<Pair<String, PhoneTic>> =
        mutableVoiceUrl

    private val mutableEndChat = MutableResult<Any>()
    /**
     * 结束chat结果通知
     */
    val endChatLiveData: Result<Any> = mutableEndChat

    private val mutableSceneResult = MutableResult<Boolean>()
    /**
     * 场景删除(true)或重置(false)结果
     */
    val sceneResultLiveData: Result<Boolean> =
        mutableSceneResult

    /**
     * Holds the latest word lookup, so a new lookup cancels one still running.
     */
    private var transWordsJob: Job? = null

    fun transWords(content: String) {
        // Input containing Chinese is never looked up, and neither is blank input.
        if (with(StringHelper) { content.containsChinese() }) {
            return
        }
        if (content.isBlank()) {
            return
        }
        // Cancelling first means only the newest lookup can publish, so typing "hel" and then
        // "hello" emits the result for "hello" only.
        transWordsJob?.cancel()
        transWordsJob = viewModelScope.launch {
            try {
                showLoading()
                // Publishes the looked-up text with its dictionary entry, so observers can check
                // the entry still matches what is shown.
                mutableTransWords.setValue(
                    Pair(
                        content, ApiServiceProvider.apiService
                            .translateDict(TransReq(content)).unwrapResponse()
                    )
                )
                hideLoading()
            } catch (e: Exception) {
                // The error path switches to the main dispatcher before hiding the loading
                // indicator and showing the mapped error message.
                withContext(Dispatchers.Main) {
                    hideLoading()
                    e.printStackTrace()
                    showToast(ErrorMapper.instance.toAppException(e).errorMsg)
                }
            }
        }
    }

    fun getChatHistoryMessage(
        req: ChatMessageReq,
        isNeedStart: Boolean,
        isLoadMore: Boolean = false,
        isScene: Boolean,
        scheduleId: Long,
        sceneId: String,
        isShowLoading: Boolean = false,
    ) {
        viewModelScope.launch {
            if (isShowLoading) {
                showLoading()
            }
            try {
                // The history is published before any start call, so it stays delivered even if
                // the later call throws.
                mutableMessage.setValue(
                    Pair(
                        isLoadMore,
                        ApiServiceProvider.apiService.getChatHistoryMessageList(req)
                            .unwrapResponse()
                    )
                )
                // Only when isNeedStart is set, a scene chat enters the window by scene id and a
                // scheduled chat begins by scheduleId.
                if (isNeedStart) {
                    if (isScene) {
                        ApiServiceProvider.apiService.enterChatWindow(mapOf("free_talk_scene_id" to sceneId))
                    } else {
                        ApiServiceProvider.apiService.beginChat(scheduleId)
                    }
                }
            } catch (e: Exception) {
                // A failure in either step shows the exception message, or an empty string if the
                // message is null.
                showToast(e.message ?: "")
            } finally {
                // Hides the loading indicator only when this call showed it, so the two stay
                // balanced.
                if (isShowLoading) hideLoading()
            }
        }
    }

    fun chatAskAnswer(isScene: Boolean, scheduleId: Long, sceneId: String) {
        cancelChatAskAnswer()
        chatAskAnswerJob = viewModelScope.launch {
            try {
                // The body carries exactly one key: the scene id for a scene chat, or the schedule
                // id otherwise.
                val apiInfo = JsonObject().apply {
                    if (isScene) {
                        addProperty("free_talk_scene_id", sceneId)
                    } else {
                        addProperty("plan_schedule_id", scheduleId)
                    }
                }
                mutableAskAnswer.setValue(
                    Pair(
                        true,
                        ApiServiceProvider.apiService.getReplyHint(apiInfo).unwrapResponse()
                    )
                )
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Publishing false with null tells observers the hint failed, so they do not
                    // keep waiting.
                    mutableAskAnswer.setValue(Pair(false, null))
                    e.printStackTrace()
                    showToast(ErrorMapper.instance.toAppException(e).errorMsg)
                }
            }
        }
    }

    fun cancelChatAskAnswer() {
        chatAskAnswerJob?.cancel()
    }

    fun updateChatSetting(req: UpdateUserInfoReq) {
        // After a successful update, the shared App view model reloads the user info so the new
        // settings show elsewhere.
        request({ ApiServiceProvider.apiService.updateUserInfo(req) }, success = {
            App.viewModel.getUserInfo()
        }, error = {
            showToast(it.errorMsg)
        }, isShowLoading = true)
    }

    /**
     * chat请求翻译
     */
    fun transContent(data: Any, content: String) {
        request({ ApiServiceProvider.apiService.translateDict(TransReq(content)) }, success = {
            mutableTrans.setValue(Pair(data, it.content))
        }, error = {
            showToast(it.errorMsg)
        }, isShowLoading = true)
    }

    /**
     * 笔记操作
     */
    fun noteOperation(data: Any?, req: NoteOperateReq) {
        // Echoes the request back so the observer knows which note operation succeeded.
        request({ ApiServiceProvider.apiService.operatePracticeRecord(req) }, success = {
            mutableNoteOperate.setValue(Pair(data, req))
        }, error = {
            showToast(it.errorMsg)
        }, isShowLoading = true)
    }

    /**
     * 结束chat
     */
    fun endChat(scheduleId: Long) {
        request({ ApiServiceProvider.apiService.endChatPractice(scheduleId) }, success = {
            mutableEndChat.setValue(it)
        }, error = {
            showToast(it.errorMsg)
        }, isShowLoading = true)
    }

    /**
     * 重置场景聊天内容
     */
    fun resetScene(sceneId: String) {
        // Reset and delete share mutableSceneResult, and a reset publishes false.
        request({ ApiServiceProvider.apiService.resetFreeTalkScene(sceneId) }, success = {
            mutableSceneResult.setValue(false)
        }, error = {
            showToast(it.errorMsg)
        }, isShowLoading = true)
    }

    /**
     * 删除场景
     */
    fun deleteScene(sceneId: String) {
        // Besides publishing true, passes the response to the home scene list refresh channel so
        // that list can update.
        request({ ApiServiceProvider.apiService.deleteFreeTalkScene(sceneId) }, success = {
            mutableSceneResult.setValue(true)
            App.viewModel.homeSceneListRefreshLiveData.setValue(it)
        }, error = {
            showToast(it.errorMsg)
        }, isShowLoading = true)
    }

    /**
     * 上传chat语音
     */
    fun uploadChatVoice(req: ChatVoiceUploadReq, isAskTutu: Boolean) {
        // isAskTutu picks plain voice recognition, and otherwise recognition with correction is
        // used.
        request({
            if (isAskTutu) {
                ApiServiceProvider.apiService.voiceRecognition(req)
            } else {
                ApiServiceProvider.apiService.voiceRecognitionWithCorrection(req)
            }
        }, success = {
            mutableChatVoiceUpload.setValue(Pair(it, isAskTutu))
        }, error = {
            showToast(it.errorMsg)
        }, isShowLoading = false)
    }

    /**
     * 获取语音服务器语句url，优先使用缓存
     */
    fun getNoteVoiceUrl(text: String, phonetic: PhoneTic) {
        // The cache key joins the text and the phonetic's toString() with an underscore, so the
        // same text with two phonetics is cached twice.
        val key = text + "_" + phonetic.toString()
        val url = UrlCache.getUrl(key)
        // A null or empty cached value counts as a miss and triggers a server request.
        if (url.isNullOrEmpty()) {
            request({
                ApiServiceProvider.apiService
                    .getNoteVoiceUrl(NoteVoiceUrlReq(text, phonetic.type))
            }, success = {
                UrlCache.putUrl(key, it.voice_url)
                mutableVoiceUrl.setValue(Pair(it.voice_url, phonetic))
            }, error = {
                showToast(it.errorMsg)
            })
        } else {
            // A cache hit publishes at once, with no network call.
            mutableVoiceUrl.setValue(Pair(url, phonetic))
        }
    }
}
