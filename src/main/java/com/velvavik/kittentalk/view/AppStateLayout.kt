/*
 * Overlays a state view, inflated from LayoutAppStateBinding, on top of the layout's other
 * children and sets its visibility by state: EMPTY shows it, NORMAL hides it, and LOADING and
 * EXCEPTION leave its current visibility unchanged. Each setState call detaches the overlay and
 * then attaches it again.
 */
package com.velvavik.kittentalk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.velvavik.kittentalk.data.enums.States
import com.velvavik.kittentalk.databinding.LayoutAppStateBinding

class AppStateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var currentState: States = States.NORMAL

    /**
     * Inflated on first use with attachToRoot false, so setState can add it itself with full-size
     * params.
     */
    private val binding: LayoutAppStateBinding by lazy {
        LayoutAppStateBinding.inflate(LayoutInflater.from(context), this, false)
    }

    fun setState(state: States, msg: String = "", onRefresh: (() -> Unit)? = null) {
        removeView(binding.root)
        currentState = state
        when (state) {
            States.EMPTY -> {
                binding.root.visibility = View.VISIBLE
                null
            }
            States.LOADING -> null
            States.EXCEPTION -> null
            States.NORMAL -> {
                binding.root.visibility = View.GONE
                null
            }
        }
        if (indexOfChild(binding.root) != -1) return
        addView(binding.root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
}
