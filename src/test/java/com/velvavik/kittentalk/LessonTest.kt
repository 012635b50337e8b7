/*
 * Runs lessons of a plan end to end, from Main's study list through StudyActivity, with audio
 * playback and recording allowed. An answer is given by setting a system property that the app's
 * speech input reads and then pressing the voice button. After each answer the test checks the
 * page status, the pager position and the fake user's schedule. The words lesson covers a failed
 * answer, a passed one, the dictionary popup with its note toggle, completion, and the move on to
 * sentences. The sentences lesson ends in the tutor chat. A lesson with no questions closes after
 * a confirmed exit, and a VIP plan is blocked by a popup.
 */
package com.velvavik.kittentalk

import android.Manifest
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drake.brv.utils.bindingAdapter
import com.velvavik.kittentalk.data.PlanData
import com.velvavik.kittentalk.backend.Course
import com.velvavik.kittentalk.backend.FakeBackend
import com.velvavik.kittentalk.ui.MainActivity
import com.velvavik.kittentalk.ui.chat.ChatActivity
import com.velvavik.kittentalk.ui.study.StudyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A lesson: questions, their audio, spoken answers scored by WordMatcher, the dictionary popup, the result; the VIP block. */
class LessonTest : JobTestBase() {

    @Before
    fun audio() {
        audioPlays()
        // Granted before every test in this class, since the answers are spoken through the
        // microphone.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }


    /** Main's study list, laid out in full, and its row for [plan]. */
    private fun planRow(main: MainActivity, plan: String): View {
        return main.requireViewById<RecyclerView>(R.id.studyRecycler).row(R.id.tvPlanName, plan)
    }

    private fun page(study: StudyActivity): View {
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. The holder at the
        // current item is the page on screen, and the non-null assertion fails if that page is not
        // laid out.
        val pager = study.requireViewById<ViewPager2>(R.id.studyVp)
        val inner = pager.getChildAt(0) as RecyclerView
        return inner.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    /** Speaks [words] into the microphone: the speech stand-in hears them. */
    private fun say(study: StudyActivity, words: String) {
        // The property is set before the click, so the recording that ivVoice starts hears these
        // words. The following pass gives the recording and its scoring time to end.
        System.setProperty("kittentalk.speech.words", words)
        click(study.requireViewById<View>(R.id.ivVoice))
        pass(500)
    }

    @Test
    fun wordsLessonIsSpokenScoredNotedAndCompleted() {
        agreed()
        grantNotifications()
        val user = signIn("13900001001")
        val main = launch(MainActivity::class.java)
        click(planRow(main, "Meet a friend").requireViewById<View>(R.id.tvStudy))
        val study = follow(StudyActivity::class.java)
        pass(500)
        val pager = study.requireViewById<ViewPager2>(R.id.studyVp)
        // Four questions, one for each word the test answers: hello, friend, name and meet.
        assertEquals(4, pager.adapter!!.itemCount)
        assertEquals("hello", page(study).requireViewById<TextView>(R.id.tvContent).text.toString())
        // The question's voice is fetched and played; then the slow voice.
        assertTrue(paths().any { it.startsWith("/static/voice/") })
        click(page(study).requireViewById<View>(R.id.ivVoiceSlow))
        // The slow voice is a separate request for a speed-changed version of the question's
        // audio.
        assertTrue(paths().contains("/api/practice/question_voice_speed_change"))
        pass(500)

        // A poor answer shows the miss and stays.
        say(study, "water")
        // The recording is stopped by hand here. The page then shows the failure status and the
        // pager stays on the first question.
        click(study.requireViewById<View>(R.id.ivVoicePause))
        assertEquals(app.getString(R.string.study_status_fail), page(study).requireViewById<TextView>(R.id.tvStatus).text)
        assertEquals(0, pager.currentItem)

        // The word tapped opens the dictionary popup: UK voice, add to notes and remove again.
        val content = page(study).requireViewById<TextView>(R.id.tvContent)
        (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).first().onClick(content) }
        settle()
        // The popup's text covers the word, the definition the backend returns for it, and the
        // label for adding to notes.
        assertTrue(textsOnScreen().containsAll(listOf("hello", "你好；喂", app.getString(R.string.dict_in_note_no))))
        // Matched by the start of the UK pronunciation label. Its voice is fetched through
        // text_to_voice.
        tap(study.window.decorView, "UK /")
        assertTrue(paths().contains("/api/chat/text_to_voice"))
        // The note button toggles. Its not-in-notes label adds the word on the backend, the label
        // then changes to the in-notes one, and tapping that removes the word again.
        tap(study.window.decorView, app.getString(R.string.dict_in_note_no))
        assertEquals(listOf("hello"), user.notes.map { it.content })
        tap(study.window.decorView, app.getString(R.string.dict_in_note_yes))
        assertTrue(user.notes.isEmpty())

        // A good answer succeeds and moves on; the last one completes the list and shows the result popup.
        say(study, "hello there")
        assertEquals(1, pager.currentItem)
        for (word in listOf("friend", "name", "meet")) {
            // Each wait lets the page turn and the next question's audio finish before the next
            // answer is spoken.
            pass(500)
            say(study, "$word there")
        }
        // Answering the last question posts question_list_complete, which sets wordsFinished on
        // the plan's only schedule.
        assertTrue(paths().contains("/api/practice/question_list_complete"))
        assertTrue(user.schedules.values.single().wordsFinished)
        tap(study.window.decorView, "Let go")
        // The result popup's button starts StudyActivity again, this time with the sentences type.
        assertEquals("sentences", started(StudyActivity::class.java)?.getStringExtra("EXTRA_STUDY_TYPE"))
    }

    @Test
    fun sentencesLessonEndsInTheTutorChat() {
        agreed()
        grantNotifications()
        val user = signIn("13900001003")
        // The plan's words were done before: the plan resumes at its sentences.
        val schedule = FakeBackend.Schedule(9001, Course.plan("plan_1")!!).apply { wordsFinished = true }
        // Put straight into the fake user's schedules, so the plan row resumes this schedule. Its
        // id, 9001, comes back later as the chat extra.
        user.schedules[schedule.id] = schedule
        val main = launch(MainActivity::class.java)
        click(planRow(main, "Meet a friend").requireViewById<View>(R.id.tvStudy))
        val study = follow(StudyActivity::class.java)
        pass(500)
        // Only the two sentence questions are loaded because wordsFinished is already set.
        assertEquals(2, study.requireViewById<ViewPager2>(R.id.studyVp).adapter!!.itemCount)
        assertEquals("Hello, my name is John.", page(study).requireViewById<TextView>(R.id.tvContent).text.toString())
        say(study, "hello my name is john")
        pass(500)
        say(study, "I want to meet your friend")
        assertTrue(schedule.sentencesFinished)
        // The result popup shows the plan's prologue before the chat is opened.
        assertTrue(textsOnScreen().contains(schedule.plan.prologue))
        tap(study.window.decorView, "Let go")
        val chat = started(ChatActivity::class.java)!!
        assertEquals(9001L, chat.getLongExtra("EXTRA_SCHEDULE_ID", 0))
        assertEquals("Meet a friend", chat.getStringExtra("EXTRA_PLAN_NAME"))
        // The lesson finishes itself once it hands over to the chat.
        assertTrue(study.isFinishing)
    }

    @Test
    fun lessonWithNoQuestionsClosesOnConfirmedExit() {
        val user = signIn("13900001004")
        // The words list is empty, and the screen is launched directly with this schedule's id
        // rather than from Main.
        val schedule = FakeBackend.Schedule(9002, Course.plan("plan_1")!!).apply { questions["words"] = emptyList() }
        user.schedules[schedule.id] = schedule
        val study = launch(StudyActivity::class.java, Intent(app, StudyActivity::class.java).putExtra("EXTRA_SCHEDULE_ID", schedule.id))
        back(study)
        // Back opens a confirm popup, and tvRight confirms the exit.
        click(study.window.decorView.findViewById(R.id.tvRight))
        assertTrue(study.isFinishing)
    }

    @Test
    fun vipPlanOpensTheVipLimitPopup() {
        agreed()
        grantNotifications()
        signIn("13900001002")
        val main = launch(MainActivity::class.java)
        click(planRow(main, "At the hotel").requireViewById<View>(R.id.planInfoLayout))
        click(planRow(main, "At the hotel").requireViewById<View>(R.id.tvStudy))
        // The limit popup names the plan. No StudyActivity is started for a plan the user cannot
        // study.
        assertTrue(textsOnScreen().contains("《At the hotel》是会员课程，开通会员即可学习"))
        assertNull(started(StudyActivity::class.java))
    }
}
