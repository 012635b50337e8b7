package com.velvavik.kittentalk.data

/**
 * One word form of a translated word: its kind (the key of TranslateInfo.exchange) and its forms.
 */
data class ExchangeData(
    val key: String,
    val value: List<String>,
) {
    /** The forms joined the way PartData joins its meanings. */
    val exchangeStr: String
        get() = value.joinToString("；")
}
