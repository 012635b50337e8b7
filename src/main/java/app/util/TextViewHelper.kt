/*
 * Styles and measures TextViews: applyGradient shades the text left to right across its measured
 * width, and whenLaidOut reports the line count now or after the next layout.
 */
package app.util

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

object TextViewHelper {
    fun TextView.applyGradient(colors: IntArray = intArrayOf(Color.parseColor("#977044"), Color.parseColor("#CBAE7B"))) {
        val paint = paint
        val width = paint.measureText(text.toString())
        paint.shader = LinearGradient(0f, 0f, width, 0f, colors, null, Shader.TileMode.CLAMP)
        invalidate()
    }

    fun TextView.whenLaidOut(callback: (lineCount: Int) -> Unit) {
        // lineCount stays 0 until the view is laid out, so a zero count hands off to a one-shot
        // LineCountListener.
        if (lineCount > 0) {
            callback(lineCount)
        } else {
            viewTreeObserver.addOnGlobalLayoutListener(LineCountListener(this, callback))
        }
    }
}
