/*
 * Each save reads the host's stored cookies, merges in the new ones and writes the set back; loads
 * parse the strings again and keep only those that match the request URL.
 */
package com.velvavik.kittentalk.net.http.cookie

import android.content.Context
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Keeps the cookies each host sets, in SharedPreferences so they outlive the process.
 * Expired cookies are dropped when loaded.
 */
class CookieManger(context: Context) : CookieJar {
    private val prefs = context.getSharedPreferences("cookie_prefs", Context.MODE_PRIVATE)

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // A new cookie replaces any stored one with the same name, e.g. stored a and b plus a new
        // b keep a and the new b.
        val kept = load(url).filterNot { old -> cookies.any { it.name == old.name } } + cookies
        prefs.edit().putStringSet(url.host, kept.map { it.toString() }.toSet()).apply()
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> = load(url).filter { it.matches(url) }

    private fun load(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        return prefs.getStringSet(url.host, emptySet()).orEmpty()
            .mapNotNull { Cookie.parse(url, it) }
            .filter { it.expiresAt > now }
    }
}
