/*
 * Stand-in for BRV (com.drake.brv), not served on Maven Central (JitPack only): the RecyclerView
 * extensions the app calls to set a layout manager, a BindingAdapter, its models and spacing.
 */
package com.drake.brv.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation

/** The RecyclerView's BindingAdapter; throws when it has none. */
val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter ?: throw NullPointerException("RecyclerView without BindingAdapter")

/** The models of the RecyclerView's BindingAdapter. */
var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    set(value) {
        bindingAdapter.models = value
    }

/** Creates a BindingAdapter, configures it with [block] and sets it on the RecyclerView. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val bindingAdapter = BindingAdapter()
    bindingAdapter.block(this)
    adapter = bindingAdapter
    return bindingAdapter
}

/** Sets a LinearLayoutManager. */
fun RecyclerView.linear(
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    scrollEnabled: Boolean = true,
    stackFromEnd: Boolean = false,
): RecyclerView {
    layoutManager = ScrollLinearLayoutManager(context, orientation, reverseLayout, scrollEnabled).apply {
        this.stackFromEnd = stackFromEnd
    }
    return this
}

private class ScrollLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    private val scrollEnabled: Boolean,
) : LinearLayoutManager(context, orientation, reverseLayout) {
    override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
    override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
}

/**
 * Adds [space] px between rows (HORIZONTAL) or between columns (VERTICAL); a grid shares the
 * column space out so that all columns keep the same width.
 */
fun RecyclerView.dividerSpace(
    space: Int,
    orientation: DividerOrientation = DividerOrientation.HORIZONTAL,
): RecyclerView {
    addItemDecoration(SpaceDecoration(space, orientation))
    return this
}

private class SpaceDecoration(
    private val space: Int,
    private val orientation: DividerOrientation,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = position == state.itemCount - 1
        when (val manager = parent.layoutManager) {
            is GridLayoutManager -> {
                val lookup = manager.spanSizeLookup
                val spanCount = manager.spanCount
                if (orientation == DividerOrientation.VERTICAL) {
                    val spanIndex = lookup.getSpanIndex(position, spanCount)
                    val spanSize = lookup.getSpanSize(position)
                    outRect.left = spanIndex * space / spanCount
                    outRect.right = space - (spanIndex + spanSize) * space / spanCount
                } else if (lookup.getSpanGroupIndex(position, spanCount) > 0) {
                    outRect.top = space
                }
            }
            is LinearLayoutManager -> {
                val vertical = manager.orientation == RecyclerView.VERTICAL
                if (last) return
                if (vertical && orientation == DividerOrientation.HORIZONTAL) outRect.bottom = space
                if (!vertical && orientation == DividerOrientation.VERTICAL) outRect.right = space
            }
        }
    }
}
