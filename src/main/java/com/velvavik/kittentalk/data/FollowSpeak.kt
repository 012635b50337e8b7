/*
 * Describes one sentence prompt and its voice URL; only already_in_practice_record can change
 * after creation.
 */
package com.velvavik.kittentalk.data

data class FollowSpeak(
    val question_description: String,
    val sentence: String,
    val sentence_voice_url: String,
    val sentence_ch: String,
    var already_in_practice_record: Boolean
)
