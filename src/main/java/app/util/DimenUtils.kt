package app.util

import android.content.res.Resources

/**
 * dp and px conversions with the system display density, rounded to the nearest pixel.
 */
object DimenUtils {
    fun getDp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun getPx2dp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @get:JvmName("dp2px")
    val Int.dp2px: Int get() = getDp2px(this)
}
