package com.velvavik.kittentalk.ui.chat

/**
 * A WebSocket frame as ChatActivity reads it: the frame type and its payload, itself a JSON string.
 * Frames that ChatMessageCollector reads carry a message_type and no type.
 */
data class ChatSocketMsg(
    val type: String?,
    val data: String
)
