/*
 * Two flags deciding whether invitation info and code entry are shown.
 */
package com.velvavik.kittentalk.data

data class MyMenuControl(
    val show_invitation_info: Boolean,
    val show_write_invitation_code: Boolean
)
