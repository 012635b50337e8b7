/*
 * Loads a URL into the ImageView with Glide. A null URL becomes "", and no placeholder becomes
 * resource 0.
 */
package app.util

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoader {
    fun ImageView.loadImage(url: String?, placeholder: Int? = null) {
        Glide.with(this)
            .load(url ?: "")
            .placeholder(placeholder ?: 0)
            .into(this)
    }
}
