/*
 * Holds one voice entry as plain strings, and being Serializable lets it pass through Java
 * serialization.
 */
package com.velvavik.kittentalk.data

import java.io.Serializable

data class VoiceOption(
    val voice_id: String,
    val voice_avatar: String,
    val voice_name: String,
    val sex: String,
    val age_group: String,
    val personality: String,
    val voice_data_url: String
) : Serializable
