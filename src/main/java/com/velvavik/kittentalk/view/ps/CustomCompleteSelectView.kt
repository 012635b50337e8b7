package com.velvavik.kittentalk.view.ps

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.luck.picture.lib.widget.CompleteSelectView
import com.velvavik.kittentalk.R

/**
 * The picture selector's complete button with this app's layout; the layout keeps the library's view ids.
 */
class CustomCompleteSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CompleteSelectView(context, attrs, defStyleAttr) {

    override fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.ps_custom_complete_selected_layout, this)
    }
}
