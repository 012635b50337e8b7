/*
 * Wraps a single text string as an immutable data value.
 */
package com.velvavik.kittentalk.data

data class TextData(
    val text: String
)
