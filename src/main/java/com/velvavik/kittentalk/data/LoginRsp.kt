package com.velvavik.kittentalk.data

/**
 * 登录返回的 token_info / user_info
 */
data class LoginRsp(
    val token_info: TokenInfo,
    val user_info: UserInfo
)
