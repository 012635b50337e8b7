/*
 * Carries a message's payload: sender, reply target, chat type and its ChatInfo entries.
 */
package com.velvavik.kittentalk.data

data class ChatData(
    val message_id: String = "",
    val free_talk_scene_id: String = "",
    val plan_schedule_id: Long = 0L,
    val group_id: String = "",
    val chat_type:String,
    val send_from:String,
    val reply_to:String,
    val chat_info_list:List<ChatInfo>
)
