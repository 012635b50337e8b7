package com.velvavik.kittentalk.data.request

/// 获取自由聊天历史记录请求
data class ChatMessageReq(
    var free_talk_scene_id: String = "",
    var oldest_message_id : String? = null,
    var size : Int = 10,
    var include_chat_practice_info : Boolean = true,
    var schedule_id: Long? = null,
    var only_chat_message:Boolean? = null,
    var plan_id:String?=null,
)
