package com.velvavik.kittentalk

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiServiceProvider.apiService
import com.drake.brv.BindingAdapter
import com.velvavik.kittentalk.data.SceneItemData
import com.velvavik.kittentalk.data.request.CreateSceneReq
import com.velvavik.kittentalk.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** J12, its first part: the Chat tab lists the replacement's scenes, a scene the user created among them. */
class ScenesTest : Jobs3Base() {

    @Test
    fun chatTabListsTheScenes() {
        signIn("13800000306")
        runBlocking { apiService.createFreeTalkScene(CreateSceneReq("Airport", "officer", "traveller", "voice_ben", null, "Check in for a flight.")) }
        val main = launch(MainActivity::class.java)
        click(main.findViewById<View>(R.id.tabChatLayout))
        val home = main.supportFragmentManager.findFragmentByTag("HomeChatFragment")!!
        val list = home.requireView().findViewById<RecyclerView>(R.id.sceneRecycler)!!
        val names = (list.adapter as BindingAdapter).models.orEmpty().filterIsInstance<SceneItemData>().map { it.scene_name }
        assertEquals(listOf("At the cafe", "Job interview", "Airport"), names)
    }
}
