/*
 * Checks Main's notes tab against notes that are added through the app's API before launch. Each
 * list is read from its tab's BindingAdapter models. The pager's fragments are found by their "f"
 * plus position tags: position 0 lists all notes, 1 words and 2 sentences. A word row's voice
 * button fetches speech. A long press opens a popup whose Delete removes the note on the backend
 * and from the list. A refresh against a failing endpoint ends with the header at rest and the
 * list unchanged.
 */
package com.velvavik.kittentalk

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiServiceProvider.apiService
import com.drake.brv.BindingAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.velvavik.kittentalk.data.NoteData
import com.velvavik.kittentalk.data.request.NoteOperateReq
import com.velvavik.kittentalk.databinding.AdapterNoteItemWordsBinding
import com.velvavik.kittentalk.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowMediaPlayer

/** Notes: three tabs listing the notes by type, a note's audio plays, delete through the popup, a failed refresh. */
class NotesTest : ReturningUserTestBase() {

    private fun list(tab: Fragment) = tab.requireView().findViewById<RecyclerView>(R.id.noteRecycler)!!

    /**
     * Models are null before anything is bound, which gives an empty list. Each model is a
     * NoteData, compared by its word text.
     */
    private fun notes(tab: Fragment) = (list(tab).adapter as BindingAdapter).models.orEmpty().map { (it as NoteData).word_info.text }

    @Test
    fun notesListPlayAndDelete() {
        val user = signIn("13800000301")
        runBlocking {
            // Added as the signed-in user before Main opens, so the first load already has both
            // notes; the all tab lists the later sentence first.
            apiService.operatePracticeRecord(NoteOperateReq("apple", "add", "words"))
            apiService.operatePracticeRecord(NoteOperateReq("I like apples.", "add", "sentences"))
        }
        // Every media item reports 200 ms in length and no preparation delay, so playback can
        // start and end under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        val main = launch(MainActivity::class.java)
        click(main.findViewById<View>(R.id.tabNoteLayout))
        val home = main.supportFragmentManager.findFragmentByTag("HomeNoteFragment")!!
        // Looks the fragment up again on each call, so a page created by a later tap is found.
        val tab = { i: Int -> home.childFragmentManager.findFragmentByTag("f$i")!! }
        assertEquals(listOf("I like apples.", "apple"), notes(tab(0)))
        // Tapping a tab's label brings its page up, so its fragment exists before its list is
        // read.
        tap(home.requireView(), app.getString(R.string.note_tab_sentences))
        assertEquals(listOf("I like apples."), notes(tab(2)))
        tap(home.requireView(), app.getString(R.string.note_tab_words))
        assertEquals(listOf("apple"), notes(tab(1)))

        val row = list(tab(1)).findViewHolderForAdapterPosition(0)!!.itemView
        click(row.findViewById<View>(R.id.ivNormalVoice))
        assertTrue(paths().contains("/api/chat/text_to_voice"))

        // The long-press listener sits on the binding's layout view, not on the row's root.
        AdapterNoteItemWordsBinding.bind(row).layout.performLongClick()
        settle()
        // The popup is a window decor child, so the search starts from the activity's root view.
        tap(main.window.decorView.rootView, "Delete")
        assertEquals(listOf("I like apples."), user.notes.map { it.content })
        assertEquals(emptyList<String>(), notes(tab(1)))
    }

    @Test
    fun failedRefreshStopsTheHeaderAndKeepsTheList() {
        signIn("13800000302")
        runBlocking { apiService.operatePracticeRecord(NoteOperateReq("apple", "add", "words")) }
        val main = launch(MainActivity::class.java)
        click(main.findViewById<View>(R.id.tabNoteLayout))
        val tab = main.supportFragmentManager.findFragmentByTag("HomeNoteFragment")!!.childFragmentManager.findFragmentByTag("f0")!!
        val refresh = tab.requireView().requireViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Requests to this endpoint fail while the entry is present. It is cleared in finally so
        // later tests get normal answers.
        backend.failing.add("chat/list_practice_record")
        try {
            refresh.autoRefresh()
            pass(3000)
        } finally {
            backend.failing.clear()
        }
        // At least two requests were made: the first load and the refresh that failed.
        assertTrue(paths().count { it == "/api/chat/list_practice_record" } >= 2)
        // State None means the header closed after the failure, and the models loaded earlier are
        // kept.
        assertEquals(RefreshState.None, refresh.state)
        assertEquals(listOf("apple"), notes(tab))
    }
}
