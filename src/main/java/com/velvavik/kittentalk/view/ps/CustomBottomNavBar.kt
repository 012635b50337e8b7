package com.velvavik.kittentalk.view.ps

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.luck.picture.lib.widget.BottomNavBar
import com.velvavik.kittentalk.R

/**
 * The picture selector's bottom bar with this app's layout; the layout keeps the library's view ids.
 */
class CustomBottomNavBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BottomNavBar(context, attrs, defStyleAttr) {

    override fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.ps_custom_bottom_nav_bar, this)
    }
}
