/*
 * Carries only an integer id, with no other login fields.
 */
package com.velvavik.kittentalk.data

data class LoginResp(
    val id: Int
)
