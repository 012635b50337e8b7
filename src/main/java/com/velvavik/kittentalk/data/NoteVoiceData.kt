/*
 * Holds a single voice URL string and nothing else.
 */
package com.velvavik.kittentalk.data

data class NoteVoiceData(
    val voice_url: String
)
