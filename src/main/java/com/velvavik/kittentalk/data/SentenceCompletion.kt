/*
 * Holds sentence text, voice URL and nested fill positions; only already_in_practice_record can
 * change after construction.
 */
package com.velvavik.kittentalk.data

data class SentenceCompletion(
    val question_description: String,
    val sentence: String,
    val sentence_ch: String,
    val sentence_voice_url: String,
    val fill_position: List<List<Int>>,
    var already_in_practice_record: Boolean,
)
