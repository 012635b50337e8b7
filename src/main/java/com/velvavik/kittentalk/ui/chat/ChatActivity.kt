/*
 * Runs the voice chat screen for a free-talk scene, a plan schedule, or a read-only view of a
 * plan's messages. History pages come through ChatViewModel, and live frames come from the shared
 * WebSocketManager flow. A recorded voice clip is uploaded, wrapped into a ChatMessageData with a
 * local seq_id, appended with a loading placeholder and sent over the socket. A later "chat_ack"
 * with the same seq_id fills in its server message_id, and "receive_message" frames append replies
 * and advance latestMessageId, which the reconnect query carries. In plan chats, "complete_task"
 * frames tick off tasks. Once every task is done and playback allows it, StudyResultActivity is
 * opened once and this screen finishes.
 */
package com.velvavik.kittentalk.ui.chat

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drake.brv.utils.linear
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.base.BaseActivity
import com.velvavik.kittentalk.data.ChatAck
import com.velvavik.kittentalk.data.ChatData
import com.velvavik.kittentalk.data.ChatInfo
import com.velvavik.kittentalk.data.ChatLoading
import com.velvavik.kittentalk.data.ChatMessageData
import com.velvavik.kittentalk.data.ChatPracticeInfo
import com.velvavik.kittentalk.data.ChatStartData
import com.velvavik.kittentalk.data.ChatVoiceUploadRsp
import com.velvavik.kittentalk.data.SceneItemData
import com.velvavik.kittentalk.data.TranslateInfo
import com.velvavik.kittentalk.data.VoiceData
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.data.enums.PhoneTic
import com.velvavik.kittentalk.data.enums.ToastType
import com.velvavik.kittentalk.data.request.ChatMessageReq
import com.velvavik.kittentalk.data.request.ChatVoiceUploadReq
import com.velvavik.kittentalk.data.request.NoteOperateReq
import com.velvavik.kittentalk.databinding.ActivityChatBinding
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.net.ws.WebSocketManager
import com.velvavik.kittentalk.ui.popup.CommonPopup
import com.velvavik.kittentalk.ui.study.DictTranslatePopup
import com.velvavik.kittentalk.ui.study.StudyResultActivity
import com.velvavik.kittentalk.util.MediaPermissions
import com.velvavik.kittentalk.util.VoicePlayer
import com.velvavik.kittentalk.util.VoiceRecorder
import com.velvavik.kittentalk.view.ClickNoRepeatSpan
import com.velvavik.kittentalk.view.span.CustomChatSpan
import json.GsonHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.util.ClickDebouncer
import app.util.DimenUtils
import app.util.StringHelper
import app.util.TextViewHelper
import app.util.ToastHelper
import app.util.toJson
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass

/**
 * Implements VoiceRecorder.RecordListener, so recording start, end, volume and finished-file
 * callbacks arrive here; vmClass is the view model class given to BaseActivity through its
 * override.
 */
