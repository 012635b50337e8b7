/*
 * Holds the signed-in session. The user info and token are stored as JSON in MMKV and mirrored in
 * memory. The user is mirrored in a state flow seeded from storage when the object first loads,
 * and the token in a property filled on first read. Saves and clears update storage and memory
 * together, and a logout message is posted as a one-off event.
 */
package com.velvavik.kittentalk.manager

import android.util.Log
import app.util.toJson
import com.kunminx.architecture.domain.message.MutableResult
import com.kunminx.architecture.domain.message.Result
import com.velvavik.kittentalk.data.TokenInfo
import com.velvavik.kittentalk.data.UserInfo
import com.tencent.mmkv.MMKV
import java.util.concurrent.atomic.AtomicBoolean
import json.GsonHolder
import kotlinx.coroutines.flow.MutableStateFlow

object SessionManager {

    /**
     * Reads and parses the stored user on every access; a parse error is logged and yields null.
     * Its only reader is userFlow's initializer.
     */
    private val cacheUserInfo: UserInfo?
        get() {
            val content = MMKV.mmkvWithID("cache_user_info").decodeString("cache_user_info", "")
            return try {
                GsonHolder.singletonGson.fromJson(
                    content,
                    UserInfo::class.java
                )
            } catch (e: Exception) {
                Log.e("fromJson:${UserInfo::class.java}", "${e.message}")
                null
            }
        }
    val userFlow = MutableStateFlow(cacheUserInfo)
    /**
     * Within this object, refreshing is only ever set to false, by saveToken and resetRefreshing.
     */
    val refreshing = AtomicBoolean(false)
    /**
     * tryEmit on a MutableStateFlow always succeeds and replaces the current value, just as the
     * assignment in clearUserInfo does.
     */
    fun saveUserInfo(userInfo: UserInfo) {
        MMKV.mmkvWithID("cache_user_info").encode("cache_user_info", userInfo.toJson())
        userFlow.tryEmit(userInfo)
    }

    fun clearUserInfo() {
        MMKV.mmkvWithID("cache_user_info").remove("cache_user_info")
        userFlow.value = null
    }


    fun saveToken(token: TokenInfo) {
        refreshing.set(false)
        // The field is set along with storage, so the getter returns it without parsing again.
        tokenInfo = token
        MMKV.defaultMMKV().encode("CACHE_TOKEN_INFO", token.toJson())
    }
    fun resetRefreshing() {
        refreshing.set(false)
    }

    fun clearToken() {
        // With both the field and the key cleared, the next read of tokenInfo goes back to
        // storage.
        tokenInfo = null
        MMKV.defaultMMKV().remove("CACHE_TOKEN_INFO")
    }

    private val mutableLogoutEvent = MutableResult<String>()
    val logoutEvent: Result<String> = mutableLogoutEvent

    fun postLogout(msg: String? = null) {
        // A null message is posted as an empty string.
        mutableLogoutEvent.postValue(msg ?: "")

    }
    var tokenInfo: TokenInfo? = null
        private set
        get() {
        // Storage is read only while the field is null, so after a successful parse later reads
        // come from memory. While nothing parses, every read tries storage again.
        if (field == null) {
            // 内存中没有时从缓存读取
            val content =
                MMKV.defaultMMKV().decodeString("CACHE_TOKEN_INFO", "")
            field = try {
                GsonHolder.singletonGson.fromJson(
                    content,
                    TokenInfo::class.java
                )
            } catch (e: Exception) {
                Log.e("fromJson:${TokenInfo::class.java}", "${e.message}")
                null
            }
        }
        return field
    }
}
