/*
 * Renders a chat conversation in a RecyclerView through the BRV BindingAdapter: each model type
 * (ChatMessageData, String, ChatLoading, ChatStartData) is mapped to a layout, and onBind fills
 * the matching binding and wires taps to the lambdas passed into the constructor. The adapter does
 * no playback, translation or networking itself; it only sets view state and writes the
 * per-message VoiceData flags isShowText, isShowTrans and hasShowCorrection. Those flags live on
 * the model, so they survive rebinds and recycled views. Callers share state through playingUrl,
 * showSplitLine and setNpcDetail, and refresh a single row with notifyItemChanged and one of the
 * four string payloads handled in onPayload. Setting defaults are read from the current user held
 * by SessionManager.
 */
package com.velvavik.kittentalk.ui.chat

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.drake.brv.BindingAdapter
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.data.ChatLoading
import com.velvavik.kittentalk.data.ChatMessageData
import com.velvavik.kittentalk.data.ChatPracticePreference
import com.velvavik.kittentalk.data.ChatStartData
import com.velvavik.kittentalk.data.NpcDetail
import com.velvavik.kittentalk.data.VoiceData
import com.velvavik.kittentalk.databinding.AdapterChatItemLeftBinding
import com.velvavik.kittentalk.databinding.AdapterChatItemLoadingLeftBinding
import com.velvavik.kittentalk.databinding.AdapterChatItemLoadingRightBinding
import com.velvavik.kittentalk.databinding.AdapterChatItemRightBinding
import com.velvavik.kittentalk.databinding.AdapterChatItemStartBinding
import com.velvavik.kittentalk.databinding.AdapterChatItemStartSceneBinding
import com.velvavik.kittentalk.databinding.AdapterChatItemSystemBinding
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.view.ClickNoRepeatSpan
import com.velvavik.kittentalk.view.span.CustomChatSpan
import app.util.ClickDebouncer.setDebounceClickListener
import app.util.ImageLoader.loadImage

/**
 * Every constructor parameter is a callback: the adapter decides when each one fires but not what
 * it does, and most of them receive the tapped row's ChatMessageData. SetTextI18n is suppressed
 * for the concatenated role labels and correction text set below.
 */
