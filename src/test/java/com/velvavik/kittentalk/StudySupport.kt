package com.velvavik.kittentalk

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** This list laid out in full by hand, each of its rows bound. */
fun RecyclerView.laidOut() = apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 20000)
}

/** The row of this list, laid out in full, whose [id] text is [text]. */
fun RecyclerView.row(id: Int, text: String): View =
    laidOut().let { (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(id)?.text == text } }

/** Every clip "plays" for 200 ms on Robolectric's media player. */
fun audioPlays() = ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(200, 0) }
