/*
 * Request body pairing a payment method string with a product id.
 */
package com.velvavik.kittentalk.data.request

data class VipOrderReq(
    val payment_method: String,
    val product_id: String,
)
