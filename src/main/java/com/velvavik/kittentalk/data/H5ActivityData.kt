/*
 * Describes a web activity entry and can rebuild its entry URL with the current session's access
 * token attached as a query parameter.
 */
package com.velvavik.kittentalk.data

import android.net.Uri
import com.velvavik.kittentalk.manager.SessionManager

data class H5ActivityData(
    val name: String,
    val entry_image: String,
    val entry_url: String,
    val activity_end_timestamp: Long?,
    val activity_end_display: String?,
) {
    fun appendAccessTokenSafely(): String {
        val builder = Uri.parse(entry_url).buildUpon()
        // With no token info an empty access_token parameter is still appended, and any existing
        // one stays.
        return builder.appendQueryParameter(
            "access_token",
            SessionManager.tokenInfo?.access_token ?: ""
        ).build().toString()
    }
}
