/*
 * Holds a base64-encoded voice clip and its media format for upload; only these two fields lack
 * defaults.
 */
package com.velvavik.kittentalk.data.request

data class ChatVoiceUploadReq(   // 语音上传请求
    val free_talk_scene_id : String? = null,// 自由聊天场景ID
    val media_format : String,
    val base64_voice_data : String,
    val with_url : Boolean = true
)
