/*
 * Pairs a data string with a PhoneTic value in one immutable record.
 */
package com.velvavik.kittentalk.data

import com.velvavik.kittentalk.data.enums.PhoneTic

data class VoicePhoneTic(
    val data: String,
    val phoneTic: PhoneTic
)
