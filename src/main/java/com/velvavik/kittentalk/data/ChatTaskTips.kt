/*
 * Pairs a tip string with its tip_ch string; both are required.
 */
package com.velvavik.kittentalk.data

data class ChatTaskTips(
    val tip: String,
    val tip_ch: String
)
