/*
 * Request body carrying a single required text field named content.
 */
package com.velvavik.kittentalk.data.request

data class TransReq(
    val content: String,
)
