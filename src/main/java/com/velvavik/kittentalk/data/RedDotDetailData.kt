/*
 * Pairs a text string with an integer number.
 */
package com.velvavik.kittentalk.data

data class RedDotDetailData(
    val text: String,
    val number: Int
)
