/*
 * Drives the chat socket against the backend: each test signs in a fresh phone number, launches
 * the main screen, then checks what the backend recorded or which frames observeSocketResponse
 * emitted. Waits are real sleeps followed by settle.
 */
package com.velvavik.kittentalk

import android.content.Intent
import com.velvavik.kittentalk.data.ChatMessageData
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.net.ws.SocketClientService
import com.velvavik.kittentalk.ui.MainActivity
import com.velvavik.kittentalk.ui.chat.ChatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CopyOnWriteArrayList

/** Main opens the chat socket with the token at the base URL; frames reach its readers; remain_time_change refreshes the user; ping every 10 s; a lost or closed socket reconnects. */
class ChatSocketTest : ReturningUserTestBase() {

    @Test
    fun socketCarriesTheChatAndRefreshesTheUser() {
        val user = signIn("13800000305")
        launch(MainActivity::class.java)
        // The last chat start request is the socket opening; its Authorization header must carry
        // the stored access token.
        val open = backend.requests.last { it.requestUrl!!.encodedPath == "/api/chat/start" }
        assertEquals("Bearer " + SessionManager.tokenInfo!!.access_token, open.getHeader("Authorization"))

        val frames = CopyOnWriteArrayList<String>()
        CoroutineScope(Dispatchers.IO).launch { SocketClientService.getInstance().observeSocketResponse().collect { frames.add(it!!) } }
        // Gives the collector time to subscribe before the chat frame goes out.
        Thread.sleep(200)
        SocketClientService.getInstance().send(JSONObject().put("message_type", "chat").put("seq_id", "s1").put("chat_data", JSONObject()
            .put("free_talk_scene_id", "scene_cafe").put("reply_to", "npc_scene_cafe")
            .put("chat_info_list", org.json.JSONArray().put(JSONObject().put("type", "voice").put("voice_data", JSONObject().put("text", "A coffee please"))))).toString())
        Thread.sleep(1000)
        settle()
        val types = frames.map { JSONObject(it).getString("type") }
        // The backend answers one chat frame with these four frames in this order.
        assertEquals(listOf("chat_ack", "remain_time_change", "receive_message", "end_message"), types)
        // Index 2 is receive_message; its data is itself a JSON string, parsed to find the sent
        // text.
        assertTrue(JSONObject(JSONObject(frames[2]).getString("data")).toString().contains("A coffee please"))
        // After remain_time_change the session's refreshed user matches the signed-in user's
        // remaining time, which must be 4.
        assertEquals(user.remainFreeTalkTime, SessionManager.userFlow.value!!.remain_free_talk_time)
        assertEquals(4, user.remainFreeTalkTime)
    }

    /**
     * Starts a background collector and returns its list, which fills as frames arrive.
     */
    private fun framesSeen() = CopyOnWriteArrayList<String>().also { frames ->
        CoroutineScope(Dispatchers.IO).launch { SocketClientService.getInstance().observeSocketResponse().collect { frames.add(it!!) } }
    }

    @Test
    fun socketPingsEveryTenSecondsAndKeepsPongToItself() {
        signIn("13800000309")
        val before = System.currentTimeMillis()
        launch(MainActivity::class.java)
        val frames = framesSeen()
        // 20.5 s leaves room for pings at about 10 s and 20 s after launch.
        Thread.sleep(20_500)
        val pings = backend.pings.filter { it >= before }
        assertTrue(pings.size >= 2 && pings[0] - before >= 10_000)
        assertEquals(10_000.0, (pings[1] - pings[0]).toDouble(), 500.0)
        // No frame reached observers, so pong replies stay inside the socket client.
        assertTrue(frames.isEmpty())
    }

    @Test
    fun droppedSocketReconnectsWithTheLatestMessageAndTheScene() {
        val user = signIn("13800000310")
        launch(MainActivity::class.java)
        // Opens the chat for a scene; its opening message is the single chat message checked
        // below.
        val chat = launch(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("EXTRA_CHAT_IS_SCENE", true).putExtra("EXTRA_SCENE_ID", "scene_cafe"))
        val opening = chat.chatAdapter.models!!.filterIsInstance<ChatMessageData>().single()
        backend.dropSockets(user)
        // Four seconds leave time for the reconnect.
        Thread.sleep(4_000)
        settle()
        val again = backend.requests.last { it.requestUrl!!.encodedPath == "/api/chat/start" }.requestUrl!!
        // The reconnect resumes after the newest shown message, in the same scene.
        assertEquals(opening.message_id, again.queryParameter("latest_message_id"))
        assertEquals("scene_cafe", again.queryParameter("free_talk_scene_id"))
        // Nothing after that message was missed, so nothing is sent again.
        assertEquals(1, chat.chatAdapter.models!!.filterIsInstance<ChatMessageData>().size)
    }

    @Test
    fun socketClosedByTheServerReconnects() {
        val user = signIn("13800000311")
        launch(MainActivity::class.java)
        val opens = { paths().count { it == "/api/chat/start" } }
        val before = opens()
        // Close code 1001 from the server must also lead to a reconnect.
        backend.dropSockets(user, 1001)
        Thread.sleep(4_000)
        settle()
        // Exactly one new socket opening.
        assertEquals(before + 1, opens())
    }
}
