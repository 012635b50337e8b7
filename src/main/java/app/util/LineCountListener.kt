/*
 * Runs once: on the first global layout it removes itself, then passes the TextView's line count
 * to the callback.
 */
package app.util

import android.view.ViewTreeObserver
import android.widget.TextView

class LineCountListener(
    private val view: TextView,
    private val callback: (Int) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        callback.invoke(view.lineCount)
    }
}
