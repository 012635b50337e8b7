/*
 * Exercises the free-talk scene list on Main's Chat tab against the backend. Helpers find the list
 * through the tagged fragment, read scene names from the adapter's models, and open a scene into
 * ChatActivity. createAirport runs the whole create flow and is shared by two tests. Chat messages
 * are read back from the chat adapter's models, and backend requests are checked by path.
 */
package com.velvavik.kittentalk

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.velvavik.kittentalk.data.ChatMessageData
import com.velvavik.kittentalk.data.SceneItemData
import com.velvavik.kittentalk.ui.MainActivity
import com.velvavik.kittentalk.ui.chat.AiVoiceSelectActivity
import com.velvavik.kittentalk.ui.chat.ChatActivity
import com.velvavik.kittentalk.ui.chat.SceneCreateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Free-talk scenes: the list, creating one (voice with previews, emoji), its chat over the socket, reset and delete. */
class ScenesTest : ReturningUserTestBase() {

    /** Main on its Chat tab, with the scene config the launcher loads. */
    private fun chatTab(phone: String): MainActivity {
        signIn(phone)
        // The scene config is requested before Main launches, as the launcher does.
        App.viewModel.getAppConfig()
        val main = launch(MainActivity::class.java)
        tap(main.window.decorView, "Tab chat")
        return main
    }

    /**
     * Throws if the Chat tab's fragment was not added under its tag.
     */
    private fun list(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("HomeChatFragment")!!.requireView().findViewById<RecyclerView>(R.id.sceneRecycler)!!

    /**
     * Only SceneItemData models count, so other row types in the list are left out; null models
     * give an empty list.
     */
    private fun names(main: MainActivity) = (list(main).adapter as BindingAdapter).models.orEmpty().filterIsInstance<SceneItemData>().map { it.scene_name }

    /** Creates "Airport" through the create screen, its voice picker (a preview played) and the emoji popup. */
    private fun createAirport(main: MainActivity) {
        // The second laid-out row is the entry that opens the create screen.
        click(list(main).getChildAt(1).findViewById(R.id.container))
        val create = follow(SceneCreateActivity::class.java)
        // The surrounding spaces are expected to be trimmed, as createdSceneJoinsTheList finds the
        // name as plain Airport.
        create.requireViewById<EditText>(R.id.etSceneName).setText(" Airport ")
        create.requireViewById<EditText>(R.id.etAiRoleName).setText("officer")
        create.requireViewById<EditText>(R.id.etMeRoleName).setText("traveller")
        create.requireViewById<EditText>(R.id.etSceneDetail).setText("Check in for a flight.")
        click(create.findViewById<View>(R.id.aiVoiceLayout))
        val voices = follow(AiVoiceSelectActivity::class.java)
        val ben = voices.requireViewById<RecyclerView>(R.id.voiceRecycler).row(R.id.tvVoiceName, "Ben")
        // Tapping the voice icon plays Ben's preview, which shows up as a request for its audio
        // file.
        click(ben.findViewById(R.id.ivVoice))
        assertTrue(paths().contains("/static/ben.wav"))
        // Choosing the row closes the picker and writes the voice name back to the create screen.
        click(ben.findViewById(R.id.voiceLayout))
        assertTrue(voices.isFinishing)
        assertEquals("Ben", create.requireViewById<TextView>(R.id.tvAiVoice).text.toString())
        click(create.findViewById<View>(R.id.emojiLayout))
        val emojis = create.window.decorView.requireViewById<RecyclerView>(R.id.emojiRecycler)
        // Picks the second emoji in the popup.
        click(emojis.getChildAt(1).findViewById(R.id.ivEmoji))
        click(create.findViewById<View>(R.id.tvSure))
        assertTrue(create.isFinishing)
    }

    @Before
    fun audio() = audioPlays()

    @Test
    fun createdSceneJoinsTheList() {
        val main = chatTab("13800000306")
        assertEquals(listOf("At the cafe", "Job interview"), names(main))
        createAirport(main)
        // The new scene is appended as the last model, after the two scenes the backend already
        // had.
        val airport = (list(main).adapter as BindingAdapter).models!!.last() as SceneItemData
        assertEquals(listOf("officer", "traveller", "voice_ben"), listOf(airport.ai_role, airport.user_role, airport.voice_id))
        assertTrue(airport.voice_avatar.endsWith("/static/dog.png"))
        assertEquals(listOf("At the cafe", "Job interview", "Airport"), names(main))
    }

    /** Opens [name] from the Chat tab: the chat screen it starts. */
    private fun openScene(main: MainActivity, name: String): ChatActivity {
        click(list(main).row(R.id.tvSceneName, name))
        return follow(ChatActivity::class.java)
    }

    private fun messages(chat: ChatActivity) = chat.chatAdapter.models.orEmpty().filterIsInstance<ChatMessageData>()

    @Test
    fun sceneOpensItsChatOverTheSocket() {
        val main = chatTab("13800000307")
        val chat = openScene(main, "At the cafe")
        assertEquals("scene_cafe", chat.sceneId)
        assertEquals("At the cafe", chat.requireViewById<TextView>(R.id.tvTitle).text.toString())
        // The scene's chat was entered, and the tutor's opening line came in as a receive_message frame on Main's socket.
        assertTrue(paths().contains("/api/event/enter_chat_window"))
        // single() fails unless the opening line is the only message so far.
        val opening = messages(chat).single().chat_data
        assertEquals("npc_scene_cafe", opening.send_from)
        assertTrue(opening.chat_info_list[0].voice_data.text.startsWith("Hi! I'm your waiter."))
    }

    @Test
    fun ownSceneIsResetAndDeletedOthersOnlyReset() {
        val main = chatTab("13800000308")
        val cafe = openScene(main, "At the cafe").also { click(it.requireViewById<View>(R.id.ivChatSetting)) }
        // For the built-in cafe scene only reset is offered; delete is hidden.
        assertTrue(cafe.requireViewById<View>(R.id.chatResetLayout).isShown)
        assertFalse(cafe.requireViewById<View>(R.id.chatDeleteLayout).isShown)
        cafe.finish()

        createAirport(main)
        val chat = openScene(main, "Airport")
        // A new scene also opens with just its opening line.
        assertEquals(1, messages(chat).size)
        val decor = chat.window.decorView
        click(chat.requireViewById<View>(R.id.ivChatSetting))
        click(decor.requireViewById<View>(R.id.chatResetLayout))
        click(decor.requireViewById<View>(R.id.tvRight))
        // The last reset request is taken, and its scene_id must be the open chat's.
        val reset = backend.requests.last { it.requestUrl!!.encodedPath == "/api/chat/reset_free_talk_scene" }
        assertEquals(chat.sceneId, reset.requestUrl!!.queryParameter("scene_id"))
        // The settings popup is gone once the reset is confirmed.
        assertNull(decor.findViewById<View>(R.id.chatResetLayout))

        click(chat.requireViewById<View>(R.id.ivChatSetting))
        click(decor.requireViewById<View>(R.id.chatDeleteLayout))
        click(decor.requireViewById<View>(R.id.tvRight))
        assertTrue(paths().contains("/api/chat/delete_free_talk_scene"))
        // Deleting closes the chat and takes the scene out of the list again.
        assertTrue(chat.isFinishing)
        assertEquals(listOf("At the cafe", "Job interview"), names(main))
    }
}
