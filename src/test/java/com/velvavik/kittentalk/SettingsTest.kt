package com.velvavik.kittentalk

import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.ui.login.LoginActivity
import com.velvavik.kittentalk.ui.me.SettingActivity
import com.velvavik.kittentalk.ui.me.SuggestActivity
import com.velvavik.kittentalk.ui.me.UserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** J22 settings (suggest, copy the id, log out) and J21 user info (the name, with its empty-name check). */
class SettingsTest : Jobs3Base() {

    @Test
    fun suggestIsSentAndAnEmptyOneRefused() {
        val user = signIn("13800000302")
        val screen = launch(SuggestActivity::class.java)
        screen.findViewById<EditText>(R.id.etSuggest)!!.setText("   ")
        click(screen.findViewById<View>(R.id.tvSubmit))
        assertTrue(textsOnScreen().contains("请输入您的意见"))
        assertTrue(backend.feedbacks.isEmpty())
        screen.findViewById<EditText>(R.id.etSuggest)!!.setText(" More lessons please ")
        click(screen.findViewById<View>(R.id.tvSubmit))
        assertEquals(listOf(user.id to "More lessons please"), backend.feedbacks.toList())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun settingsCopyTheIdAndLogOut() {
        val user = signIn("13800000303")
        val screen = launch(SettingActivity::class.java)
        click(screen.findViewById<View>(R.id.tvUserIdCopy))
        assertEquals(user.id, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        click(screen.findViewById<View>(R.id.tvLoginOut))
        click(screen.window.decorView.findViewById<View>(R.id.tvRight))
        assertTrue(backend.requests.any { it.requestUrl!!.encodedPath == "/api/user/logout" })
        assertNotNull(started(LoginActivity::class.java))
    }

    @Test
    fun userNameIsSavedAndAnEmptyOneRefused() {
        val user = signIn("13800000304")
        val screen = launch(UserInfoActivity::class.java)
        val name = screen.findViewById<EditText>(R.id.etUserName)!!
        assertEquals(user.name, name.text.toString())
        name.setText("  ")
        click(screen.findViewById<View>(R.id.tvSave))
        assertTrue(textsOnScreen().contains(app.getString(R.string.user_name_empty_tips)))
        name.setText(" Kitty Fan ")
        click(screen.findViewById<View>(R.id.tvSave))
        assertEquals("Kitty Fan", user.name)
        assertEquals("Kitty Fan", SessionManager.userFlow.value?.user_name)
        assertTrue(screen.isFinishing)
    }
}
