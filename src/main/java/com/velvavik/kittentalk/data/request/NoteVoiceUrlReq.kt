package com.velvavik.kittentalk.data.request

/**
 * 단어(문장) 발음 요청 데이터
 */

data class NoteVoiceUrlReq(
    val content: String,
    val phonetic: String,
    val with_url: Boolean = true
)
