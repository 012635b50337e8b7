/*
 * Pairs a sentence string with a second string field, sentence_ch, as one immutable value.
 */
package com.velvavik.kittentalk.data

data class SentencesDetail(
    val sentence: String,
    val sentence_ch: String
)
