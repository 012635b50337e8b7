/*
 * Feeds notification-open and command-result events through JPushMessageReceiver's deliver calls
 * and checks what the app does with them: whether Main is started, and which device header later
 * requests carry.
 */
package com.velvavik.kittentalk

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.os.Bundle
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.velvavik.kittentalk.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.URLDecoder

/** Pushes handed over through the JPush stand-in reach the app's receiver. */
class PushTest : JobTestBase() {

    /**
     * Sets the app's only running process to the given importance, so the opened-notification
     * handling sees the app as in the foreground or in the background.
     */
    private fun appIs(importance: Int) = shadowOf(app.getSystemService(ActivityManager::class.java))
        .setProcesses(listOf(RunningAppProcessInfo(app.packageName, 1, null).also { it.importance = importance }))

    @Test
    fun openedNotificationStartsMainOnlyFromTheBackground() {
        val message = NotificationMessage("msg-24", "KittenTalk", "Time to practise")
        appIs(RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        JPushMessageReceiver.deliverNotificationOpened(app, message)
        settle()
        assertNull(started(MainActivity::class.java))

        appIs(RunningAppProcessInfo.IMPORTANCE_CACHED)
        JPushMessageReceiver.deliverNotificationOpened(app, message)
        settle()
        assertNotNull(started(MainActivity::class.java))
    }

    @Test
    fun manufacturerResultIsSentWithTheNextRequests() {
        signIn("13800000024")
        JPushMessageReceiver.deliverCommandResult(app, CmdMessage(10000, extra = Bundle().apply { putInt("platform", 2) }))
        settle()
        // Only requests sent after this point are looked at.
        val mark = backend.requests.size
        App.viewModel.getUserInfo()
        settle()
        // The header is URL-encoded; the first request after the mark already carries the name
        // mapped from platform 2.
        assertEquals("华为", URLDecoder.decode(backend.requests.drop(mark).first().getHeader("X-CLIENT-DEVICE-NAME"), "UTF-8"))
    }
}
