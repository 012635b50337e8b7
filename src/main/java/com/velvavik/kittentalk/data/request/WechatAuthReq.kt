/*
 * Request body holding one required code string and no defaults.
 */
package com.velvavik.kittentalk.data.request

data class WechatAuthReq(
    val code: String,
)
