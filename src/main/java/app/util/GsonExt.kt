/*
 * Serializes any value, null included, to JSON with GsonHolder's shared Gson.
 */
package app.util

import json.GsonHolder

inline fun Any?.toJson(): String {
    return GsonHolder.getSingletonGson().toJson(this)
}
