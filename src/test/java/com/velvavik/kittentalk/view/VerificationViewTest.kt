/*
 * Builds a VerificationView from an attribute set that sets vTextCount to 4, types five digits
 * into its single EditText as key events, and checks that the listener hears each growing prefix
 * with a complete flag that is true only at the fourth digit.
 */
package com.velvavik.kittentalk.view

import android.view.KeyEvent
import android.widget.EditText
import androidx.appcompat.view.ContextThemeWrapper
import com.velvavik.kittentalk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VerificationViewTest {

    @Test
    fun typedDigitsCompleteTheCodeAtVTextCount() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.App_Theme)
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.vTextCount, "4").build()
        val view = VerificationView(context, attrs)
        val heard = ArrayList<Pair<String, Boolean>>()
        view.setListener { text, isComplete -> heard.add(text to isComplete) }

        val input = (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<EditText>().single()
        // A fifth digit is past vTextCount and is not taken.
        listOf(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5).forEach {
            // Each digit is sent as a down event and then an up event, as a hardware key press
            // would arrive.
            input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, it))
            input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, it))
        }

        assertEquals(listOf("1" to false, "12" to false, "123" to false, "1234" to true), heard)
    }
}
