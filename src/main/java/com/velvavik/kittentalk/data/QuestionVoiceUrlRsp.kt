/*
 * Pairs a voice URL string with its text string.
 */
package com.velvavik.kittentalk.data

data class QuestionVoiceUrlRsp(
    val voice_url: String,
    val text: String
)
