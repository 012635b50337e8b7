package com.velvavik.kittentalk

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiServiceProvider.apiService
import com.velvavik.kittentalk.backend.Course
import com.velvavik.kittentalk.backend.FakeBackend
import com.velvavik.kittentalk.data.ChatLoading
import com.velvavik.kittentalk.data.ChatMessageData
import com.velvavik.kittentalk.data.request.AnswerStatistics
import com.velvavik.kittentalk.data.request.CompleteQuestionReq
import com.velvavik.kittentalk.ui.MainActivity
import com.velvavik.kittentalk.ui.chat.ChatActivity
import com.velvavik.kittentalk.ui.study.StudyResultActivity
import com.velvavik.kittentalk.ui.vip.VipBuyActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

/** The tutor chat of a plan: history and start, spoken answers over the socket, tasks (or none), hint, translation, note, settings, Ask Tutu, result; a scene's reset and VIP limit. */
class TutorChatTest : ReturningUserTestBase() {

    @Before
    fun microphone() {
        audioPlays()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The microphone gives silence in real time: 16 kHz, 16-bit mono.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(sizeInBytes / 32L)
                return sizeInBytes
            }
        })
    }

    private lateinit var main: MainActivity

    /** A user whose plan's words and sentences are done, on Main: its plan row opens the chat. */
    private fun chatOfPlan(phone: String): Pair<com.velvavik.kittentalk.backend.FakeBackend.User, ChatActivity> {
        val user = signIn(phone)
        runBlocking {
            val id = apiService.selectAndBeginPractice("plan_1").data.schedule_id
            for (type in listOf("words", "sentences")) {
                apiService.getQuestionList(id, type)
                apiService.completeQuestionList(CompleteQuestionReq(id, type, AnswerStatistics(emptyList())))
            }
        }
        main = launch(MainActivity::class.java)
        return user to openChat()
    }

    private fun openChat(): ChatActivity {
        click(main.requireViewById<RecyclerView>(R.id.studyRecycler).row(R.id.tvPlanName, "Meet a friend").requireViewById<View>(R.id.tvStudy))
        return follow(ChatActivity::class.java)
    }

    /** The shown chat row whose text holds [text]. */
    private fun bubble(chat: ChatActivity, text: String): View =
        chat.requireViewById<RecyclerView>(R.id.chatRecycler).rowWhere { it.findViewById<TextView>(R.id.tvChatContent)?.text?.toString()?.contains(text) == true }

    /** Records with [start], says [words] (the replacement's recognizer hears them), stops with [stop], and waits for the answer over the socket. */
    private fun say(chat: ChatActivity, start: View, words: String, stop: () -> View) {
        click(start)
        backend.nextRecognizedText = words
        click(stop())
        for (i in 1..50) if (chat.chatAdapter.models!!.any { it is ChatLoading }) pass(100)
    }

    @Test
    fun chatOfAPlanRunsToItsResult() {
        val (user, chat) = chatOfPlan("13900001101")
        val schedule = user.schedules.values.single()
        assertTrue(paths().containsAll(listOf("/api/chat/history_message_list", "/api/practice/begin_chat")))
        bubble(chat, "Let's talk! Try to use these words: hello, friend, name, meet.")
        assertEquals("1/4", chat.requireViewById<TextView>(R.id.tvCurrentTaskIndex).text.toString())

        // An answer: recognized with its correction, the user's bubble sent over the socket and acked; the tutor answers, two tasks done.
        say(chat, chat.requireViewById(R.id.voiceStartLayout), "hello my friend") { chat.requireViewById(R.id.ivVoiceSure) }
        pass(2500)
        assertTrue(paths().contains("/api/chat/voice_recognition_with_correction"))
        val mine = bubble(chat, "hello my friend")
        assertEquals("\"Hello my friend\"更正确的说法是：Hello my friend", mine.requireViewById<TextView>(R.id.tvCorrectionTips).text.toString())
        assertTrue(!mine.requireViewById<View>(R.id.messageLoading).isShown)
        val reply = "Nice, you used “hello”, “friend”! Can you say something with “name”?"
        bubble(chat, reply)
        assertEquals(setOf(1, 2), schedule.finishedTasks)
        assertEquals("3/4", chat.requireViewById<TextView>(R.id.tvCurrentTaskIndex).text.toString())

        // The hint for the next task, with its translation.
        click(chat.requireViewById(R.id.tvAskAnswer))
        val answer = chat.requireViewById<View>(R.id.chatAnswerLayout)
        assertEquals(listOf("Answer label", "Hello, my name is John.", "你好，我叫约翰。"), texts(answer))
        click(chat.requireViewById(R.id.ivAnswerClose))
        assertTrue(!answer.isShown)

        // The tutor's line translated, then added to the notes.
        click(bubble(chat, reply).requireViewById(R.id.ivTrans))
        assertTrue(bubble(chat, reply).requireViewById<TextView>(R.id.tvTrans).text.contains("你好"))
        click(bubble(chat, reply).requireViewById(R.id.ivNote))
        assertEquals(listOf(reply), user.notes.map { it.content })
        assertTrue(bubble(chat, reply).requireViewById<View>(R.id.ivNote).isSelected)

        // The settings popup: task tips off, saved to the user's preferences, the popup's switch follows.
        click(chat.requireViewById(R.id.ivChatSetting))
        click(chat.window.decorView.requireViewById(R.id.defaultTaskTipsView))
        assertEquals(false, user.chatPreference.get("user_task_tips_display").asBoolean)
        assertTrue(!chat.requireViewById<View>(R.id.taskTipsLayout).isShown)
        assertTrue(!chat.window.decorView.requireViewById<android.widget.CompoundButton>(R.id.switchDefaultTaskTips).isChecked)
        back(chat)

        // Ask Tutu: a spoken question to the teacher, who answers; no task is done by it.
        say(chat, chat.requireViewById(R.id.ivAskTutu), "what does meet mean") { chat.window.decorView.requireViewById(R.id.ivSure) }
        assertTrue(paths().contains("/api/chat/voice_recognition"))
        bubble(chat, "what does meet mean")
        bubble(chat, "“meet” means")
        assertEquals(setOf(1, 2), schedule.finishedTasks)

        // The last tasks done: the tutor's last line is heard, then the result screen opens.
        say(chat, chat.requireViewById(R.id.voiceStartLayout), "nice to meet you my name is Tom") { chat.requireViewById(R.id.ivVoiceSure) }
        assertTrue(schedule.chatFinished)
        assertTrue(chat.requireViewById<View>(R.id.taskCompleteLayout).isShown)
        click(bubble(chat, "You finished every task of “Meet a friend”. Well done!").requireViewById(R.id.ivVoice))
        pass(3000)
        assertEquals(schedule.id, started(StudyResultActivity::class.java)!!.getLongExtra("EXTRA_SCHEDULE_ID", 0))
    }

    @Test
    fun chatOfAPlanWithoutTasksStaysOpenForAnswers() {
        val user = signIn("13900001105")
        val id = runBlocking { apiService.selectAndBeginPractice("plan_2").data.schedule_id }
        val plan = Course.plan("plan_2")!!
        user.schedules[id] = FakeBackend.Schedule(id, Course.Plan(plan.id, plan.unitId, plan.name, plan.subCategory, plan.free, emptyList(), plan.sentences))
        main = launch(MainActivity::class.java)
        val chat = launch(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("EXTRA_SCHEDULE_ID", id).putExtra("EXTRA_PLAN_NAME", plan.name))
        pass(3000)
        assertFalse(chat.requireViewById<View>(R.id.taskCompleteLayout).isShown)
        assertNull(started(StudyResultActivity::class.java))
        say(chat, chat.requireViewById(R.id.voiceStartLayout), "hello there") { chat.requireViewById(R.id.ivVoiceSure) }
        bubble(chat, "hello there")
        bubble(chat, "You said “hello there”.")
    }

    @Test
    fun chatReopensWithItsHistoryAndEnds() {
        val (_, chat) = chatOfPlan("13900001102")
        say(chat, chat.requireViewById(R.id.voiceStartLayout), "hello there") { chat.requireViewById(R.id.ivVoiceSure) }
        click(chat.requireViewById(R.id.ivBack))
        assertTrue(chat.isFinishing)

        // Opened again from the plan: the history with the task done, then ended from the settings.
        val again = openChat()
        bubble(again, "hello there")
        bubble(again, "Nice, you used “hello”! Can you say something with “friend”?")
        assertEquals("2/4", again.requireViewById<TextView>(R.id.tvCurrentTaskIndex).text.toString())
        click(again.requireViewById(R.id.ivChatSetting))
        click(again.window.decorView.requireViewById(R.id.chatEndLayout))
        tap(again.window.decorView, app.getString(R.string.sure))
        assertTrue(paths().contains("/api/chat/end_chat_practice"))
        assertTrue(again.isFinishing)
    }

    @Test
    fun unackedAnswerShowsRetryThatResendsIt() {
        val (user, chat) = chatOfPlan("13900001103")
        // The answer is lost on its way: the replacement never gets it, so no ack.
        click(chat.requireViewById(R.id.voiceStartLayout))
        backend.nextRecognizedText = "hello my friend"
        backend.loseNextChatMessage = true
        click(chat.requireViewById(R.id.ivVoiceSure))
        val sent = System.currentTimeMillis()
        val status = { bubble(chat, "hello my friend").requireViewById<android.widget.ImageView>(R.id.ivMessageStatus) }
        assertTrue(bubble(chat, "hello my friend").requireViewById<View>(R.id.messageLoading).isShown)

        // Ten seconds of the screen's clock with no ack (the row also wants 5 s of wall time): the retry icon.
        Thread.sleep(maxOf(0, sent + 5_000 - System.currentTimeMillis()))
        pass(10_000)
        assertTrue(!bubble(chat, "hello my friend").requireViewById<View>(R.id.messageLoading).isShown)
        assertEquals(R.drawable.ic_chat_msg_send_retry, shadowOf(status().drawable).createdFromResId)

        // Retry: acked, the tutor answers, the message is there once.
        click(status())
        for (i in 1..50) if (chat.chatAdapter.models!!.any { it is ChatLoading }) pass(100)
        val reply = "Nice, you used “hello”, “friend”! Can you say something with “name”?"
        val shown = chat.chatAdapter.models!!.filterIsInstance<ChatMessageData>()
        assertEquals(listOf("hello my friend", reply), shown.drop(1).map { it.chat_data.chat_info_list[0].voice_data.text })
        assertTrue(shown[1].message_id.isNotBlank() && !bubble(chat, "hello my friend").requireViewById<View>(R.id.messageLoading).isShown)
        assertEquals(setOf(1, 2), user.schedules.values.single().finishedTasks)
    }

    @Test
    fun sceneStartsAgainAfterAResetAndShowsTheVipLimitWhenFreeTalksAreUsedUp() {
        val user = signIn("13900001104")
        main = launch(MainActivity::class.java)
        click(main.requireViewById(R.id.tabChatLayout))
        val scenes = main.supportFragmentManager.findFragmentByTag("HomeChatFragment")!!.requireView().requireViewById<RecyclerView>(R.id.sceneRecycler)
        click(scenes.row(R.id.tvSceneName, "At the cafe"))
        val chat = follow(ChatActivity::class.java)
        val opening = "Hi! I'm your waiter. Order food and drink at a cafe."

        // A reset: the collector adds the reset message, then the tutor's first line again, in place of its loading row.
        click(chat.requireViewById(R.id.ivChatSetting))
        click(chat.window.decorView.requireViewById(R.id.chatResetLayout))
        click(chat.window.decorView.requireViewById(R.id.tvRight))
        assertTrue(chat.chatAdapter.models!!.none { it is ChatLoading })
        val shown = chat.chatAdapter.models!!.filterIsInstance<ChatMessageData>()
        assertEquals(listOf("chat", "reset_free_talk_scene", "chat"), shown.map { it.message_type })
        assertEquals(listOf(opening, opening), shown.filter { it.message_type == "chat" }.map { it.chat_data.chat_info_list[0].voice_data.text })

        // With no free talk left, an answer is blocked: the VIP limit popup with the server's text, whose button opens the VIP screen.
        user.remainFreeTalkTime = 0
        say(chat, chat.requireViewById(R.id.voiceStartLayout), "a coffee please") { chat.requireViewById(R.id.ivVoiceSure) }
        val decor = chat.window.decorView
        assertEquals("免费对话次数已用完，开通会员继续聊天", decor.requireViewById<TextView>(R.id.tvDesc).text.toString())
        click(decor.requireViewById(R.id.beVipLayout))
        assertNotNull(started(VipBuyActivity::class.java))
    }
}
