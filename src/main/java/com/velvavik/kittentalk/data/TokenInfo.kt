package com.velvavik.kittentalk.data

// 用户鉴权凭证
data class TokenInfo(
    val refresh_token: String,
    val refresh_token_expire_at: Long,
    val access_token: String,
    val access_token_expire_at: Long
)