@SuppressLint("SetTextI18n")
class ChatAdapter(
    val playVoice: (ChatMessageData, String) -> Unit,
    val stopVoice: (ChatMessageData) -> Unit,
    val transContent: (ChatMessageData, String) -> Unit,
    val transWords: (String) -> Unit,
    val noteChange: (ChatMessageData, String, Boolean) -> Unit,
    val retrySendMessage: (ChatMessageData) -> Unit,
    val correctionClick: () -> Unit,
    val showTransReport: () -> Unit,
    val showVoiceTextReport: () -> Unit,
) : BindingAdapter() {

    /**
     * When true, left and right message rows draw splitLineView if the next row is a
     * ChatMessageData with a different plan_schedule_id. The next model is read only at bind time,
     * so changing this flag or appending rows takes effect only on rows that are rebound.
     */
    var showSplitLine: Boolean = false

    /**
     * Supplies the NPC name for the start row and the avatar for non-teacher left rows and
     * non-tutu loading rows.
     */
    private var npcDetail: NpcDetail? = null

    /**
     * Nothing in this class assigns it. The caller sets it and then sends NOTIFY_CHAT_VOICE_PLAY
     * or rebinds, and ivVoice is selected on each row whose voice_url equals it. Tap handlers read
     * it at tap time, so a tap on the matching row calls stopVoice and a tap on any other row
     * calls playVoice.
     */
    var playingUrl: String? = null

    /**
     * Only stores the value; rows that are already bound keep their old avatar and name until they
     * are rebound.
     */
    fun setNpcDetail(npcDetail: NpcDetail) {
        this.npcDetail = npcDetail
    }

    init {
        // A reset_free_talk_scene message uses the system layout whatever its direction; otherwise
        // isMessageSend chooses the right or the left bubble.
        addType<ChatMessageData> {
            if (this.message_type == "reset_free_talk_scene") {
                R.layout.adapter_chat_item_system
            } else if (this.isMessageSend) {
                R.layout.adapter_chat_item_right
            } else {
                R.layout.adapter_chat_item_left
            }
        }
        // Plain String models share the system layout, and the system branch of onBind sets no
        // data on it.
        addType<String> {
            R.layout.adapter_chat_item_system
        }
        // Role "user" gets the right placeholder and every other role the left one; the left bind
        // then treats "tutu" separately.
        addType<ChatLoading> {
            if (role == "user") {
                R.layout.adapter_chat_item_loading_right
            } else {
                R.layout.adapter_chat_item_loading_left
            }
        }
        // isScene selects the layout that shows sceneData's roles and description; the other
        // layout shows only the NPC name.
        addType<ChatStartData> {
            if (isScene) {
                R.layout.adapter_chat_item_start_scene
            } else {
                R.layout.adapter_chat_item_start
            }
        }
        // Each payload string refreshes one piece of a row that is already bound. Every branch
        // first asks getBindingOrNull for the binding class it expects, so a payload sent to a row
        // with another layout does nothing, and unknown payload strings match no branch and are
        // ignored.
        onPayload { payloads ->
            payloads.forEach {
                when (it) {
                    "NOTIFY_CHAT_SHOW_TRANS" -> {
                        // This payload only opens the translation, filling it from the current
                        // translate_text; it never closes it.
                        val binding = getBindingOrNull<AdapterChatItemLeftBinding>()
                        if (binding != null) {
                            val messageData = getModel<ChatMessageData>()
                            val voiceData =
                                messageData.chat_data.chat_info_list[0].voice_data
                            setTransVisible(binding, true, voiceData)
                        }
                    }

                    "NOTIFY_CHAT_STATUS" -> {
                        // Re-runs the send and correction status logic, for example once the
                        // 5-second send window has passed or after the correction icon is tapped.
                        val binding = getBindingOrNull<AdapterChatItemRightBinding>()
                        if (binding != null) {
                            val messageData = getModel<ChatMessageData>()
                            updateSendStatus(binding, messageData)
                        }

                    }

                    "NOTIFY_CHAT_VOICE_PLAY" -> {
                        // Both bubble kinds are tried because a voice message can sit on either
                        // side; only the binding that matches this row's layout is non-null.
                        val leftBinding = getBindingOrNull<AdapterChatItemLeftBinding>()
                        if (leftBinding != null) {
                            val messageData = getModel<ChatMessageData>()
                            val voiceData =
                                messageData.chat_data.chat_info_list[0].voice_data
                            leftBinding.ivVoice.isSelected = voiceData.voice_url == playingUrl
                        }
                        val rightBinding = getBindingOrNull<AdapterChatItemRightBinding>()
                        if (rightBinding != null) {
                            val messageData = getModel<ChatMessageData>()
                            val voiceData =
                                messageData.chat_data.chat_info_list[0].voice_data
                            rightBinding.ivVoice.isSelected = voiceData.voice_url == playingUrl
                        }
                    }

                    "NOTIFY_CHAT_NOTE_STATUS" -> {
                        // The adapter never changes already_in_practice_record itself, so the icon
                        // follows only the value the caller has put on the model before sending
                        // this payload.
                        val leftBinding = getBindingOrNull<AdapterChatItemLeftBinding>()
                        if (leftBinding != null) {
                            val messageData = getModel<ChatMessageData>()
                            val voiceData =
                                messageData.chat_data.chat_info_list[0].voice_data
                            leftBinding.ivNote.isSelected = voiceData.already_in_practice_record
                        }
                        val rightBinding = getBindingOrNull<AdapterChatItemRightBinding>()
                        if (rightBinding != null) {
                            val messageData = getModel<ChatMessageData>()
                            val voiceData =
                                messageData.chat_data.chat_info_list[0].voice_data
                            rightBinding.ivNote.isSelected = voiceData.already_in_practice_record
                        }

                    }
                }
            }
        }
        // Dispatches on the layout id chosen in addType, so every layout returned there needs a
        // matching branch here.
        onBind {
            when (itemViewType) {
                R.layout.adapter_chat_item_start -> {
                    val binding = getBindingOrNull<AdapterChatItemStartBinding>()
                    if (binding != null) {
                        // While npcDetail is still null, the format argument for the name is null.
                        binding.tvStart.text = context.getString(
                            R.string.chat_start_name,
                            npcDetail?.npc_name
                        )
                    }
                }

                R.layout.adapter_chat_item_start_scene -> {
                    val binding = getBindingOrNull<AdapterChatItemStartSceneBinding>()
                    if (binding != null) {
                        val model = getModel<ChatStartData>()
                        // sceneData is nullable; when it is absent the string template writes the
                        // literal null after each role prefix.
                        binding.tvAiRole.text = "AI角色: ${model.sceneData?.ai_role}"
                        binding.tvMeRole.text = "你的角色: ${model.sceneData?.user_role}"
                        binding.tvSceneDesc.text = model.sceneData?.scene_description
                    }
                }

                R.layout.adapter_chat_item_left -> {
                    val binding = getBindingOrNull<AdapterChatItemLeftBinding>()
                    if (binding != null) {
                        val messageData = getModel<ChatMessageData>()
                        val chatInfo =
                            messageData.chat_data.chat_info_list[0]
                        if (showSplitLine) {
                            // Looks one row ahead. For example, with rows whose plan_schedule_id
                            // values are 3, 3 and 4, only the second row shows the line. A last
                            // row, or a row followed by a model that is not a message, never shows
                            // it.
                            val nextData = models?.getOrNull(layoutPosition + 1) as? ChatMessageData
                            binding.splitLineView.isVisible = if (nextData != null) {
                                //换schedule不同,显示
                                nextData.chat_data.plan_schedule_id != messageData.chat_data.plan_schedule_id
                            } else {
                                false
                            }
                        } else {
                            binding.splitLineView.isGone = true
                        }
                        // Teacher messages get a fixed local avatar and the tutu bubble
                        // background; all other left messages use the NPC avatar and the default
                        // background.
                        if (messageData.isTeacher) {
                            //老师
                            binding.ivHead.setImageResource(R.drawable.ic_new_user_setup_tutu)
                            binding.messageContentLayout.setBackgroundResource(R.drawable.chat_item_left_tutu_bg_shape)
                        } else {
                            //npc
                            binding.ivHead.loadImage(npcDetail?.npc_avatar)
                            binding.messageContentLayout.setBackgroundResource(R.drawable.chat_item_left_bg_shape)
                        }

                        // Text-type messages show text_data without a mask and hide the voice
                        // menu, the note button and the translation views.
                        if (chatInfo.type == "text") {
                            binding.tvChatContent.setText(chatInfo.text_data?.text)
                            binding.tvChatContent.showMaskLayer(false)
                            binding.groupMenu.isGone = true
                            binding.ivNote.isGone = true
                            binding.transLine.isGone = true
                            binding.tvTrans.isGone = true
                        } else {
                            //语音
                            val voiceData =
                                messageData.chat_data.chat_info_list[0].voice_data
                            binding.groupMenu.isVisible = true
                            binding.tvChatContent.setMaskColor(
                                if (messageData.isTeacher) {
                                    context.getColor(R.color.c_F0DE9B)
                                } else {
                                    context.getColor(R.color.c_10_000000)
                                }
                            )
                            // The transcript gets an underline and a tap span on each Latin word;
                            // the left bubble passes c_15_000000 as the underline colour and the
                            // right bubble passes c_30_ffffff.
                            highlightWords(
                                binding.tvChatContent, voiceData.text,
                                context.getColor(R.color.c_15_000000),
                                voiceData
                            )
                            // Teacher voice messages have no note button.
                            if (messageData.isTeacher) {
                                //收藏按钮，老师为空
                                binding.ivNote.isGone = true
                            } else {
                                binding.ivNote.isVisible = true
                                binding.ivNote.isSelected = voiceData.already_in_practice_record
                                // noteChange receives the already_in_practice_record value as it
                                // is at tap time, not as it was at bind time.
                                binding.ivNote.setDebounceClickListener {
                                    noteChange(
                                        messageData,
                                        voiceData.text,
                                        voiceData.already_in_practice_record
                                    )
                                }
                            }
                            binding.ivVoice.isSelected = voiceData.voice_url == playingUrl
                            // isShowText is resolved only once per message, from
                            // show_voice_text_default, and then cached on the VoiceData, so later
                            // rebinds keep the user's toggle instead of reading the setting again;
                            // with no user or no preference it becomes false.
                            if (voiceData.isShowText == null) {
                                val chatSetting = getChatSetting()
                                voiceData.isShowText = chatSetting.let {
                                    it != null && it.show_voice_text_default
                                }
                            }
                            // The negation turns the mask on when text is not to be shown.
                            // setTextVisible then writes the same value back into isShowText, so
                            // the flag is unchanged.
                            setTextVisible(binding, voiceData.isShowText != true, voiceData)

                            // The translation starts open only if translate_text is already
                            // non-blank and chinese_translate_default is on; a blank
                            // translate_text gives false whatever the setting says.
                            if (voiceData.isShowTrans == null) {
                                val chatSetting = getChatSetting()
                                voiceData.isShowTrans =
                                    voiceData.translate_text.isNotBlank() && chatSetting.let {
                                        it != null && it.chinese_translate_default
                                    }
                            }
                            setTransVisible(binding, voiceData.isShowTrans == true, voiceData)
                            //语音播放
                            binding.ivVoice.setDebounceClickListener {
                                // playingUrl is read inside the lambda, so the choice between stop
                                // and play reflects the state at tap time.
                                if (voiceData.voice_url == playingUrl) {
                                    stopVoice(messageData)
                                } else {
                                    playVoice(
                                        messageData,
                                        voiceData.voice_url
                                    )
                                }
                            }
                            // If the text is currently shown, the mask goes back on; otherwise the
                            // mask is removed and showVoiceTextReport fires, so the report is sent
                            // only when the text is revealed.
                            binding.ivLayer.setDebounceClickListener {
                                //语音遮罩/文字 开关
                                if (voiceData.isShowText == true) {
                                    setTextVisible(binding, true, voiceData)
                                } else {
                                    setTextVisible(binding, false, voiceData)
                                    showVoiceTextReport.invoke()
                                }
                            }
                            // Closing hides the translation at once. Opening either shows the
                            // cached translate_text or calls transContent to fetch it, and
                            // showTransReport fires on every attempt to open, including a fetch.
                            binding.ivTrans.setDebounceClickListener {
                                //显示翻译 开关
                                if (voiceData.isShowTrans == true) {
                                    setTransVisible(binding, false, voiceData)
                                } else {
                                    // In the fetch case isShowTrans stays false and the views do
                                    // not change; the NOTIFY_CHAT_SHOW_TRANS payload is the path
                                    // that opens them afterwards.
                                    if (voiceData.translate_text.isBlank()) {
                                        //先获取翻译
                                        transContent(
                                            messageData,
                                            voiceData.text
                                        )
                                    } else {
                                        setTransVisible(binding, true, voiceData)
                                    }
                                    showTransReport.invoke()
                                }
                            }
                        }
                    }
                }

                R.layout.adapter_chat_item_right -> {
                    val binding = getBindingOrNull<AdapterChatItemRightBinding>()
                    if (binding != null) {
                        val messageData = getModel<ChatMessageData>()
                        val voiceData =
                            messageData.chat_data.chat_info_list[0].voice_data

                        if (showSplitLine) {
                            val nextData = models?.getOrNull(layoutPosition + 1) as? ChatMessageData
                            binding.splitLineView.isVisible = if (nextData != null) {
                                //换schedule不同,显示
                                nextData.chat_data.plan_schedule_id != messageData.chat_data.plan_schedule_id
                            } else {
                                false
                            }
                        } else {
                            binding.splitLineView.isGone = true
                        }
                        // This branch has no check on the message type: it always reads
                        // chat_info_list[0].voice_data and binds the message as voice.
                        highlightWords(
                            binding.tvChatContent, voiceData.text, context.getColor(R.color.c_30_ffffff),
                            voiceData
                        )
                        // The avatar comes from the current session user and falls back to an
                        // empty string when there is none.
                        binding.ivHead.loadImage(SessionManager.userFlow.value?.user_avatar ?: "")
                        // updateSendStatus can return early, but that skips only its own remaining
                        // steps; the handlers set below are still attached.
                        updateSendStatus(binding, messageData)

                        // Sent messages default to text shown. This branch sets no mask, but the
                        // flag still gates word taps in highlightWords.
                        if (voiceData.isShowText == null) {
                            voiceData.isShowText = true
                        }
                        binding.ivVoice.isSelected = voiceData.voice_url == playingUrl
                        binding.ivNote.isSelected = voiceData.already_in_practice_record
                        //语音播放
                        binding.ivVoice.setDebounceClickListener {
                            if (voiceData.voice_url == playingUrl) {
                                stopVoice(messageData)
                            } else {
                                playVoice(
                                    messageData,
                                    voiceData.voice_url
                                )
                            }
                        }
                        binding.ivNote.setDebounceClickListener {
                            noteChange(
                                messageData,
                                voiceData.text,
                                voiceData.already_in_practice_record
                            )

                        }
                    }
                }

                // System rows get no data from this branch.
                R.layout.adapter_chat_item_system -> {
                    getBindingOrNull<AdapterChatItemSystemBinding>()
                }

                // User placeholders use the session avatar and white-based dot colours; the left
                // placeholder uses black-based ones.
                R.layout.adapter_chat_item_loading_right -> {
                    val binding = getBindingOrNull<AdapterChatItemLoadingRightBinding>()
                    if (binding != null) {
                        binding.ivHead.loadImage(SessionManager.userFlow.value?.user_avatar ?: "")
                        binding.chatLoadingView.setColors(
                            listOf(
                                context.getColor(R.color.white),
                                context.getColor(R.color.c_65_ffffff),
                                context.getColor(R.color.c_30_ffffff)
                            )
                        )
                    }
                }

                R.layout.adapter_chat_item_loading_left -> {
                    val binding = getBindingOrNull<AdapterChatItemLoadingLeftBinding>()
                    if (binding != null) {
                        val chatLoading = getModel<ChatLoading>()
                        // The "tutu" role takes the same avatar and background as teacher rows in
                        // left messages; any other role uses the NPC avatar.
                        if (chatLoading.role == "tutu") {
                            binding.ivHead.setImageResource(R.drawable.ic_new_user_setup_tutu)
                            binding.messageContentLayout.setBackgroundResource(R.drawable.chat_item_left_tutu_bg_shape)
                        } else {
                            binding.ivHead.loadImage(npcDetail?.npc_avatar ?: "")
                            binding.messageContentLayout.setBackgroundResource(R.drawable.chat_item_left_bg_shape)
                        }
                        binding.chatLoadingView.setColors(
                            listOf(
                                context.getColor(R.color.black),
                                context.getColor(R.color.c_65_000000),
                                context.getColor(R.color.c_30_000000)
                            )
                        )
                    }
                }
            }
        }
    }


    private fun highlightWords(
        textView: TextView,
        content: String,
        underLineColor: Int,
        chatData: VoiceData
    ) {
        val spannableString = SpannableString(content)
        var regex = Regex("[a-zA-Z]+")
        // Iterate through matches of the regex expression
        var result = regex.find(content)
        while (result != null) {
            val start = result.range.first
            val end = result.range.last + 1  // Add one to include the last character

            // Extract the matched word
            val matchedWord = content.substring(start, end)

            // Underline the word and make it clickable
            spannableString.setSpan(
                CustomChatSpan(underLineColor),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ClickNoRepeatSpan {
                    if (chatData.isShowText == true) {
                        transWords(matchedWord)
                    }
                },
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Move to the next match
            result = result.next()
        }


        // Make the TextView clickable
        textView.movementMethod = LinkMovementMethod.getInstance()

        // Set the SpannableString to the TextView
        textView.text = spannableString


    }

    /**
     * Writes the view and the model flag together so the choice survives rebinds. isShow true
     * means mask on: showMaskLayer(true), ivLayer unselected and isShowText false. false removes
     * the mask, selects ivLayer and sets isShowText true.
     */
    private fun setTextVisible(binding: AdapterChatItemLeftBinding, isShow: Boolean, chatData: VoiceData) {
        if (isShow) {
            binding.tvChatContent.showMaskLayer(true)
            binding.ivLayer.isSelected = false
            chatData.isShowText = false
        } else {
            binding.tvChatContent.showMaskLayer(false)
            binding.ivLayer.isSelected = true
            chatData.isShowText = true
        }
    }

    /**
     * Keeps ivTrans's selection, the translation views and isShowTrans in step. Opening copies
     * translate_text as it is now, so a translation fetched later appears only after another call
     * with true.
     */
    private fun setTransVisible(binding: AdapterChatItemLeftBinding, isShow: Boolean, chatData: VoiceData) {
        if (isShow) {
            binding.ivTrans.isSelected = true
            binding.transLine.isVisible = true
            binding.tvTrans.isVisible = true
            binding.tvTrans.text = chatData.translate_text
            chatData.isShowTrans = true
        } else {
            binding.ivTrans.isSelected = false
            binding.transLine.isGone = true
            binding.tvTrans.isGone = true
            chatData.isShowTrans = false
        }
    }

    /**
     * Sets the right bubble's spinner, status icon and correction tip from message_id, timestamp,
     * need_correction, hasShowCorrection and the user_reply_correction setting. Each path sets the
     * visibility of each of these views it relies on, which matters because recycled views keep
     * the state of the previous binding.
     */
    private fun updateSendStatus(binding: AdapterChatItemRightBinding, messageData: ChatMessageData) {
        val voiceData =
            messageData.chat_data.chat_info_list[0].voice_data
        // A blank message_id marks a message that is not yet confirmed. Its age is measured only
        // when this runs: for example, at 3000 ms after timestamp the spinner shows, and nothing
        // switches it to retry until a rebind or a NOTIFY_CHAT_STATUS payload arrives after the
        // 5000 ms mark.
        if (messageData.message_id.isBlank()) {
            //尚未发送成功
            if (System.currentTimeMillis() - messageData.timestamp >= 5 * 1000) {
                //超时了，显示重试按钮
                binding.messageLoading.isGone = true
                binding.ivMessageStatus.isVisible = true
                binding.ivMessageStatus.setImageResource(R.drawable.ic_chat_msg_send_retry)
                binding.ivMessageStatus.setDebounceClickListener {
                    retrySendMessage(messageData)
                }
            } else {
                //未超时，显示loading
                binding.messageLoading.isVisible = true
                binding.ivMessageStatus.isGone = true
            }
            //修正文本
            if (voiceData.need_correction) {
                // The tip shows if the correction was already revealed or user_reply_correction is
                // on; a missing user or preference counts as off.
                val chatSetting = getChatSetting()
                if (!voiceData.hasShowCorrection) {
                    //不要显示正确答案
                    if (chatSetting == null || !chatSetting.user_reply_correction) {
                        // Hides tvCorrectionTips and returns, so the correction stays
                        // hidden until it is revealed or the setting is on.
                        binding.tvCorrectionTips.isGone = true
                        return
                    }
                }
                binding.tvCorrectionTips.isVisible = true
                binding.tvCorrectionTips.text = "\"${voiceData.correction_text}\"${voiceData.correction_comment}"
            } else {
                binding.tvCorrectionTips.isGone = true
            }
        } else {
            // Confirmed messages never show the spinner; the status icon now reflects the
            // correction state instead of retry.
            binding.messageLoading.isGone = true
            val voiceData =
                messageData.chat_data.chat_info_list[0].voice_data
            if (voiceData.need_correction) {
                if (!voiceData.hasShowCorrection) {
                    //不要显示正确答案
                    val chatSetting = getChatSetting()
                    // While the correction is hidden, the status icon becomes a tap target showing
                    // ic_chat_no_correction in place of the success mark.
                    if (chatSetting == null || !chatSetting.user_reply_correction) {
                        binding.ivMessageStatus.isVisible = true
                        binding.ivMessageStatus.setImageResource(R.drawable.ic_chat_no_correction)
                        binding.tvCorrectionTips.isGone = true
                        binding.ivMessageStatus.setDebounceClickListener {
                            // Marks the correction as revealed on the model, then refreshes only
                            // the status through the payload path, which now takes the visible-tip
                            // branch. An index of -1, meaning the row is no longer in models,
                            // skips the refresh, but correctionClick still fires.
                            voiceData.hasShowCorrection = true
                            val index = models?.indexOf(messageData) ?: -1
                            if (index >= 0) {
                                notifyItemChanged(index, "NOTIFY_CHAT_STATUS")
                            }
                            correctionClick.invoke()
                        }
                        // Returns so the lines below, which hide ivMessageStatus and show the tip,
                        // do not undo this state.
                        return
                    }
                }
                binding.ivMessageStatus.isGone = true
                binding.tvCorrectionTips.isVisible = true
                binding.tvCorrectionTips.text = "\"${voiceData.correction_text}\"${voiceData.correction_comment}"
            } else {
                binding.tvCorrectionTips.isGone = true
                // Replies to the teacher get no status icon; other replies get the success mark.
                if (messageData.chat_data.reply_to == "teacher") {
                    binding.ivMessageStatus.isGone = true
                } else {
                    binding.ivMessageStatus.isVisible = true
                    binding.ivMessageStatus.setImageResource(R.drawable.ic_chat_answer_success)
                }
                // Clears any retry or reveal listener left on this view by an earlier binding.
                binding.ivMessageStatus.setOnClickListener(null)
            }
        }
    }

    /**
     * Returns null when there is no current user or no preference; every caller treats null as the
     * setting being off.
     */
    private fun getChatSetting(): ChatPracticePreference? {
        return SessionManager.userFlow.value?.chat_practice_preference
    }
}
