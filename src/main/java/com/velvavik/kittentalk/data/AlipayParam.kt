package com.velvavik.kittentalk.data

/**
 * Holds only the order string named for the Alipay SDK; no other payment fields.
 */
data class AlipayParam(
    // Alipay sdk extra param
    val order_str: String
)
