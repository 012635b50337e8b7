package com.velvavik.kittentalk

import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.net.ws.SocketClientService
import com.velvavik.kittentalk.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CopyOnWriteArrayList

/** J14: Main opens the chat socket with the token at the base URL; frames reach its readers; remain_time_change refreshes the user. */
class ChatSocketTest : Jobs3Base() {

    @Test
    fun socketCarriesTheChatAndRefreshesTheUser() {
        val user = signIn("13800000305")
        launch(MainActivity::class.java)
        val open = backend.requests.last { it.requestUrl!!.encodedPath == "/api/chat/start" }
        assertEquals("Bearer " + SessionManager.tokenInfo!!.access_token, open.getHeader("Authorization"))

        val frames = CopyOnWriteArrayList<String>()
        CoroutineScope(Dispatchers.IO).launch { SocketClientService.getInstance().observeSocketResponse().collect { frames.add(it!!) } }
        Thread.sleep(200)
        SocketClientService.getInstance().send(JSONObject().put("message_type", "chat").put("seq_id", "s1").put("chat_data", JSONObject()
            .put("free_talk_scene_id", "scene_cafe").put("reply_to", "npc_scene_cafe")
            .put("chat_info_list", org.json.JSONArray().put(JSONObject().put("type", "voice").put("voice_data", JSONObject().put("text", "A coffee please"))))).toString())
        Thread.sleep(1000)
        settle()
        val types = frames.map { JSONObject(it).getString("type") }
        assertEquals(listOf("chat_ack", "remain_time_change", "receive_message", "end_message"), types)
        assertTrue(JSONObject(JSONObject(frames[2]).getString("data")).toString().contains("A coffee please"))
        assertEquals(user.remainFreeTalkTime, SessionManager.userFlow.value!!.remain_free_talk_time)
        assertEquals(4, user.remainFreeTalkTime)
    }
}
