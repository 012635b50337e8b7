/*
 * Checks how the API client handles tokens. An expired access token triggers one refresh and a
 * retry. A refused refresh clears the session and sends the user to the login screen with a
 * message. A request with no session still returns the server's answer.
 */
package com.velvavik.kittentalk

import app.network.ApiServiceProvider.apiService
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.ui.login.LoginActivity
import com.velvavik.kittentalk.ui.login.NewUserWelcomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The session kept alive by a refresh, and the forced logout when the refresh is refused. */
class SessionTest : JobTestBase() {

    @Test
    fun expiredAccessTokenIsRefreshedOnceAndTheRequestRetried() {
        val user = signIn("13800000007")
        val old = SessionManager.tokenInfo!!.access_token
        backend.expireAccessTokens()
        val mark = backend.requests.size
        val info = runBlocking { apiService.getUserInfo() }
        assertEquals(user.id, info.data.user_id)
        // Expected sequence: the original call, one refresh, then the retried call.
        assertEquals(listOf("/api/user/info", "/api/user/get_access_token", "/api/user/info"),
            backend.requests.drop(mark).map { it.requestUrl!!.encodedPath })
        assertNotEquals(old, SessionManager.tokenInfo!!.access_token)
    }

    @Test
    fun refusedRefreshLogsOutToLoginWithTheMessage() {
        signIn("13800000017")
        // Only the refresh token changes, to one the backend does not accept.
        SessionManager.saveToken(SessionManager.tokenInfo!!.copy(refresh_token = "revoked"))
        backend.expireAccessTokens()
        // A screen is open so the forced logout has one to leave for LoginActivity.
        launch(NewUserWelcomeActivity::class.java)
        App.viewModel.getUserInfo()
        settle()
        val login = follow(LoginActivity::class.java)
        assertEquals(app.getString(R.string.login_error), login.intent.getStringExtra("LOGIN_ERROR_MSG"))
        assertTrue(textsOnScreen().contains(app.getString(R.string.login_error)))
        assertNull(SessionManager.tokenInfo)
    }

    /** The logout branch (10001/10003) still hands the caller the server's answer. */
    @Test
    fun notLoggedInRequestGetsTheServersRefusal() {
        // No sign-in here, so the request goes out without a session.
        val rsp = runBlocking { apiService.getUserInfo() }
        assertEquals(10001, rsp.status_code)
    }
}
