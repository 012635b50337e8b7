/*
 * Drives LauncherActivity starting from a cleared session. On a first launch the agreement popup
 * appears. Its two links open the protocol web screen; Agree stores the consent flag, registers
 * push and routes to login, while Disagree ends the process. Once consent is stored, the launcher
 * checks the client version and configurable fields and asks for the notification permission. It
 * then routes by session: to login with none, to the welcome screen for a user not yet active, and
 * to Main for an active one.
 */
package com.velvavik.kittentalk

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import app.network.ApiServiceProvider.apiService
import cn.jpush.android.api.JPushInterface
import com.tencent.mmkv.MMKV
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.ui.LauncherActivity
import com.velvavik.kittentalk.ui.MainActivity
import com.velvavik.kittentalk.ui.login.LoginActivity
import com.velvavik.kittentalk.ui.login.NewUserWelcomeActivity
import com.velvavik.kittentalk.ui.web.ProtocolWebActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.security.Permission

/** Launch and route, the first-launch protocol (the update: UpdateTest). */
class LaunchTest : JobTestBase() {

    @Test
    fun firstLaunchAsksForAgreementThenGoesOn() {
        grantNotifications()
        val popup = launch(LauncherActivity::class.java).window.decorView
        assertTrue(popup.findViewById<View>(R.id.tvAgree)!!.isShown)
        click(popup.findViewById<View>(R.id.tvProtocolUser))
        assertEquals("https://app.example/privacy/user_agreement", started(ProtocolWebActivity::class.java)?.getStringExtra("extra_web_url"))
        click(popup.findViewById<View>(R.id.tvProtocolPrivacy))
        assertEquals("https://app.example/privacy/privacy_policy", started(ProtocolWebActivity::class.java)?.getStringExtra("extra_web_url"))
        // Push is not registered before the user agrees, so no registration ID exists yet.
        assertEquals("", JPushInterface.getRegistrationID(app))

        click(popup.findViewById<View>(R.id.tvAgree))
        assertTrue(MMKV.defaultMMKV().getBoolean("CACHE_AGREE_PROTOCOL", false))
        assertTrue(JPushInterface.getRegistrationID(app).isNotEmpty())
        assertNotNull(started(LoginActivity::class.java))

        // The stored flag makes a second launch skip the popup and route straight to login.
        val again = launch(LauncherActivity::class.java).window.decorView
        assertNull(again.findViewById<View>(R.id.tvAgree))
        assertNotNull(started(LoginActivity::class.java))
    }

    @Test
    fun disagreeExitsTheApp() {
        val popup = launch(LauncherActivity::class.java).window.decorView
        assertTrue(exits { click(popup.findViewById<View>(R.id.tvDisagree)) })
        assertFalse(MMKV.defaultMMKV().getBoolean("CACHE_AGREE_PROTOCOL", false))
    }

    @Test
    fun launchChecksVersionAsksForNotificationsAndRoutes() {
        agreed()
        val launcher = launch(LauncherActivity::class.java)
        assertTrue(paths().containsAll(listOf("/api/system/check_client_version", "/api/user/configurable_fields")))
        // Robolectric records the permission request instead of showing a dialog. The test grants
        // the permission and feeds the result back to the activity, as the system would.
        val ask = shadowOf(launcher).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), ask.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        launcher.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        settle()
        assertNotNull(started(LoginActivity::class.java))

        // Before its status is set to active, the freshly signed-in user is routed to the welcome
        // screen.
        val user = signIn("13800000001")
        launch(LauncherActivity::class.java)
        assertNotNull(started(NewUserWelcomeActivity::class.java))

        user.status = "active"
        // The session store's copy of the user is refetched after the backend change, so the next
        // launch routes on the new status.
        runBlocking { SessionManager.saveUserInfo(apiService.getUserInfo().data) }
        launch(LauncherActivity::class.java)
        assertNotNull(started(MainActivity::class.java))
    }

    /** Whether [block] ends the process (App.exitApp does, through System.exit); the exit is stopped. */
    @Suppress("DEPRECATION", "removal")
    private fun exits(block: () -> Unit): Boolean {
        // Set only from checkExit, so it is true only if something tried to exit the JVM while
        // block ran.
        var exited = false
        System.setSecurityManager(object : SecurityManager() {
            // An empty override lets every other permission check pass, so only exits are affected
            // while the manager is installed.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exited = true
                // Throwing keeps the JVM alive. The exception travels up through block as a
                // RuntimeException and is swallowed below.
                throw SecurityException("exit $status")
            }
        })
        try {
            block()
        } catch (e: RuntimeException) {
        } finally {
            // The manager is removed even if block fails, so later tests run with exits working
            // normally.
            System.setSecurityManager(null)
        }
        return exited
    }
}
