package json

import com.google.gson.Gson

/**
 * The one Gson the app shares. Callers read it as `singletonGson` and as `getSingletonGson()`.
 */
object GsonHolder {
    val singletonGson: Gson by lazy { Gson() }

    @JvmName("singletonGsonOf")
    fun getSingletonGson(): Gson = singletonGson
}
