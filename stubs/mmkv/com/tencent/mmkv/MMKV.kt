package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import java.io.File

/**
 * Stand-in for Tencent MMKV (com.tencent:mmkv). The served AAR keeps its stores in native
 * libmmkv.so, built for Android devices, which cannot load on this JVM host. Here each store
 * (the default one and each mmkvWithID id) is one SharedPreferences file of the host, written
 * at once, so values last across a restart of the app. Only the members the app calls.
 */
class MMKV private constructor(private val prefs: SharedPreferences) {

    companion object {
        private const val DEFAULT_MMAP_ID = "mmkv.default"
        private var appContext: Context? = null

        /** Must run before any store is opened; returns the root folder, as MMKV does. */
        @JvmStatic
        fun initialize(context: Context): String {
            appContext = context.applicationContext ?: context
            return File(context.filesDir, "mmkv").path
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID(DEFAULT_MMAP_ID)

        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV {
            val context = appContext ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return MMKV(context.getSharedPreferences(mmapID, Context.MODE_PRIVATE))
        }
    }

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun decodeString(key: String): String? = prefs.getString(key, null)

    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun remove(key: String): MMKV {
        prefs.edit().remove(key).commit()
        return this
    }
}
