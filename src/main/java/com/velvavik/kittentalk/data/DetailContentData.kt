/*
 * Bundles display text, a background image value and a jump URL together.
 */
package com.velvavik.kittentalk.data

data class DetailContentData(
    val text: String,
    val backgroud_image: String,
    val jump_url: String
)
