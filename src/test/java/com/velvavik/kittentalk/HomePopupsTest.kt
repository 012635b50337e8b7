package com.velvavik.kittentalk

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.lxj.xpopup.core.BasePopupView
import com.velvavik.kittentalk.ui.MainActivity
import com.velvavik.kittentalk.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

/** The VIP reminder, the streak protection and the marketing popup on the home screen. */
class HomePopupsTest : JobTestBase() {

    @Test
    fun homeShowsTheRemindedBuyPopupTheStreakPopupAndTheMarketingPopup() {
        val user = signIn("13800000015")
        // Studied the day before yesterday: one missed day, which the user's one protection covers.
        user.studyDays.add(LocalDate.now(backend.clock).minusDays(2))
        val mark = backend.requests.size
        val main = launch(MainActivity::class.java)
        val paths = backend.requests.drop(mark).map { it.requestUrl!!.encodedPath }
        val decor = main.window.decorView

        assertTrue(paths.contains("/api/user/vip_remind_ack"))
        assertEquals(LocalDate.now(backend.clock), user.vipRemindSkippedOn)
        assertNotNull(decor.findViewById<View>(R.id.vipRecycler))
        assertTrue(textsOnScreen().contains("月度会员"))

        assertNotNull(decor.findViewById<View>(R.id.beVipLayout))
        assertTrue(paths.contains("/api/user/flame_protect"))
        assertEquals(0, user.flameProtects)

        click(decor.findViewById<View>(R.id.ivOperate))
        assertTrue("welcome_vip" in user.ackedPopups)
        assertEquals("${backend.baseUrl}h5/vip", started(WebActivity::class.java)?.getStringExtra("extra_web_url"))

        // Back closes the popups left one at a time, the top one first, and the app stays on Main.
        for (popup in (decor as ViewGroup).children.filterIsInstance<BasePopupView>().toList().reversed()) {
            back(main)
            assertFalse(popup.isShow)
        }
        assertFalse(main.isFinishing)
    }
}
