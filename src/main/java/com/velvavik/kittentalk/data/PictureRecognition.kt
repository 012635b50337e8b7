/*
 * Describes one picture question: its text, an image URL, the answer in two forms and a voice URL
 * for the answer.
 */
package com.velvavik.kittentalk.data

/**
 * Only already_in_practice_record is a var, so that flag can change after construction while every
 * other field stays fixed.
 */
data class PictureRecognition(
    val question_description: String,
    val image_url: String,
    val answer: String,
    val answer_ch: String,
    val answer_voice_url: String,
    var already_in_practice_record: Boolean,
)
