/*
 * Exercises both login routes. The phone form refuses a short number before any SMS is sent. It
 * accepts an eleven-digit number and swaps to the code page. There, a wrong code marks the cells
 * and stores nothing, while the code the backend sent logs in and opens the welcome screen.
 * One-click login fails with a message and sends no login request.
 */
package com.velvavik.kittentalk

import android.view.View
import android.graphics.Color
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.ui.login.LoginActivity
import com.velvavik.kittentalk.ui.login.NewUserWelcomeActivity
import com.velvavik.kittentalk.ui.login.PhoneLoginActivity
import com.velvavik.kittentalk.view.VerificationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Phone and SMS code, one click. */
class LoginTest : JobTestBase() {

    /**
     * Counts login requests, so the one-click test can compare the totals before and after.
     */
    private fun logins() = paths().count { it == "/api/user/login" }

    @Test
    fun phoneLoginTakesElevenDigitsAndTheSentCode() {
        val screen = launch(PhoneLoginActivity::class.java)
        val phone = screen.findViewById<EditText>(R.id.etPhone)!!
        phone.setText("1380000")
        click(screen.findViewById<View>(R.id.tvSendCode))
        assertTrue(textsOnScreen().contains(app.getString(R.string.phone_error)))
        // No code on the backend shows that the short number never reached sendSms.
        assertNull(backend.smsCode("1380000"))

        phone.setText("13800000005")
        click(screen.findViewById<View>(R.id.tvSendCode))
        val code = backend.smsCode("13800000005")!!
        // The code page takes the phone form's place.
        assertFalse(phone.isShown || screen.findViewById<View>(R.id.tvSendCode)!!.isShown)
        val codeView = screen.findViewById<VerificationView>(R.id.verificationView)!!
        // The typed digits go into the single EditText among the VerificationView's children. The
        // cells that display them are separate views.
        val input = (0 until codeView.childCount).map { codeView.getChildAt(it) }.filterIsInstance<EditText>().single()
        // The wrong code always differs from the sent one: "111111" is used when the sent code
        // happens to be "000000".
        input.setText(if (code == "000000") "111111" else "000000")
        settle()
        val firstCell = (codeView.getChildAt(0) as ViewGroup).getChildAt(0) as TextView
        // After a wrong code, the first cell's text takes this colour, and no token is saved.
        assertEquals(Color.parseColor("#EC5454"), firstCell.currentTextColor)
        assertNull(SessionManager.tokenInfo)

        // A complete correct code logs in on its own, without any button.
        input.setText(code)
        settle()
        assertNotNull(SessionManager.tokenInfo)
        assertEquals(backend.user("13800000005")!!.id, SessionManager.userFlow.value?.user_id)
        assertNotNull(started(NewUserWelcomeActivity::class.java))
    }

    @Test
    fun oneClickAnswersAsAPhoneWithoutTheService() {
        val screen = launch(LoginActivity::class.java)
        // Counted after launch, so only requests made by the clicks below are compared.
        val before = logins()
        // The agreement box is ticked first, so the failure comes from the one-click step itself.
        click(screen.findViewById<View>(R.id.ivCheck))
        click(screen.findViewById<View>(R.id.tvOneClickLogin))
        assertTrue(textsOnScreen().contains("一键登录失败"))
        assertEquals(before, logins())
    }
}
