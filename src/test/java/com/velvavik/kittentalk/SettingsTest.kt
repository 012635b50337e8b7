/*
 * Drives the settings, user-info, suggest, study-setting and study-tips screens against the
 * backend. Results are read back from the user record, the backend's feedback list, the clipboard
 * and the intents the app starts. Each test signs in with its own phone number. The study-tips
 * test builds its activity directly so it can pause and resume it. The version test registers a
 * resolver for the download link before the settings screen opens.
 */
package com.velvavik.kittentalk

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.velvavik.kittentalk.ui.MainActivity
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.ui.login.LoginActivity
import com.velvavik.kittentalk.ui.me.SettingActivity
import com.velvavik.kittentalk.ui.me.StudySettingActivity
import com.velvavik.kittentalk.ui.me.StudyTipsActivity
import com.velvavik.kittentalk.ui.web.ProtocolWebActivity
import com.velvavik.kittentalk.ui.me.SuggestActivity
import com.velvavik.kittentalk.ui.me.UserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Settings (study settings, study tips, suggest, version, policies, copy the id, log out) and user info (the name, with its empty-name check). */
class SettingsTest : ReturningUserTestBase() {

    @Test
    fun suggestIsSentAndAnEmptyOneRefused() {
        val user = signIn("13800000302")
        val screen = launch(SuggestActivity::class.java)
        // Whitespace only counts as empty: a refusal message is shown, and nothing reaches the
        // backend.
        screen.findViewById<EditText>(R.id.etSuggest)!!.setText("   ")
        click(screen.findViewById<View>(R.id.tvSubmit))
        assertTrue(textsOnScreen().contains("请输入您的意见"))
        assertTrue(backend.feedbacks.isEmpty())
        screen.findViewById<EditText>(R.id.etSuggest)!!.setText(" More lessons please ")
        click(screen.findViewById<View>(R.id.tvSubmit))
        // The saved text is trimmed and stored with the signed-in user's id.
        assertEquals(listOf(user.id to "More lessons please"), backend.feedbacks.toList())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun settingsCopyTheIdAndLogOut() {
        val user = signIn("13800000303")
        val screen = launch(SettingActivity::class.java)
        assertFalse(screen.findViewById<View>(R.id.tvUserClear)!!.isShown)
        click(screen.findViewById<View>(R.id.tvUserIdCopy))
        assertEquals(user.id, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        click(screen.findViewById<View>(R.id.tvLoginOut))
        // tvRight confirms the logout dialog; the logout request goes out and LoginActivity is
        // started.
        click(screen.window.decorView.findViewById<View>(R.id.tvRight))
        assertTrue(paths().contains("/api/user/logout"))
        assertNotNull(started(LoginActivity::class.java))
    }

    @Test
    fun userNameIsSavedAndAnEmptyOneRefused() {
        val user = signIn("13800000304")
        val screen = launch(UserInfoActivity::class.java)
        val name = screen.findViewById<EditText>(R.id.etUserName)!!
        // The field starts with the name on the user record.
        assertEquals(user.name, name.text.toString())
        // Spaces only are treated as an empty name.
        name.setText("  ")
        click(screen.findViewById<View>(R.id.tvSave))
        assertTrue(textsOnScreen().contains(app.getString(R.string.user_name_empty_tips)))
        name.setText(" Kitty Fan ")
        click(screen.findViewById<View>(R.id.tvSave))
        // The trimmed name is saved on the backend and pushed into SessionManager's user flow.
        assertEquals("Kitty Fan", user.name)
        assertEquals("Kitty Fan", SessionManager.userFlow.value?.user_name)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun studyLevelAndPurposesAreSavedToThePreferences() {
        val user = signIn("13800000305")
        App.viewModel.getAppConfig() // as LauncherActivity does at start
        val main = launch(MainActivity::class.java)
        click(main.findViewById<View>(R.id.tabMeLayout))
        click(main.findViewById<View>(R.id.studySettingLayout))
        val screen = follow(StudySettingActivity::class.java)
        // The stored level reads Beginner before the change.
        assertEquals("Beginner", screen.findViewById<TextView>(R.id.tvStudySpeakLevel)!!.text.toString())
        click(screen.findViewById<View>(R.id.studySettingLayout))
        val popup = screen.window.decorView
        // Two rows up the wheel.
        popup.findViewById<View>(R.id.wheelView)!!.let { wheel ->
            listOf(MotionEvent.ACTION_DOWN to 200f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f)
                .forEach { (action, y) -> wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0)) }
        }
        // With Beginner shown first, the 100-pixel upward drag from 200 to 100 lands on Advanced,
        // and the confirm saves it to the record and the label.
        click(popup.findViewById<View>(R.id.tvSure))
        assertEquals("advanced", user.studyLevel.asJsonObject.get("value").asString)
        assertEquals("Advanced", screen.findViewById<TextView>(R.id.tvStudySpeakLevel)!!.text.toString())
        click(screen.findViewById<View>(R.id.studyPurposeLayout))
        // Purposes are multi-select: tapping Work and Exams picks both, stored as work and exam.
        tap(screen.window.decorView, "Work")
        tap(screen.window.decorView, "Exams")
        click(screen.window.decorView.findViewById<View>(R.id.tvSure))
        assertEquals(listOf("work", "exam"), user.studyPurpose.map { it.asJsonObject.get("value").asString })
        // The label joins the names with a full-width comma.
        assertEquals("Work，Exams", screen.findViewById<TextView>(R.id.tvStudyPurpose)!!.text.toString())
    }

    @Test
    fun studyTipsOpenTheSystemNotificationSettings() {
        signIn("13800000306")
        // Notifications start off so the screen shows the not-enabled state.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // Built directly rather than launched, so the test holds the controller and can drive
        // pause, resume and destroy itself.
        val screen = Robolectric.buildActivity(StudyTipsActivity::class.java).setup()
        settle()
        val state = { screen.get().findViewById<TextView>(R.id.tvNotifyOpen)!!.text.toString() }
        assertEquals(app.getString(R.string.notify_open_no), state())
        click(screen.get().findViewById<View>(R.id.notifyLayout))
        // Confirming the dialog opens the system's per-app notification settings for this package.
        click(screen.get().window.decorView.findViewById<View>(R.id.tvRight))
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        // Back from the system settings with notifications turned on.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        // The state is read again on resume, so the label flips without reopening the screen.
        screen.pause().resume()
        assertEquals(app.getString(R.string.notify_open_yes), state())
        // Runs the rest of the lifecycle so the activity ends destroyed.
        screen.pause().stop().destroy()
    }

    @Test
    fun settingsOfferTheNewVersionAndOpenThePolicyPages() {
        signIn("13800000307")
        // A newer version on the backend makes the update entry show.
        backend.newestVersion = "1.2.0"
        // A browser on the host, for the download page.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("${backend.baseUrl}download/kittentalk-1.2.0.apk")).addCategory(Intent.CATEGORY_BROWSABLE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "host.browser"; name = "host.browser.Browser" } })
        val screen = launch(SettingActivity::class.java)
        assertTrue(screen.findViewById<View>(R.id.tvUpdate)!!.isShown)
        // The update opens a view intent on the version's download link, built from the backend's
        // base URL.
        tap(screen.window.decorView, "Update")
        assertEquals("${backend.baseUrl}download/kittentalk-1.2.0.apk", shadowOf(app).nextStartedActivity.dataString)
        click(screen.findViewById<View>(R.id.privacyLayout))
        // Each policy entry opens ProtocolWebActivity with its page URL in extra_web_url.
        assertEquals("https://docs.example/privacy/privacy_policy", started(ProtocolWebActivity::class.java)!!.getStringExtra("extra_web_url"))
        click(screen.findViewById<View>(R.id.protocolLayout))
        assertEquals("https://docs.example/privacy/user_agreement", started(ProtocolWebActivity::class.java)!!.getStringExtra("extra_web_url"))
    }
}
