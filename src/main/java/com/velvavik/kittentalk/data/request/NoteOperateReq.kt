/*
 * Request body naming an operation on note content within one practice type.
 */
package com.velvavik.kittentalk.data.request

data class NoteOperateReq(
    val content: String,
    val operation: String,
    val practice_type: String
)
