package com.velvavik.kittentalk.data.request

// 个人偏好设置
data class ChatPracticePreference(
    val teacher_chinese_default: Boolean?  = null,
    val show_voice_text_default : Boolean? = null,
    val chinese_translate_default : Boolean? = null,
    val user_reply_correction : Boolean? = null,
    val user_task_tips_display : Boolean? = null
)
