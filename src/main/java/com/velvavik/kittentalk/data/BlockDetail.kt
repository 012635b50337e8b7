/*
 * Holds one text value and no other data.
 */
package com.velvavik.kittentalk.data

data class BlockDetail(
    val text: String
)
