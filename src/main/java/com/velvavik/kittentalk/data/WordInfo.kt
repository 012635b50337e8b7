/*
 * Pairs a word's text with its TranslateInfo in one immutable record.
 */
package com.velvavik.kittentalk.data

data class WordInfo(
    val text: String,
    val translate_info: TranslateInfo
)
