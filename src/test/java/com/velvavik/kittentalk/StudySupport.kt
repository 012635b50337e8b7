package com.velvavik.kittentalk

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** The last shown row of this list that [match] picks, the list scrolled to it from its end as a user would. */
fun RecyclerView.rowWhere(match: (View) -> Boolean): View {
    val shown = { (childCount - 1 downTo 0).map { getChildAt(it) }.firstOrNull { it.isShown && match(it) } }
    for (position in adapter!!.itemCount - 1 downTo 0) {
        shown()?.let { return it }
        scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
    return shown() ?: error("no shown row matches")
}

/** The shown row of this list whose [id] text is [text]. */
fun RecyclerView.row(id: Int, text: String): View = rowWhere { it.findViewById<TextView>(id)?.text?.toString() == text }

/** Every clip "plays" for 200 ms on Robolectric's media player. */
fun audioPlays() = ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(200, 0) }
