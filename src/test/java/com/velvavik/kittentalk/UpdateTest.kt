/*
 * Drives the launcher against the fake backend's two version fields. When the oldest supported
 * version equals the newest, the popup is forced: the must-update text shows, close and the
 * no-tips check are hidden, and login is not started. When only the newest is raised, login opens
 * with the popup over it. Updating downloads the package named by the popup's version and starts
 * an ACTION_VIEW install intent, and a failed download brings the button back. Closing an optional
 * popup with its check ticked stores the version in MMKV, which silences the popup on the next
 * launch.
 */
package com.velvavik.kittentalk

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.tencent.mmkv.MMKV
import com.velvavik.kittentalk.ui.LauncherActivity
import com.velvavik.kittentalk.ui.login.LoginActivity
import com.velvavik.kittentalk.ui.popup.AppUpdatePopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.util.zip.ZipInputStream

/** The app update: the popup from the launcher's check (forced or optional), its download and install (Settings' own check: SettingsTest). */
class UpdateTest : ReturningUserTestBase() {

    /**
     * Drains Robolectric's queue of started intents and returns the last one, or null when nothing
     * was started; earlier entries are consumed, so a later call sees only later starts.
     */
    private fun nextStart() = generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull()

    @Test
    fun forcedUpdateBlocksRoutingThenDownloadsAndInstalls() {
        backend.newestVersion = "2.0.0"
        backend.oldestSupportedVersion = "2.0.0"
        val popup = launch(LauncherActivity::class.java).window.decorView
        assertTrue(textsOnScreen().containsAll(listOf("KittenTalk 2.0.0", "Version 2.0.0 is out.")))
        assertTrue(popup.findViewById<View>(R.id.tvMustDesc)!!.isShown)
        assertFalse(popup.findViewById<View>(R.id.ivClose)!!.isShown || popup.findViewById<View>(R.id.ivCheck)!!.isShown)
        assertNull(started(LoginActivity::class.java))

        ShadowStatFs.registerStats(app.filesDir, 1000, 1000, 1000) // the device's free space
        click(popup.findViewById(R.id.tvUpdate))
        assertTrue(paths().contains("/download/kittentalk-2.0.0.apk"))
        // The install intent is the last start queued by the update click, so any intents started
        // before it are skipped.
        val install = nextStart()!!
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The file behind utilcode's provider URI (the host can't open its descriptor here).
        val file = File(app.filesDir, "cache_file").listFiles()!!.single()
        assertEquals("${app.packageName}.utilcode.fileprovider", install.data!!.authority)
        assertTrue(install.data!!.path!!.endsWith("/cache_file/${file.name}"))
        // The served file is a zip whose first entry holds the version string, so reading "2.0.0"
        // ties the installed file to that version's download path.
        val apk = ZipInputStream(file.inputStream()).use { it.nextEntry; it.readBytes() }
        assertEquals("2.0.0", String(apk))
    }

    @Test
    fun failedDownloadGivesTheUpdateButtonBack() {
        backend.newestVersion = "2.0.0"
        backend.oldestSupportedVersion = "2.0.0"
        val popup = launch(LauncherActivity::class.java).window.decorView
        backend.newestVersion = "2.0.1" // the server no longer has the package that the popup names
        ShadowStatFs.registerStats(app.filesDir, 1000, 1000, 1000)
        click(popup.findViewById(R.id.tvUpdate))
        assertTrue(paths().contains("/download/kittentalk-2.0.0.apk"))
        // After the failure the update button is back, the progress bar is gone and no install
        // intent was queued.
        assertTrue(popup.findViewById<View>(R.id.tvUpdate)!!.isShown)
        assertFalse(popup.findViewById<View>(R.id.updateProgress)!!.isShown)
        assertNull(nextStart())
    }

    @Test
    fun optionalUpdateLetsRoutingGoOnAndNoTipsSilencesIt() {
        backend.newestVersion = "2.0.0"
        launch(LauncherActivity::class.java)
        // The login screen has an ivCheck of its own: look inside the popup.
        val popup = (follow(LoginActivity::class.java).window.decorView as ViewGroup).children.first { it is AppUpdatePopup }
        assertTrue(textsOnScreen().contains("Version 2.0.0 is out."))
        assertFalse(popup.findViewById<View>(R.id.tvMustDesc)!!.isShown)
        // The check must be ticked before close; the key read below holds the version the popup
        // named.
        click(popup.findViewById(R.id.ivCheck))
        click(popup.findViewById(R.id.ivClose))
        assertEquals("2.0.0", MMKV.defaultMMKV().decodeString("CACHE_VERSION_NO_TIPS"))

        // A fresh launch with the stored version equal to the newest one shows no update text.
        launch(LauncherActivity::class.java)
        follow(LoginActivity::class.java)
        assertFalse(textsOnScreen().contains("Version 2.0.0 is out."))
    }
}
