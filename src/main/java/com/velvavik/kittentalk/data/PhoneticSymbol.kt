/*
 * Holds three phonetic spellings, ph_am, ph_en and ph_other, as separate strings.
 */
package com.velvavik.kittentalk.data

data class PhoneticSymbol (
    val ph_am: String,
    val ph_en: String,
    val ph_other: String,
)
