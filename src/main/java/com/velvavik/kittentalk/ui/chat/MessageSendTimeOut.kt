/*
 * After five seconds, if message_id is still blank, the message's row is redrawn with the status
 * payload; a row no longer in the list is skipped.
 */
package com.velvavik.kittentalk.ui.chat

import com.velvavik.kittentalk.data.ChatMessageData
import kotlinx.coroutines.delay

suspend fun ChatActivity.messageSendTimeOut(chatData: ChatMessageData) {
    delay(5000)
    if(chatData.message_id.isBlank()) {
        chatAdapter.models?.indexOf(chatData)?.also {
            if(it >= 0) {
                chatAdapter.notifyItemChanged(it, "NOTIFY_CHAT_STATUS")
            }
        }
    }
}