class ChatActivity(
    override val vmClass:KClass<ChatViewModel> = ChatViewModel::class
):BaseActivity<ActivityChatBinding,ChatViewModel>(),VoiceRecorder.RecordListener{
    /**
     * Read from EXTRA_SCHEDULE_ID only in plan mode and stays 0 for scenes, yet it is still copied
     * into every outgoing ChatData and history call.
     */
    var scheduleId:Long = 0
    var isScene = false
    /**
     * Read-only history mode, set only for plan chats: it hides settings, ask-tutu and the input
     * bar, turns off task tracking, and makes history requests by plan_id.
     */
    var isOnlyMessage = false
    private var planId:String = ""
    var sceneId:String = ""
    private var sceneData: SceneItemData? = null
    /**
     * True while the current recording came from the ask-tutu popup; it picks "teacher" as the
     * reply target in onVoiceUploaded and keeps the normal input bar from switching to its
     * recording state.
     */
    private var isTutuMode = false
    /**
     * Recomputed on every updateTaskCompletion call; while true, speaking and ask-answer are
     * ignored, and a finished chat voice marks the screen ready to finish.
     */
    private var allTasksComplete = false
    /**
     * Set two seconds after all tasks complete; finishStudyIfReady needs both this and
     * readyToFinish.
     */
    private var allTaskDone = false
    /**
     * Set either when a chat voice finishes after all tasks complete, or at the delayed
     * all-complete check during initial load if nothing is playing.
     */
    private var readyToFinish = false
    /**
     * Taken from the session's chat preference in init; gates whether updateTaskTips shows the
     * current task's tips.
     */
    var userTaskTipsDisplay:Boolean
    /**
     * -1 means no task is shown; the previous and next buttons and showTask move it inside
     * currentTaskList.indices.
     */
    private var currentTaskIndex = -1
    /**
     * compareAndSet lets only the first caller through, so the delayed all-complete path and a
     * voice-completion path cannot both open the result screen.
     */
    private val finishGuard = AtomicBoolean(false)
    /**
     * Created lazily on first use in initRecycler; each callback routes an item action to a view
     * model call or an event report, and each report picks the free-talk or plan event from
     * isScene.
     */
    val chatAdapter by lazy {
        ChatAdapter(
            playVoice = { chatData,url->
                playChatVoice(chatData,url)
                reportPlayClick()
            },
            stopVoice = {chatData->
                voicePlayer?.stopAndReset()
                updatePlayingUrl(null)
            },
            transContent = { chatData,text->
                mViewModel.transContent(chatData,text)
            },
            transWords = { text->
                mViewModel.transWords(with(StringHelper) { text.removeNonEnglish() })
            },
            noteChange = { item,content,remove->
                mViewModel.noteOperation(item,NoteOperateReq(content,if (remove) "del" else "add","sentences"))
                App.viewModel.eventReport(if (isScene) Events.CHAT_FREE_TALK_NOTE_CLICK else Events.CHAT_PLAN_NOTE_CLICK,reportExtra)
            },
            retrySendMessage = { chatData->
                resendMessage(chatData)
            },
            correctionClick = {
                App.viewModel.eventReport(if (isScene) Events.CHAT_FREE_TALK_CORRECTION_CLICK else Events.CHAT_PLAN_CORRECTION_CLICK,reportExtra)
            },
            showTransReport = {
                App.viewModel.eventReport(if (isScene) Events.CHAT_FREE_TALK_TRANS_CLICK else Events.CHAT_PLAN_TRANS_CLICK,reportExtra)
            },
            showVoiceTextReport ={
                App.viewModel.eventReport(if (isScene) Events.CHAT_FREE_TALK_SHOW_TEXT_CLICK else Events.CHAT_PLAN_SHOW_TEXT_CLICK,reportExtra)
            }
        )
    }
    /**
     * Created on the first playVoice call and released in onDestroy.
     */
    private var voicePlayer: VoicePlayer?=null
    /**
     * Kept beside the adapter's copy so hideAnswerPanel can tell whether the suggested answer's
     * voice is what is playing.
     */
    private var playingUrl: String? = null
    private var playingTag: PhoneTic? = null
    /**
     * Built once in showChatSettingPopup and reused on later opens.
     */
    var settingPopup: ChatSettingPopup? = null
    private var askTutuPopup:AskTutuPopup?=null
    private var dictPopup: DictTranslatePopup? = null
    /**
     * Suggested answer from askAnswerLiveData; updateTranslate compares against it to send a
     * translation to the answer panel instead of to a list item.
     */
    private var chatInfo: ChatInfo?=null
    /**
     * Taken only from the first history response, the one requested with
     * include_chat_practice_info; later pages leave it alone.
     */
    private var practiceInfo: ChatPracticeInfo? =null
    /**
     * Holds the coroutine that highlights a just-finished task for two seconds before moving to
     * the first open task.
     */
    private var taskCompleteJob: Job? = null
    /**
     * Newest server message id: seeded from the initial history page, then updated by each
     * received message; the reconnect listener sends it.
     */
    var latestMessageId = ""

    override fun getNavigationBarColor(): Int? {
        return R.color.c_F6F5F2
    }
    /**
     * Read from the session's current user value on every access, so it is null when no user is
     * loaded.
     */
    private val chatSetting get() = SessionManager.userFlow.value?.chat_practice_preference
    /**
     * One request object reused for the first load and paging; both loaders overwrite the mode id,
     * oldest_message_id and include_chat_practice_info before each call.
     */
    private val messageReq = ChatMessageReq()
    /**
     * Single header item, put at the top of the list only once no older history remains.
     */
    private val chatStartData by lazy { ChatStartData() }
    /**
     * Single typing placeholder whose role tells the adapter whose indicator to draw ("user",
     * "tutu" or ""); since there is one instance, re-adding it after removeLoadingItem moves it to
     * the end.
     */
    val chatLoadingItem by lazy { ChatLoading("") }
    /**
     * Bounds are set here because an ImageSpan draws its drawable at its bounds.
     */
    private val taskCompleteIcon by lazy { AppCompatResources.getDrawable(this,
        R.drawable.ic_task_complete)?.apply { setBounds(0,0,DimenUtils.getDp2px(14),DimenUtils.getDp2px(14)) } }

    /**
     * Empty until practiceInfo arrives, so task navigation and completion do nothing before the
     * first history response.
     */
    private val currentTaskList get() = practiceInfo?.task_list ?: emptyList()
    /**
     * For example, scene "s1" yields {scene_id=s1}, while a plan yields both plan_id and
     * schedule_id.
     */
    private val reportExtra get() = if (isScene) mapOf("scene_id" to sceneId) else mapOf("plan_id" to planId,"schedule_id" to scheduleId)

    /**
     * Runs at construction, before initView, from whatever user value the session holds at that
     * moment.
     */
    init {
        userTaskTipsDisplay = chatSetting?.user_task_tips_display ?: false
    }
    override fun getTitleBarView(): View {
        return mBinding.titleLayout
    }

    /**
     * All click handlers go through ClickDebouncer so rapid repeat taps are dropped.
     */
    override fun initListener() {
        mBinding.apply {
            with(ClickDebouncer) {
                ivBack.setDebounceClickListener { finish() }
                ivTaskPer.setDebounceClickListener {
                    // Index 0 has no previous task, so taps there do nothing.
                    if (currentTaskIndex >= 1) {
                        showTask(currentTaskIndex - 1)
                    }
                }
                ivTaskNext.setDebounceClickListener {
                    // With three tasks and index 2, the last task is already shown and the tap is
                    // ignored.
                    if (currentTaskIndex < currentTaskList.size - 1) {
                        showTask(currentTaskIndex + 1)
                    }
                }
                ivChatSetting.setDebounceClickListener {
                    if (!isOnlyMessage) {
                        showChatSettingPopup()
                    }
                }
                // Blocked after all tasks complete; the panel shows its loading state until
                // askAnswerLiveData delivers a result.
                tvAskAnswer.setDebounceClickListener {
                    if (!allTasksComplete) {
                        showAnswerLoading()
                        mViewModel.chatAskAnswer(isScene, scheduleId, sceneId)
                        App.viewModel.eventReport(if (isScene) Events.CHAT_FREE_TALK_ASK_ANSWER_CLICK else Events.CHAT_PLAN_ASK_ANSWER_CLICK,reportExtra)
                    }
                }
                ivAnswerClose.setDebounceClickListener { hideAnswerPanel() }
                ivAnswerVoice.setDebounceClickListener { toggleVoicePlay() }
                ivAnswerTrans.setDebounceClickListener { toggleTranslate() }
                voiceStartLayout.setDebounceClickListener { onSpeakClick() }
                // Stopping makes the recorder deliver onComplete with the clip, which uploads it;
                // an open suggested-answer panel is closed because the user has now answered.
                ivVoiceSure.setDebounceClickListener {
                    VoiceRecorder.stop()
                    if (chatAnswerLayout.isVisible) {
                        hideAnswerPanel()
                    }
                }
                // Cancel discards the clip, so no upload follows.
                ivVoiceCancel.setDebounceClickListener {
                    VoiceRecorder.cancel()
                }
                ivAskTutu.setDebounceClickListener { onAskTutuClick() }
            }
        }
    }

    /**
     * Mode fields are read first because initRecycler uses isOnlyMessage and loadHistory builds
     * its request from the ids.
     */
    override fun initView(savedInstanceState: Bundle?) {
        isScene = intent.getBooleanExtra("EXTRA_CHAT_IS_SCENE",false)
        if (isScene){
            sceneId = intent.getStringExtra("EXTRA_SCENE_ID") ?: ""
            val json = intent.getStringExtra("EXTRA_SCENE_DATA") ?: ""
            // Malformed or missing scene JSON leaves sceneData null, which later keeps the start
            // header out of a scene chat.
            sceneData = try {
                GsonHolder.getSingletonGson().fromJson(json, SceneItemData::class.java)
            } catch (e: Exception) {
                Log.e("fromJson:${SceneItemData::class.java}", e.message.toString())
                null
            }
        }else{
            scheduleId = intent.getLongExtra("EXTRA_SCHEDULE_ID",0L)
            planId = intent.getStringExtra("EXTRA_PLAN_ID") ?: ""
            isOnlyMessage = intent.getBooleanExtra("EXTRA_CHAT_ONLY_MESSAGE",false)
        }
        // Falls back to the tutor title when no name extra is passed.
        mBinding.tvTitle.text = intent.getStringExtra("EXTRA_PLAN_NAME") ?: getString(R.string.chat_tutu)
        initRecycler()
        hideForOnlyMessage()
        loadHistory()

        App.viewModel.eventReport(if (isScene) Events.CHAT_FREE_TALK_PAGE else Events.CHAT_PLAN_PAGE)
    }

    /**
     * Builds the query string sent on reconnect, e.g. "latest_message_id=m9&schedule_id=42" in a
     * plan chat, so the server can resume after the last seen message.
     */
    override fun createObserver() {
        WebSocketManager.reconnectListener = {
            val params = StringBuilder()
            params.append("latest_message_id=$latestMessageId")
            params.append("&")
            if (isScene){
                params.append("free_talk_scene_id=$sceneId")
            }else{
                params.append("schedule_id=$scheduleId")
            }
            params.toString()
        }

        // UserInfoCollector receives every session user update while this activity's scope lives.
        lifecycleScope.launch {
            SessionManager.userFlow.collect(UserInfoCollector(this@ChatActivity))
        }

        // Frames with a message_type (chat block, scene reset, tasks, the tutor's voice) go to the collector.
        lifecycleScope.launch {
            // This collector and the one below both receive every non-null frame from the same
            // flow; this one handles frames by message_type.
            WebSocketManager.socketFlow.filterNotNull().collect(ChatMessageCollector(this@ChatActivity))
        }

        lifecycleScope.launch {
            // Parses the envelope type and dispatches on it; types not listed are ignored here.
            WebSocketManager.socketFlow.collect{ result ->
                result?.let { json ->
                    val socketMsg = GsonHolder.getSingletonGson().fromJson(json, ChatSocketMsg::class.java)
                    when(socketMsg.type){
                        "chat_ack" -> {
                            // The ack carries the seq_id of a message this screen sent, plus the
                            // server message_id to attach to it.
                            val chatAck = GsonHolder.getSingletonGson().fromJson(socketMsg.data, ChatAck::class.java)
                            updateChatSendAck(chatAck)
                        }
                        "receive_message" -> {
                            // A reply replaces the typing placeholder and becomes the newest
                            // message for reconnects.
                            val chatData = GsonHolder.getSingletonGson().fromJson(socketMsg.data, ChatMessageData::class.java)
                            latestMessageId = chatData.message_id
                            removeLoadingItem()
                            chatAdapter.addModels(listOf(chatData))
                            scrollToBottom()
                        }
                        "end_message" -> {
                            // Ends the reply: the wave animation stops and any leftover
                            // placeholder goes.
                            mBinding.waveLineView.stopAnim()
                            removeLoadingItem()
                        }
                        "transcription" -> {
                            // The server has the user's speech and is transcribing it, so a
                            // user-side typing placeholder is shown.
                            showLoadingItem("user")
                        }
                        "complete_task" ->{
                            // The data is an array of task ids; isInit is false so a newly
                            // finished task gets the highlight.
                            val completeIds = GsonHolder.getSingletonGson().fromJson(socketMsg.data, Array<Int>::class.java).toList()
                            updateTaskCompletion(completeIds,false)
                        }
                    }
                }
            }
        }
        // The pair is (isMore, ChatPractice), where isMore marks an older page from
        // pull-to-refresh; pull-to-refresh is stopped, then enabled only while has_more is true.
        mViewModel.messageLiveData.observe(this){ response ->
            val chatPractice = response.second
            val isMore = response.first
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.setEnableRefresh(chatPractice.has_more)
            // The page is newest-first, as it is reversed before adding; for [m9, m8] the latest
            // id becomes m9.
            if(latestMessageId.isBlank() && !isMore){
                latestMessageId =  chatPractice.message_list.firstOrNull()?.message_id ?: ""
            }
            // Task setup happens once, on the first response that brings practice info.
            if (practiceInfo == null){
                practiceInfo = chatPractice.chat_practice_info
                chatAdapter.setNpcDetail(chatPractice.chat_practice_info.npc_detail)
                // Task bar shows only in plan chats that are not read-only and have tasks.
                mBinding.groupTask.isVisible = chatPractice.chat_practice_info.task_list.isNotEmpty() && !isScene && !isOnlyMessage
                // isInit true marks tasks already finished before this visit without the highlight
                // animation.
                updateTaskCompletion(chatPractice.chat_practice_info.finished_task_id_list,true)
            }
            if (!isMore){
                removeLoadingItem()
            }
            // A brand-new chat gets the start header and a role-less placeholder while the first
            // message is awaited.
            if (!isMore && (chatAdapter.models.isNullOrEmpty() && chatPractice.message_list.isEmpty())){
                chatAdapter.addModels(mutableListOf<Any>().apply {
                    chatStartData.isScene = isScene
                    chatStartData.sceneData = sceneData
                    // A scene needs parsed sceneData to show its header; a plan always shows it.
                    if (!isScene || sceneData != null){
                        add(chatStartData)
                    }
                    chatLoadingItem.role = ""
                    add(chatLoadingItem)
                })

            }else{
                // Older pages are inserted at the top (index 0), while the first page is appended
                // in oldest-to-newest order.
                chatAdapter.addModels(chatPractice.message_list.reversed(), index = if (isMore) 0 else -1)
                // Without further history, the header goes above the oldest message.
                if (!chatPractice.has_more){
                    chatStartData.isScene = isScene
                    chatStartData.sceneData = sceneData
                    if (!isScene || sceneData != null){
                        chatAdapter.addModels(listOf(chatStartData), index = 0)
                    }
                }
                if (!isMore){
                    scrollToBottom()
                }
            }
        }
        // A null answer closes the panel through bindChatInfo.
        mViewModel.askAnswerLiveData.observe(this){ response ->
            chatInfo = response.second
            bindChatInfo(response.second)
        }
        mViewModel.transLiveData.observe(this){ response ->
            updateTranslate(response)
        }
        mViewModel.noteOperateLiveData.observe(this){ response ->
            updateNoteStatus(response)
        }
        mViewModel.chatVoiceUploadLiveData.observe(this){ response ->
            onVoiceUploaded(response.first, response.second)
        }
        mViewModel.transWordsLiveData.observe(this){ response ->
            showDictPopup(response)
        }
        mViewModel.voiceUrlLiveData.observe(this){ response ->
            playDictVoice(response.first, response.second)
        }
        // Ending the chat from the settings popup closes the screen.
        mViewModel.endChatLiveData.observe(this){
            finish()
        }
        // Reset or delete from the popup: the popup closes, and on success a home toast value is
        // posted and the screen finishes.
        mViewModel.sceneResultLiveData.observe(this){ action ->
            settingPopup?.dismiss()
            if (action){
                App.viewModel.homeToastLiveData.value = ""
                finish()
            }
        }
    }

    /**
     * pair.first is whatever item was passed to transContent, either the panel's chatInfo or a
     * list message. For the panel with translation hidden, the text is stored and toggleTranslate
     * runs again: the selected flag is false but the text now exists, so the translation is shown.
     */
    fun updateTranslate(pair: Pair<*, *>) {
        val chatData = pair.first
        val translateText = pair.second as String
        if (chatData == chatInfo){
            chatInfo?.voice_data?.translate_text = translateText
            if (mBinding.chatAnswerLayout.isVisible){
                toggleTranslate()
            }
        }else if (chatData is ChatMessageData){
            // Only the first entry of chat_info_list carries the translated voice data.
            val voiceData = chatData.chat_data.chat_info_list[0].voice_data
            voiceData.translate_text = translateText
            voiceData.isShowTrans = true
            val position = chatAdapter.models?.indexOf(chatData) ?: -1
            if (position >= 0){
                // Payload updates rebind just the translation part of that row.
                chatAdapter.notifyItemChanged(position, "NOTIFY_CHAT_SHOW_TRANS")
            }
        }
    }

    /**
     * pair.first is the item passed to noteOperation: a list message, or the dictionary popup
     * itself when the word note button was used.
     */
    fun updateNoteStatus(pair: Pair<*, *>) {
        val item = pair.first
        val reqData = pair.second as NoteOperateReq
        // Any operation other than "add" counts as removal.
        val isAdd = (reqData.operation == "add")
        if (item is ChatMessageData){
            item.chat_data.chat_info_list[0].voice_data.already_in_practice_record = isAdd
            val position = chatAdapter.models?.indexOf(item) ?: -1
            if (position >= 0){
                chatAdapter.notifyItemChanged(position, "NOTIFY_CHAT_NOTE_STATUS")
            }
        }else if (item is DictTranslatePopup){
            dictPopup?.updateInNoteState(isAdd,reqData.content)
        }
        // The success toast is shown for both item kinds.
        with(ToastHelper) { showToastOnActivity(
            getString(if (isAdd) R.string.note_add_success else R.string.note_delete_success),
            ToastType.SUCCESS
        ) }
    }

    /**
     * The placeholder is removed first. Blank recognized text sends nothing; otherwise a new user
     * message with only a local seq_id is built, and its message_id stays empty until a matching
     * ack arrives.
     */
    fun onVoiceUploaded(uploadRsp: ChatVoiceUploadRsp, isTutu: Boolean) {
        removeLoadingItem()
        if (uploadRsp.text.isNotBlank()){
            val msgId = generateMessageId()
            // Ask-tutu speech is addressed to "teacher"; otherwise it goes to the scene or plan
            // NPC, or "" before practiceInfo is known.
            val npcId = if (isTutu) "teacher" else practiceInfo?.npc_detail?.npc_id ?: ""
            val voiceData = VoiceData(
                text = uploadRsp.text,
                voice_url = uploadRsp.voice_url,
                need_correction = uploadRsp.need_correction,
                correction_text = uploadRsp.correction_text,
                correction_comment = uploadRsp.correction_comment,
            )
            val chatInfoList = listOf(ChatInfo("voice", voiceData))
            val groupChatData = ChatData(
                free_talk_scene_id = sceneId,
                plan_schedule_id = scheduleId,
                chat_type = "group",
                send_from = "user",
                reply_to = npcId,
                chat_info_list = chatInfoList,
            )
            val currentTime = System.currentTimeMillis()
            val chatData = ChatMessageData(seq_id = msgId, message_type = "chat", chat_data = groupChatData, timestamp = currentTime)
            // The placeholder that follows shows a tutor indicator for ask-tutu replies.
            chatLoadingItem.role = if (isTutu) "tutu" else ""
            chatAdapter.addModels(listOf(chatData,chatLoadingItem))
            scrollToBottom()
            // Sent over the socket, then a ten-second timer checks whether an ack has arrived.
            WebSocketManager.sendMessage(chatData.toJson())
            messageSendTimeOut(chatData)
            if (uploadRsp.need_correction){
                App.viewModel.eventReport(if (isScene) Events.CHAT_FREE_TALK_CORRECTION_DISPLAY else Events.CHAT_PLAN_CORRECTION_DISPLAY,reportExtra)
            }
        }
    }

    fun showDictPopup(pair: Pair<*, *>) {
        // pair is (word, TranslateInfo). The note action passes dictPopup as its item, so
        // updateNoteStatus updates the popup rather than a list row.
        val popup = DictTranslatePopup.create(this,pair.first as String,pair.second as TranslateInfo, operateAction = { info ->
            val operation = if (info.already_in_practice_record) "del" else "add"
            mViewModel.noteOperation(dictPopup,NoteOperateReq(pair.first as String,operation,"words"))
        }, voicePlayAction = { content,phoneTic ->
            mViewModel.getNoteVoiceUrl(content,phoneTic)
        })
        dictPopup = popup
        popup?.show()
    }

    /**
     * Clears WebSocketManager.reconnectListener so the shared socket no longer builds queries from
     * this finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        voicePlayer?.release()
        VoiceRecorder.cancel()
        VoiceRecorder.releaseRecorder()
        VoiceRecorder.clearListener()
        WebSocketManager.reconnectListener = null
        mBinding.waveLineView.release()
    }

    /**
     * The upload runs in lifecycleScope; the scene id goes only with scene chats, and isTutuMode
     * at this moment picks the reply target.
     */
    override fun onComplete(
        filePath: String,
        base64Code: String,
        format: String
    ) {
        lifecycleScope.launch {
            showLoadingItem("user")
            mViewModel.uploadChatVoice(ChatVoiceUploadReq(if (isScene) sceneId else null,format,base64Code),isTutuMode)
        }
    }

    /**
     * lifecycleScope dispatches to the main thread, so recorder callbacks can touch views from
     * here.
     */
    override fun onEndRecord() {
        mBinding.apply {
            lifecycleScope.launch {
                if (!isTutuMode){
                    groupVoiceInput.isVisible = false
                    groupVoiceNormal.isVisible = true
                }
                waveLineView.stopAnim()
                askTutuPopup?.stopWave()
            }
        }

    }

    /**
     * Playback stops whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        voicePlayer?.stopAndReset()
    }

    /**
     * Switches the normal input bar into its recording layout, except during ask-tutu, whose popup
     * has its own.
     */
    override fun onStartRecord() {
        mBinding.apply {
            lifecycleScope.launch {
                if (!isTutuMode){
                    groupVoiceInput.isVisible = true
                    groupVoiceNormal.isVisible = false
                }

            }
        }
    }

    /**
     * Each volume level drives both the inline wave and the ask-tutu popup's wave.
     */
    override fun dbChange(db: Float) {
        mBinding.waveLineView.setDbProportion(db)
        askTutuPopup?.updateDbProportion(db)
    }

    fun initRecycler(){
        mBinding.apply {
            (chatRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            chatRecycler.linear().adapter = chatAdapter
            chatAdapter.showSplitLine = isOnlyMessage
            refreshLayout.setOnRefreshListener { loadPreviousMessages() }
        }
    }

    private fun loadPreviousMessages(){
        // The oldest loaded message is the first model; when the header or placeholder is first,
        // the cast gives null.
        val oldestMessageId = (chatAdapter.models?.first() as? ChatMessageData)?.message_id
        if (isScene){
            messageReq.free_talk_scene_id = sceneId
        }else if(isOnlyMessage){
            messageReq.plan_id = planId
            messageReq.only_chat_message = true
        }else{
            messageReq.schedule_id = scheduleId
        }
        messageReq.oldest_message_id = oldestMessageId
        // Paging skips practice info because practiceInfo is already held.
        messageReq.include_chat_practice_info = false
        mViewModel.getChatHistoryMessage(messageReq, false, true, isScene, scheduleId, sceneId)
    }

    /**
     * Initial load: starting from no oldest id and asking for practice info, which drives task
     * setup in the observer.
     */
    fun loadHistory(){
        if (isScene){
            messageReq.free_talk_scene_id = sceneId
        }else if(isOnlyMessage){
            messageReq.plan_id = planId
            messageReq.only_chat_message = true
        }else{
            messageReq.schedule_id = scheduleId
        }
        messageReq.oldest_message_id = null
        messageReq.include_chat_practice_info = true
        mViewModel.getChatHistoryMessage(messageReq, true, false, isScene, scheduleId, sceneId, true)
    }

    /**
     * After ten seconds, a message whose message_id is still blank has its status redrawn, so the
     * adapter can show it as unacknowledged.
     */
    fun messageSendTimeOut(chatData: ChatMessageData) {
        lifecycleScope.launch {
            // Refreshes the send status once the message is still without a server ack
            delay(10_000L)
            if (chatData.message_id.isNullOrBlank()) {
                val position = chatAdapter.models?.indexOf(chatData) ?: -1
                if (position >= 0) {
                    chatAdapter.notifyItemChanged(position, "NOTIFY_CHAT_STATUS")
                }
            }
        }
    }

    /**
     * The message is moved to the end with a new timestamp and a fresh seq_id, so a late ack for
     * the old seq_id no longer matches it; a placeholder and a new timeout follow.
     */
    fun resendMessage(chatData: ChatMessageData) {
        val position = chatAdapter.models?.indexOf(chatData) ?: -1
        if (position >= 0) {
            chatAdapter._data?.removeAt(position)
            chatAdapter.notifyItemRemoved(position)
            chatData.timestamp = System.currentTimeMillis()
            chatData.seq_id = generateMessageId()
            WebSocketManager.sendMessage(chatData.toJson())
            chatAdapter.addModels(listOf(chatData))
            showLoadingItem("")
            scrollToBottom()
            messageSendTimeOut(chatData)
        }
    }

    /**
     * Waits 200 ms, then finds the message with the acked seq_id; with no match, nothing changes.
     */
    fun updateChatSendAck(ack: ChatAck) {
        lifecycleScope.launch {
            delay(200)
            val target = chatAdapter.models?.firstOrNull { (it as? ChatMessageData)?.seq_id == ack.seq_id } as? ChatMessageData
                ?: return@launch
            target.message_id = ack.message_id
            val position = chatAdapter.models?.indexOf(target) ?: -1
            if (position >= 0) {
                chatAdapter.notifyItemChanged(position, "NOTIFY_CHAT_STATUS")
            }
        }
    }

    /**
     * Marks the row playing on start and clears it on completion. If all tasks were already
     * complete, completion also triggers the finish check, so the last reply is heard before the
     * result screen opens.
     */
    fun playChatVoice(chatData: ChatMessageData,url: String) {
        playVoice(url, listener = object :VoicePlayer.PlayListener{
            override fun onStart() {
                updatePlayingUrl(url)
                val position = chatAdapter.models?.indexOf(chatData) ?: -1
                if (position >= 0) {
                    chatAdapter.notifyItemChanged(position, "NOTIFY_CHAT_VOICE_PLAY")
                }
            }

            override fun onComplete() {
                updatePlayingUrl(null)
                val position = chatAdapter.models?.indexOf(chatData) ?: -1
                if (position >= 0) {
                    chatAdapter.notifyItemChanged(position, "NOTIFY_CHAT_VOICE_PLAY")
                }
                if (allTasksComplete) {
                    readyToFinish = true
                    finishStudyIfReady()
                }
            }
        })
    }

    /**
     * Dictionary audio tracks which pronunciation tag is playing, so the popup can highlight that
     * button and clear it afterwards.
     */
    fun playDictVoice(url: String, tag: PhoneTic) {
        playVoice(url, listener = object :VoicePlayer.PlayListener{
            override fun onStart() {
                updatePlayingUrl(url)
                playingTag = tag
                dictPopup?.updatePlayingTag(playingTag)
            }

            override fun onComplete() {
                updatePlayingUrl(null)
                playingTag = null
                dictPopup?.updatePlayingTag(null)
            }
        })
    }

    /**
     * Requests are ignored while recording; otherwise the player is created if needed and the
     * recorder is cancelled before playback.
     */
    fun playVoice(audioUrl: String, listener: VoicePlayer.PlayListener) {
        if (!VoiceRecorder.isRecording()){
            if (voicePlayer == null) voicePlayer = VoicePlayer(this)
            VoiceRecorder.cancel()
            voicePlayer?.playUrl(audioUrl,listener)
        }
    }

    fun updatePlayingUrl(url: String?) {
        playingUrl = url
        chatAdapter.playingUrl = url
    }

    /**
     * The selected state of the answer voice button mirrors playback of the suggested answer:
     * tapping it while selected stops playback, otherwise it starts.
     */
    fun toggleVoicePlay() {
        mBinding.apply {
            if (ivAnswerVoice.isSelected) {
                voicePlayer?.stopAndReset()
                updatePlayingUrl(null)
            } else {
                chatInfo?.let { chat ->
                    playVoice(chat.voice_data.voice_url, listener = object :VoicePlayer.PlayListener{
                        override fun onStart() {
                            updatePlayingUrl(chat.voice_data.voice_url)
                            ivAnswerVoice.isSelected = true
                        }

                        override fun onComplete() {
                            updatePlayingUrl(null)
                            ivAnswerVoice.isSelected = false
                        }
                    })
                    reportPlayClick()
                }
            }
        }
    }

    fun applyClickableText(textView: TextView, content: String, underLineColor:Int) {
        val spannable = SpannableString(content)
        "[a-zA-Z]+".toRegex().findAll(content).forEach { match ->
            val start = match.range.first
            val end = match.range.last + 1
            val word = content.substring(start, end)
            spannable.setSpan(CustomChatSpan(underLineColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(
                ClickNoRepeatSpan {
                    mViewModel.transWords(with(StringHelper) { word.removeNonEnglish() })
                }, start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannable
    }

    /**
     * Disables the ask button and shows only the loading area until an answer arrives.
     */
    fun showAnswerLoading() {
        mBinding.apply {
            tvAskAnswer.isEnabled = false
            chatAnswerLayout.isVisible = true
            answerLoadingLayout.isVisible = true
            tvChatContent.isVisible = false
            contentLine.isVisible = false
            ivAnswerVoice.isVisible = false
            ivAnswerTrans.isVisible = false
            transLine.isVisible = false
            tvAnswerTrans.isVisible = false
        }
    }

    /**
     * The answer text is made tappable, and playback is posted so it starts after the text is
     * applied; any translation already present is shown at once.
     */
    fun bindChatInfo(chatInfo: ChatInfo?) {
        mBinding.apply {
            if (chatInfo == null){
                hideAnswerPanel()
                return
            }
            answerLoadingLayout.isVisible = false
            tvChatContent.isVisible = true
            contentLine.isVisible = true
            ivAnswerVoice.isVisible = true
            ivAnswerTrans.isVisible = true
            tvChatContent.apply {
                applyClickableText(this,chatInfo.voice_data.text,getColor(R.color.c_15_000000))
                post {
                    toggleVoicePlay()
                }
            }
            if (chatInfo.voice_data.translate_text.isNotBlank()){
                transLine.isVisible = true
                tvAnswerTrans.isVisible = true
                tvAnswerTrans.text = chatInfo.voice_data.translate_text
                ivAnswerTrans.isSelected = true
            }else{
                transLine.isVisible = false
                tvAnswerTrans.isVisible = false
                ivAnswerTrans.isSelected = false
            }
        }
    }

    /**
     * Closing the panel also cancels a pending ask request and stops playback only if the
     * suggested answer is what is playing.
     */
    fun hideAnswerPanel() {
        mBinding.apply {
            mViewModel.cancelChatAskAnswer()
            chatAnswerLayout.isVisible = false
            tvAskAnswer.isEnabled = true
            if (playingUrl == chatInfo?.voice_data?.voice_url
            ) {
                voicePlayer?.stopAndReset()
                updatePlayingUrl(null)
            }
        }
    }

    /**
     * Speaking is blocked after all tasks complete, and recording starts only once voice
     * permission is granted.
     */
    private fun onSpeakClick() {
        if (allTasksComplete) return
        runWithVoicePermission {
            isTutuMode = false
            startRecord()
        }
    }

    /**
     * Ignored while recording or after completion. The report is sent even if permission is then
     * refused; the popup's discard cancels the clip, and confirm stops it for upload.
     */
    fun onAskTutuClick() {
        if (!VoiceRecorder.isRecording() && !allTasksComplete){
            runWithVoicePermission {
                isTutuMode = true
                VoiceRecorder.cancel()
                startRecord()
                askTutuPopup = AskTutuPopup.create(this, dismissDiscard = {
                    VoiceRecorder.cancel()
                }, sureAction = {
                    VoiceRecorder.stop()
                })
                askTutuPopup?.show()
            }
            App.viewModel.eventReport(if (isScene) Events.CHAT_FREE_TALK_ASK_TUTU_CLICK else Events.CHAT_PLAN_ASK_TUTU_CLICK,reportExtra)
        }

    }

    /**
     * The action runs only through MediaPermissions' callback.
     */
    fun runWithVoicePermission(action: () -> Unit) {
        MediaPermissions.checkVoicePermission(this) {
            action()
        }
    }

    /**
     * Ending the chat uses scheduleId, while reset and delete act on sceneId, each behind a
     * confirmation popup.
     */
    fun showChatSettingPopup() {
        if (settingPopup == null) {
            val isScene = isScene
            val isUserCreatedScene = sceneData?.isUserCreate ?: false
            settingPopup = ChatSettingPopup.create(this, isScene,isUserCreatedScene, updateAction = {
                mViewModel.updateChatSetting(it)
            }, endChatAction = {
                val endChatTitle = getString(R.string.chat_exit_title)
                val endChatTips = getString(R.string.chat_exit_tips)
                CommonPopup.create(this,endChatTitle,endChatTips, rightAction = {
                    mViewModel.endChat(scheduleId)
                }).show()
            }, resetAction = {
                CommonPopup.create(this,"","", "", rightStr = "", rightAction = {
                    mViewModel.resetScene(sceneId)
                    App.viewModel.eventReport(Events.CHAT_FREE_TALK_RESET_SUCCESS,reportExtra)
                }).show()
            }, deleteAction = {
                CommonPopup.create(this,"","", "", rightStr = "", rightAction = {
                    mViewModel.deleteScene(sceneId)
                    App.viewModel.eventReport(Events.CHAT_FREE_TALK_DELETE_SUCCESS,reportExtra)
                }).show()
            })
        }
        settingPopup?.show()
    }

    /**
     * If shown, the translation is hidden; if a translation is cached, it is shown. Otherwise one
     * is requested, and updateTranslate calls this again once it arrives.
     */
    fun toggleTranslate() {
        mBinding.apply {
            if (ivAnswerTrans.isSelected){
                ivAnswerTrans.isSelected = false
            }else if (!chatInfo?.voice_data?.translate_text.isNullOrBlank()){
                ivAnswerTrans.isSelected = true
            }else{
                mViewModel.transContent(chatInfo!!,chatInfo!!.voice_data.text)
            }
            if (ivAnswerTrans.isSelected){
                transLine.isVisible = true
                tvAnswerTrans.isVisible = true
                tvAnswerTrans.text = chatInfo?.voice_data?.translate_text
            }else{
                transLine.isVisible = false
                tvAnswerTrans.isVisible = false
            }
        }
    }

    /**
     * Tips are joined, each followed by its tip_ch in parentheses, e.g. "Say hi(x)". The area is
     * hidden in scenes, when tips are off, or when no task is selected (index -1).
     */
    fun updateTaskTips(){
        if (isScene) return
        mBinding.apply {
            if (userTaskTipsDisplay && currentTaskIndex in currentTaskList.indices){
                val currentTask = currentTaskList[currentTaskIndex]
                val tipsStr = StringBuilder()
                currentTask.tips.forEach { tipsInfo ->
                    if (!tipsStr.isBlank()) tipsStr.append("")
                    tipsStr.append(tipsInfo.tip)
                    if (tipsInfo.tip_ch.isNotBlank()){
                        tipsStr.append("(")
                        tipsStr.append(tipsInfo.tip_ch)
                        tipsStr.append(")")
                    }
                }
                if (tipsStr.isNotBlank()){
                    taskTipsLayout.isVisible = true
                    applyClickableText(tvTaskTips,tipsStr.toString(),getColor(R.color.c_15_000000))
                }else{
                    taskTipsLayout.isVisible = false
                }
            }else{
                taskTipsLayout.isVisible = false
            }
        }
    }

    /**
     * With index 1 of three tasks, the label reads "2/3" and both arrows are enabled. Negative
     * indexes return early, which covers "no unfinished task" from the callers.
     */
    fun showTask(index: Int) {
        if (index<0){
            return
        }
        mBinding.apply {
            currentTaskIndex = index
            val indexText = "${index+1}/${currentTaskList.size}"
            val indexSpannable = SpannableString("" + indexText + "")
            val start = indexSpannable.indexOf(indexText)
            indexSpannable.setSpan(ForegroundColorSpan(getColor(R.color.c_70_000000)), start, start + indexText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            indexSpannable.setSpan(RelativeSizeSpan(1.1428572f), start, start + indexText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvCurrentTaskIndex.text = indexSpannable
            ivTaskPer.isEnabled = index>0
            ivTaskNext.isEnabled = index<currentTaskList.size-1
            val task = currentTaskList[index]
            tvTaskName.isSelected = task.isComplete
            if (task.isComplete){
                SpannableString("${task.description}  ").apply {
                    // The description gets two trailing spaces, and the icon replaces the second
                    // one (from length+1 to length+2), leaving a gap before the icon.
                    setSpan(ImageSpan(taskCompleteIcon!!, ImageSpan.ALIGN_CENTER), task.description.length+1, task.description.length+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvTaskName.text = this
                }
            }else{
                tvTaskName.text = task.description
            }
            // The font shrinks once layout shows the name wrapping to two or more lines.
            with(TextViewHelper) { tvTaskName.whenLaidOut{ lineCount ->
                if (lineCount>=2){
                    tvTaskName.textSize = 15f
                }else{
                    tvTaskName.textSize = 16f
                }
            } }
            updateTaskTips()
        }
    }

    /**
     * nextInt(900000) gives 0..899999; adding 100000 gives a six-digit suffix from 100000 to
     * 999999, appended to the current epoch millis.
     */
    fun generateMessageId(): String {
        return "${System.currentTimeMillis()}${Random().nextInt(900000) + 100000}"
    }

    fun hideForOnlyMessage() {
        if (isOnlyMessage) {
            mBinding.apply {
                ivChatSetting.isVisible = false
                ivAskTutu.isVisible = false
                bottomLayout.isVisible = false
            }
        }
    }

    /**
     * Playback stops before recording so the mic does not pick up the speaker.
     */
    fun startRecord() {
        voicePlayer?.stopAndReset()
        VoiceRecorder.start(this)
    }

    fun reportPlayClick() {
        App.viewModel.eventReport(if (isScene) Events.CHAT_FREE_TALK_PLAY_CLICK else Events.CHAT_PLAN_PLAY_CLICK,reportExtra)
    }

    /**
     * The single placeholder is removed, then re-added at the end with the new role.
     */
    fun showLoadingItem(role:String) {
        removeLoadingItem()
        chatLoadingItem.role = role
        chatAdapter.addModels(listOf(chatLoadingItem))
        scrollToBottom()
    }

    /**
     * Jumps to the last row, then posts a smooth scroll for after the next layout pass.
     */
    fun scrollToBottom() {
        val last = (chatAdapter.models?.size ?: 0) - 1
        if (last >= 0) {
            mBinding.chatRecycler.scrollToPosition(last)
            mBinding.chatRecycler.post { mBinding.chatRecycler.smoothScrollToPosition(last) }
        }
    }

    /**
     * Removes from the backing list directly and notifies the removal, affecting only the first
     * placeholder found.
     */
    fun removeLoadingItem() {
        val position = chatAdapter.models?.indexOfFirst { it is ChatLoading } ?: -1
        if (position >= 0) {
            chatAdapter._data?.removeAt(position)
            chatAdapter.notifyItemRemoved(position)
        }
    }

    /**
     * Ignored in scenes and read-only mode. With task ids [1,2,3] and a live frame [2] where task
     * 2 was open, task 2 is marked complete and completeTaskIndex becomes 1; if several new tasks
     * finish, the last one wins.
     */
    fun updateTaskCompletion(taskIdList:List<Number>, isInit:Boolean) {
        if (isScene || isOnlyMessage ) return
        var completeTaskIndex = -1
        allTasksComplete = false
        currentTaskList.forEachIndexed { index,task ->
            taskIdList.forEach {
                val taskId = it.toInt()
                if (task.task_id == taskId){
                    if (!isInit && !task.isComplete){
                        completeTaskIndex = index
                    }
                    task.isComplete = true
                }
            }
        }
        // An empty task list never counts as complete.
        allTasksComplete = currentTaskList.isNotEmpty() && currentTaskList.none { !it.isComplete }
        updateTaskCompleteUi(completeTaskIndex,isInit)
    }

    /**
     * On first load, shows the first unfinished task. On a live update, it shows the finished task
     * highlighted for two seconds, then the first unfinished one. A frame with only known ids
     * leaves completeTaskIndex at -1, and showTask ignores it.
     */
    fun updateTaskCompleteUi(completeTaskIndex:Int,isInit:Boolean) {
        if (allTasksComplete){
            onTaskAllComplete(isInit)
        }else{
            if (isInit){
                val targetIndex = currentTaskList.indexOfFirst { !it.isComplete }.takeIf { it != -1 } ?: -1
                showTask(targetIndex)
            }else{
                taskCompleteJob = lifecycleScope.launch {
                    showTask(completeTaskIndex)
                    mBinding.taskCompleteChildLayout.isSelected = true
                    delay(2000L)
                    mBinding.taskCompleteChildLayout.isSelected = false
                    val targetIndex = currentTaskList.indexOfFirst { !it.isComplete }.takeIf { it != -1 } ?: -1
                    showTask(targetIndex)
                }
            }
        }
    }

    /**
     * Cancels recording and swaps the task bar for the completion view. Two seconds later
     * allTaskDone is set; on first load with nothing playing, the screen is ready to finish at
     * once, otherwise the next finished chat voice makes it ready.
     */
    fun onTaskAllComplete(isInit:Boolean) {
        VoiceRecorder.cancel()
        App.viewModel.homeNeedScrollCurrentPlanLiveData.value = true
        mBinding.groupTask.isVisible = false
        mBinding.taskCompleteLayout.isVisible = true
        lifecycleScope.launch {
            delay(2000L)
            allTaskDone = true
            if (isInit && voicePlayer?.isPlaying() !=true) {
                readyToFinish = true
            }
            finishStudyIfReady()

        }
    }

    /**
     * Only plan chats lead to the result screen, which receives the schedule id.
     */
    fun finishStudyIfReady() {
        if (!isScene && allTaskDone && readyToFinish && finishGuard.compareAndSet(false, true)) {
            val intent = Intent(this@ChatActivity, StudyResultActivity::class.java)
            intent.putExtra("EXTRA_SCHEDULE_ID", scheduleId)
            startActivity(intent)
            finish()
        }
    }

}
