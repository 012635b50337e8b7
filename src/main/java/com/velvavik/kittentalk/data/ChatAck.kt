/*
 * Holds the acknowledgement fields a message can carry as user_message_ack.
 */
package com.velvavik.kittentalk.data

data class ChatAck(
    val seq_id:String,
    val user_id:String,
    val message_id:String
)
