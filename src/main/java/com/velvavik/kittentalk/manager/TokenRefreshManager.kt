/*
 * Hands out an access token for API calls and lets only one caller at a time refresh it. A caller
 * first checks the stored token without locking. If the token is missing, close to expiry or equal
 * to one the server rejected, the caller takes the shared mutex and checks again. Only then does
 * it call the refresh endpoint and save the result through SessionManager.
 */
package com.velvavik.kittentalk.manager

import app.network.ApiServiceProvider
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.data.TokenInfo
import com.velvavik.kittentalk.data.request.RefreshTokenReq
import kotlin.coroutines.cancellation.CancellationException

class TokenRefreshManager {

    /**
     * When refreshIfNeeded is false, the stored token is returned as is, even if it is expired or
     * null. A token whose access_token equals staleToken (one the server refused) counts as
     * invalid.
     */
    suspend fun getValidAccessToken(refreshIfNeeded: Boolean = true, staleToken: String? = null): TokenInfo? {
        val tokenInfo = SessionManager.tokenInfo
        if (!refreshIfNeeded) {
            return tokenInfo
        }

        if (tokenInfo!=null && isAccessTokenValid(tokenInfo) && tokenInfo.access_token != staleToken) {
            return tokenInfo
        }

        val sharedMutex = SharedMutexHolder.sharedMutex
        // While one caller refreshes, the others wait here; once it saves a new token, their
        // re-check returns that token instead of refreshing again.
        sharedMutex.lock()
        try {
            // Re-check after acquiring the lock
            val currentToken = SessionManager.tokenInfo
            if (currentToken!=null && isAccessTokenValid(currentToken) && currentToken.access_token != staleToken) {
                return currentToken
            }

            // No stored token or no refresh token yields null without a network call.
            return currentToken?.refresh_token?.let { refreshToken ->
                try {
                    val response = ApiServiceProvider.apiService.refreshAccessToken(
                        RefreshTokenReq(refreshToken)
                    )
                    if (response.isSuccess) {
                        val newTokenInfo = TokenInfo(
                            response.data.new_refresh_token,
                            response.data.new_refresh_token_expire_at,
                            response.data.access_token,
                            response.data.access_token_expire_at,
                        )
                        SessionManager.saveToken(newTokenInfo)
                        return@let newTokenInfo
                    } else {
                        // Only these two status codes force a logout; other failures just return
                        // null and keep the old session.
                        if(response.status_code==10001 || response.status_code==10003){
                            SessionManager.postLogout(App.instance.getString(R.string.login_error))
                        }
                    }
                } catch(e: CancellationException) {
                    // Rethrown so that coroutine cancellation is not swallowed by the generic
                    // catch below.
                    throw e
                } catch(e: Exception) {
                    e.printStackTrace()
                }

                return@let null
            }
        } finally {
            sharedMutex.unlock()
        }
    }

    /**
     * Validity check with a 1-minute buffer
     */
    fun isAccessTokenValid(tokenInfo: TokenInfo): Boolean {
        val currentTime = System.currentTimeMillis() / 1000
        val buffer = 60 // 1 minute buffer
        // Example: an expiry of 1000 counts as valid only while the current second is below 940.
        return currentTime < (tokenInfo.access_token_expire_at - buffer)
    }
}
