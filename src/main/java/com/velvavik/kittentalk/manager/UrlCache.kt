package com.velvavik.kittentalk.manager

import app.util.ClickDebouncer
import java.util.HashMap

object UrlCache {
    /**
     * Keys are the encodeBase64 form of the text, not the raw text.
     */
    private val urlMap: HashMap<String, String> = HashMap()
    fun removeUrl(text: String, url: String) {
        urlMap.remove(ClickDebouncer.instance.encodeBase64(text))
    }

    fun getUrl(text: String): String? {
        return urlMap[ClickDebouncer.instance.encodeBase64(text)]
    }
}
