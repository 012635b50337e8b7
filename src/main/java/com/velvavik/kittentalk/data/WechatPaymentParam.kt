/*
 * Carries WeChat payment fields as strings; `package` needs backquotes because it is a Kotlin
 * keyword.
 */
package com.velvavik.kittentalk.data

data class WechatPaymentParam(
    val app_id: String,
    val partner_id: String,
    val prepay_id: String,
    val `package`: String,
    val nonce_str: String,
    val timestamp: String,
    val sign: String
)
