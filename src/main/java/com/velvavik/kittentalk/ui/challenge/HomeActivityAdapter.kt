/*
 * Binds H5ActivityData items into a one-type list: each row loads the item's entry_image into its
 * image view, and a tap on the row's content layout hands that item to the callback passed in.
 */
package com.velvavik.kittentalk.ui.challenge

import com.drake.brv.BindingAdapter
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.data.H5ActivityData
import com.velvavik.kittentalk.databinding.AdapterHomeActivityBinding
import app.util.ImageLoader

class HomeActivityAdapter(val h5Action: (H5ActivityData) -> Unit) : BindingAdapter() {
    init {
        addType<H5ActivityData>(R.layout.adapter_home_activity)
        onBind {
            // Rows without an AdapterHomeActivityBinding are skipped and left unbound.
            val itemView = getBindingOrNull<AdapterHomeActivityBinding>() ?: return@onBind
            val item = getModel<H5ActivityData>()
            with(ImageLoader) {
                itemView.ivContent.loadImage(item.entry_image)
            }
            itemView.contentLayout.setOnClickListener {
                h5Action(item)
            }
        }
    }
}
