/*
 * Decodes each JSON string from the chat flow into ChatMessageData and applies it to ChatActivity
 * according to message_type. Nothing happens while isOnlyMessage is set, and a string that fails
 * to parse is logged and dropped. A chat message must match the activity's scene id in scene mode,
 * or its schedule id otherwise. It is also dropped when a listed model already has the same
 * timestamp. An accepted chat message sets latestMessageId, clears the loading item, starts voice
 * playback when its first entry is voice, and is then appended and scrolled to. The other message
 * types update latestMessageId and hand off to the vip limit popup, the send acknowledgement, a
 * reset that appends a loading item, or task completion.
 */
package com.velvavik.kittentalk.ui.chat

import android.util.Log
import com.velvavik.kittentalk.data.ChatMessageData
import com.velvavik.kittentalk.ui.study.StudyVipLimitPopup
import kotlinx.coroutines.flow.FlowCollector
import json.GsonHolder

class ChatMessageCollector(private val activity: ChatActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if(activity.isOnlyMessage) {
            return
        }
        val messageData = try {
            GsonHolder.getSingletonGson().fromJson(value, ChatMessageData::class.java)
        } catch (e: Exception) {
            Log.e("fromJson:" + ChatMessageData::class.java.toString(), e.message.toString())
            null
        }
        messageData?.let { chatMessageData->
            when(chatMessageData.message_type) {
                "chat" -> {
                    // 如果聊天id不一致，不处理该消息
                    if (activity.isScene) {
                        if (chatMessageData.chat_data.free_talk_scene_id != activity.sceneId) {
                            // This return leaves emit entirely, so a message for another scene or
                            // schedule changes no state, including latestMessageId.
                            return
                        }
                    } else {
                        if (chatMessageData.chat_data.plan_schedule_id != activity.scheduleId) {
                            return
                        }
                    }

                    // Duplicates are matched by timestamp, not message_id, and are dropped before
                    // latestMessageId is updated.
                    val isIdIncluded = activity.chatAdapter.models?.find {
                        it is ChatMessageData && it.timestamp == chatMessageData.timestamp
                    }
                    if (isIdIncluded != null) return

                    activity.latestMessageId = chatMessageData.message_id
                    activity.removeLoadingItem()
                    // Only the first chat_info entry is read, and indexing [0] throws on an empty
                    // list.
                    val chatInfo = chatMessageData.chat_data.chat_info_list[0]
                    when(chatInfo.type) {
                        "voice" -> {
                            activity.playChatVoice(chatMessageData, chatInfo.voice_data.voice_url)
                        }
                    }

                    activity.chatAdapter.addModels(listOf(chatMessageData))
                    activity.scrollToBottom()
                }
                "chat_block" -> {
                    activity.latestMessageId = chatMessageData.message_id
                    // latestMessageId changes for every block, but only the vip_block reason
                    // removes the loading item and opens the limit popup.
                    if(chatMessageData.chat_block?.block_reason == "vip_block") {
                        activity.removeLoadingItem()
                        StudyVipLimitPopup.showChatLimit(activity, chatMessageData.chat_block.vip_block_detail.text)
                    }
                }
                "user_message_ack" -> {
                    activity.latestMessageId = chatMessageData.message_id
                    chatMessageData.user_message_ack?.also {
                        activity.updateChatSendAck(it)
                    }
                }
                "reset_free_talk_scene" -> {
                    activity.latestMessageId = chatMessageData.message_id
                    // The shared loading item is relabeled as npc and appended right after the
                    // reset message, so the list ends with it.
                    activity.chatLoadingItem.role = "npc"
                    activity.chatAdapter.addModels(listOf(chatMessageData, activity.chatLoadingItem))
                    activity.scrollToBottom()
                }
                "teaching_task" -> {
                    // 如果聊天id不一致，不处理该消息
                    if (chatMessageData.teaching_task?.action == "task_finished" && chatMessageData.teaching_task.plan_schedule_id == activity.scheduleId) {
                        // A task_finished message for another schedule, or any other action,
                        // leaves latestMessageId unchanged.
                        activity.latestMessageId = chatMessageData.message_id
                        activity.updateTaskCompletion(chatMessageData.teaching_task.finished_task_id_list, false)
                    }
                }
            }
        }
    }
}
