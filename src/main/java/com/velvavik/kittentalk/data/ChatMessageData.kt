/*
 * Wraps one chat message with its ChatData and optional task, ack, block and reset parts; equality
 * uses only timestamp.
 */
package com.velvavik.kittentalk.data

/**
 * Defines a class which represents the
 * entity of a `chat message`
 */
data class ChatMessageData(
    var seq_id:String,
    var message_id: String = "",
    val message_type:String,
    val chat_data:ChatData,
    val teaching_task: TeachingTask? = null,
    val user_message_ack:ChatAck?=null,
    val chat_block:ChatBlock? = null,
    val reset_free_talk_scene: SceneReset? = null,
    var timestamp:Long,
) {

    /**
     * Equal whenever timestamps match, regardless of every other field.
     */
    override fun equals(other: Any?): Boolean {
        return if (
            other == null || other !is ChatMessageData
        ) false else other.timestamp == this.timestamp
    }

    override fun hashCode(): Int {
        return timestamp.hashCode()
    }

    /**
     * Both flags read send_from; any other sender value makes both false.
     */
    val isMessageSend get() = chat_data.send_from == "user"

    val isTeacher get() = chat_data.send_from == "teacher"
}
