/*
 * Holds a translation result and derives two views from it on demand: the exchange map as
 * ExchangeData entries and a short fold description.
 */
package com.velvavik.kittentalk.data

data class TranslateInfo(
    val content: String,
    val phonetic_symbol: PhoneticSymbol,
    val parts: List<PartData>,
    val exchange: Map<String, List<String>>,
    var already_in_practice_record: Boolean
) {
    /**
     * Rebuilt on every access, in the map's own iteration order.
     */
    val exchangeDataList: List<ExchangeData> get() {
        val list = ArrayList<ExchangeData>()
        exchange.forEach {
            list.add(ExchangeData(it.key, it.value))
        }
        return list
    }

    /**
     * With no parts, falls back to an empty label paired with the full content.
     */
    val foldDesc: Pair<String, String> get() {
        if (parts.isNotEmpty()) {
            return Pair(parts.first().part, parts.first().partMeansStr)
        }
        return Pair("", content)
    }
}
