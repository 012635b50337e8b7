/*
 * Carries a new access token and refresh token, each with its expiry value.
 */
package com.velvavik.kittentalk.data

data class RefreshTokenRsp(
    val access_token: String,
    val access_token_expire_at: Long,
    val new_refresh_token: String,
    val new_refresh_token_expire_at: Long
)
