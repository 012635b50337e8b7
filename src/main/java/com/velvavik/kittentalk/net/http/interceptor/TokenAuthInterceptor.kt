package com.velvavik.kittentalk.net.http.interceptor

import app.network.NoAuth
import auth.NoTokenRefresh
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.manager.TokenRefreshManager
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import retrofit2.Invocation

class TokenAuthInterceptor(private val tokenRefreshManager: TokenRefreshManager) : Interceptor {

    /**
     * Returns -1 when the body is not a JSON object or has no status_code, so such responses fall
     * to the else branch and pass through.
     */
    private fun parseStatusCode(body: String): Int {
        return try {
            JSONObject(body).optInt("status_code", -1)
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val method = original.tag(Invocation::class.java)?.method()
        // Methods marked NoAuth (login, the token refresh itself) go out with no Authorization
        // header and no token lookup, so the refresh never waits on the lock its caller holds.
        if (method?.isAnnotationPresent(NoAuth::class.java) == true) {
            return chain.proceed(original.newBuilder().build())
        }
        val noTokenRefresh = method?.isAnnotationPresent(NoTokenRefresh::class.java) == true
        // Blocks the OkHttp thread for at most 2000 ms, then uses the cached token instead.
        val accessToken =  runBlocking {
            try {
                withTimeout(2000) {
                    tokenRefreshManager.getValidAccessToken(!noTokenRefresh)
                } ?: SessionManager.tokenInfo
            } catch (e: TimeoutCancellationException) {
                SessionManager.tokenInfo // fallback to cached token on timeout
            }
        }

        val authorized = original.newBuilder()
            .header("Authorization", "Bearer ${accessToken?.access_token}")
            .build()

        val response = chain.proceed(authorized)
        // Non-2xx responses are returned with the body unread.
        if (!response.isSuccessful) return response

        // string() consumes the body and loads it fully into memory, so later branches must
        // rebuild or close the response.
        val bodyString = response.body!!.string()
        when (parseStatusCode(bodyString)) {
            // refresh the token and retry the request once
            10002 -> {
                response.close()
                val retryToken =  runBlocking {
                    try {
                        withTimeout(2000) {
                            // The refused token is refreshed whatever NoTokenRefresh says.
                            tokenRefreshManager.getValidAccessToken(staleToken = accessToken?.access_token)
                        } ?: SessionManager.tokenInfo
                    } catch (e: TimeoutCancellationException) {
                        SessionManager.tokenInfo // fallback to cached token on timeout
                    }
                }
                val newRequest = authorized.newBuilder()
                    .header("Authorization", "Bearer ${retryToken?.access_token}")
                    .build()
                // The retried response is returned without its status_code being checked, so a
                // request retries only once.
                return chain.proceed(newRequest)
            }
            10001,
            10003 -> {
                SessionManager.postLogout(App.instance.getString(R.string.login_error))
            }
            else -> {
                // the body was consumed above, so hand back a fresh copy
                val contentType = response.body!!.contentType()
                return response.newBuilder()
                    .body(bodyString.toResponseBody(contentType))
                    .build()
            }
        }
        // After a logout the caller still reads the body, which was consumed above.
        return response.newBuilder().body(bodyString.toResponseBody(response.body!!.contentType())).build()
    }
}
