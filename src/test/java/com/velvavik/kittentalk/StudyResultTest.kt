/*
 * Sets up a user who has just completed a plan's words section through direct API calls. It then
 * checks StudyResultActivity's counts and streak tip, and the ContinuousSettingActivity it leads
 * to, where a goal is either chosen and saved or skipped.
 */
package com.velvavik.kittentalk

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiServiceProvider.apiService
import com.velvavik.kittentalk.data.request.AnswerStatistics
import com.velvavik.kittentalk.data.request.CompleteQuestionReq
import com.velvavik.kittentalk.ui.study.ContinuousSettingActivity
import com.velvavik.kittentalk.ui.study.StudyResultActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The lesson result, then the streak goal: set or skipped. */
class StudyResultTest : JobTestBase() {

    /** A user who has just finished a plan's words today, as the lesson screen reports it. */
    private fun finishedWords(phone: String): Pair<com.velvavik.kittentalk.backend.FakeBackend.User, Long> {
        // Audio playback, agreement and notification permission are prepared before sign-in, as
        // for a returning user.
        audioPlays()
        agreed()
        grantNotifications()
        val user = signIn(phone)
        // Begins plan_1, fetches its words questions and completes them with empty answer
        // statistics, yielding the schedule id the result screen needs.
        val id = runBlocking {
            val id = apiService.selectAndBeginPractice("plan_1").data.schedule_id
            apiService.getQuestionList(id, "words")
            apiService.completeQuestionList(CompleteQuestionReq(id, "words", AnswerStatistics(emptyList())))
            id
        }
        // The app config is loaded after the practice, before any screen opens.
        App.viewModel.getAppConfig()
        settle()
        return user to id
    }

    /**
     * The result screen is opened for that schedule through EXTRA_SCHEDULE_ID.
     */
    private fun result(id: Long) = launch(StudyResultActivity::class.java, Intent(app, StudyResultActivity::class.java).putExtra("EXTRA_SCHEDULE_ID", id))

    @Test
    fun resultShowsStatisticsThenAGoalIsSet() {
        val (user, id) = finishedWords("13900001301")
        val screen = result(id)
        assertEquals("4", screen.requireViewById<TextView>(R.id.tvWordsCount).text)
        assertEquals("2", screen.requireViewById<TextView>(R.id.tvSentencesCount).text)
        assertEquals("连胜1天", screen.requireViewById<TextView>(R.id.tvTips).text)
        click(screen.requireViewById<View>(R.id.tvStudyUp))
        val goal = follow(ContinuousSettingActivity::class.java)
        // Picking the 14-day row sets the goal that the setting button saves as 14.
        click(goal.requireViewById<RecyclerView>(R.id.dayRecycler).row(R.id.tvDay, "14天"))
        click(goal.requireViewById<View>(R.id.tvSetting))
        assertEquals(14, user.continuousGoal)
        assertTrue(goal.isFinishing)
    }

    @Test
    fun goalScreenSkips() {
        val (user, id) = finishedWords("13900001302")
        click(result(id).requireViewById<View>(R.id.tvStudyUp))
        val goal = follow(ContinuousSettingActivity::class.java)
        // tvNext skips the goal, which the backend records on the user.
        click(goal.requireViewById<View>(R.id.tvNext))
        assertTrue(user.goalSkipped)
    }
}
