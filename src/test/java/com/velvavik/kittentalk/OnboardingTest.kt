package com.velvavik.kittentalk

import android.view.View
import com.velvavik.kittentalk.ui.MainActivity
import com.velvavik.kittentalk.ui.login.NewUserSetupActivity
import com.velvavik.kittentalk.ui.login.NewUserWelcomeActivity
import com.velvavik.kittentalk.ui.study.StudyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A new user's welcome, the two setup pages from the config, the preference sent, the first lesson. */
class OnboardingTest : JobTestBase() {

    @Test
    fun newUserSetsStudyPreferenceAndStartsTheFirstLesson() {
        val user = signIn("13800000008")
        App.viewModel.getAppConfig()
        settle()
        click(launch(NewUserWelcomeActivity::class.java).findViewById<View>(R.id.tvStart))
        val setup = follow(NewUserSetupActivity::class.java)
        assertTrue(textsOnScreen().containsAll(listOf("Travel", "Work")))
        tap(setup.window.decorView, "Work")
        click(setup.findViewById<View>(R.id.tvNext))
        tap(setup.window.decorView, "Intermediate")
        click(setup.findViewById<View>(R.id.tvNext))
        assertEquals("intermediate", user.studyLevel.asJsonObject.get("value").asString)
        assertEquals("work", user.studyPurpose.single().asJsonObject.get("value").asString)

        click(setup.findViewById<View>(R.id.tvStart))
        val main = started(MainActivity::class.java)
        assertTrue(user.schedules.containsKey(main!!.getLongExtra("EXTRA_SCHEDULE_ID", 0)))

        // Main opens the first lesson once; recreated on the Me tab, it opens none again and shows the Study tab alone.
        val home = launch(MainActivity::class.java, main)
        assertNotNull(started(StudyActivity::class.java))
        click(home.findViewById<View>(R.id.tabMeLayout))
        val again = recreate(home)
        assertNull(started(StudyActivity::class.java))
        assertEquals(listOf("HomeStudyFragment"), again.supportFragmentManager.fragments.filter { it.isVisible }.map { it.tag })
    }
}
