/*
 * Describes one entry of a chat: a type, voice data and optional text.
 */
package com.velvavik.kittentalk.data

data class ChatInfo(
    val type:String,
    val voice_data: VoiceData,
    val text_data:TextData?=null
)
