/*
 * Holds a voice clip's text, audio URL and correction, with mutable translation, record and
 * display flags; nullable flags keep null apart from explicit true or false.
 */
package com.velvavik.kittentalk.data

data class VoiceData(
    val text: String,
    var translate_text: String = "",
    val voice_url: String,
    var already_in_practice_record: Boolean = false,
    val need_correction: Boolean,
    val correction_text: String,
    val correction_comment: String,
    var hasShowCorrection: Boolean = false,
    var isShowTrans: Boolean? = null,
    var isShowText: Boolean? = null
)
