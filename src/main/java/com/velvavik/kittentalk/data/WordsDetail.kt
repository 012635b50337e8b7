/*
 * Holds an answer string alongside its answer_ch counterpart.
 */
package com.velvavik.kittentalk.data

data class WordsDetail(
    val answer: String,
    val answer_ch: String
)
