/*
 * Groups a page of messages with a has_more flag and practice info.
 */
package com.velvavik.kittentalk.data

data class ChatMessageRsp(
    val has_more:Boolean,
    val message_list:List<ChatMessageData>,
    val chat_practice_info: ChatPracticeInfo
)
