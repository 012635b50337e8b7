/*
 * Checks the invite parts of the Me tab against the fake backend. Two users are signed in, and the
 * second one's session drives the screens. Its Me page shows both invite rows, and the invite
 * screen shows its own code with a count of zero. Three codes then go through the code popup. The
 * user's own code and an unknown code are refused with their reasons. The inviter's code links the
 * two users, raises the inviter's count, and hides the input row when Me is opened again.
 */
package com.velvavik.kittentalk

import android.view.View
import android.widget.TextView
import com.velvavik.kittentalk.ui.MainActivity
import com.velvavik.kittentalk.ui.me.InviteActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Me's invite rows follow the menu control; the invite screen shows the own code and count; an inviter's code is sent. */
class InviteTest : ReturningUserTestBase() {

    /**
     * Launches a new Main each time and switches tabs by the label text, so a second call reads a
     * newly built Me fragment that reflects the backend's current state.
     */
    private fun me(): View {
        val main = launch(MainActivity::class.java)
        tap(main.window.decorView, "Tab me")
        return main.supportFragmentManager.findFragmentByTag("HomeMeFragment")!!.requireView()
    }

    private fun enter(me: View, code: String): Pair<String, String> {
        // The code popup opens over the activity window, so submitCode searches from the root view
        // rather than from the fragment's view.
        click(me.findViewById<View>(R.id.inviteInputLayout))
        return submitCode(me.rootView, code, R.id.tvSubmit)
    }

    @Test
    fun ownCodeAndCountShownAndAnInvitersCodeTaken() {
        val inviter = signIn("13800000181")
        // Each signIn saves its session over the last one, so this user is the one logged in and
        // the inviter only supplies a code.
        val user = signIn("13800000182")
        val me = me()
        assertEquals(View.VISIBLE, me.findViewById<View>(R.id.inviteFriendLayout)!!.visibility)
        assertEquals(View.VISIBLE, me.findViewById<View>(R.id.inviteInputLayout)!!.visibility)
        click(me.findViewById<View>(R.id.inviteFriendLayout))
        val invite = follow(InviteActivity::class.java)
        assertEquals(user.invitationCode, invite.findViewById<TextView>(R.id.tvInviteCode)!!.text.toString())
        assertEquals(app.getString(R.string.invite_count, 0), invite.findViewById<TextView>(R.id.tvInviteCount)!!.text.toString())

        val fail = app.getString(R.string.invite_fail)
        // The two refusals come first because a successful code hides the input row, as the last
        // assertion shows.
        assertEquals(fail to "this is your own invitation code", enter(me, user.invitationCode))
        assertEquals(fail to "unknown invitation code", enter(me, "NOSUCH"))
        assertEquals(app.getString(R.string.invite_success) to app.getString(R.string.invite_success_desc), enter(me, inviter.invitationCode))
        assertEquals(inviter.id, user.invitedBy)
        assertEquals(1, inviter.invitedCount)
        assertEquals(View.GONE, me().findViewById<View>(R.id.inviteInputLayout)!!.visibility)
    }
}
