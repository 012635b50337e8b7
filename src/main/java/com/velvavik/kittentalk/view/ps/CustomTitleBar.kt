package com.velvavik.kittentalk.view.ps

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.luck.picture.lib.widget.TitleBar
import com.velvavik.kittentalk.R

/**
 * The picture selector's title bar with this app's layout; the layout keeps the library's view ids.
 */
class CustomTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TitleBar(context, attrs, defStyleAttr) {

    override fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.ps_custom_title_bar, this)
    }
}
