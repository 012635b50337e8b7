/*
 * Holds five required on/off chat practice settings, none of which has a default value.
 */
package com.velvavik.kittentalk.data

data class ChatPracticePreference(
    val teacher_chinese_default: Boolean,
    val show_voice_text_default: Boolean,
    val chinese_translate_default: Boolean,
    val user_reply_correction: Boolean,
    val user_task_tips_display: Boolean
)
