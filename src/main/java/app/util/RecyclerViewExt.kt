/*
 * Sets a GridLayoutManager with spanCount spans and returns the RecyclerView for chaining.
 */
package app.util

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setGridLayoutManager(spanCount: Int) = apply {
    layoutManager = GridLayoutManager(context, spanCount)
}
