/*
 * Keeps URLs in memory, keyed by the Base64 form of their text, so put, get and remove find an
 * entry only through the same encodeBase64 call.
 */
package com.velvavik.kittentalk.manager

import app.util.ClickDebouncer.encodeBase64
import java.util.HashMap

object UrlCache {
    private val urlMap: HashMap<String, String> = HashMap()
    fun removeUrl(text: String, url: String) {
        urlMap.remove(text.encodeBase64())
    }

    fun putUrl(text: String, url: String) {
        urlMap[text.encodeBase64()] = url
    }

    fun getUrl(text: String): String? {
        return urlMap[text.encodeBase64()]
    }
}
