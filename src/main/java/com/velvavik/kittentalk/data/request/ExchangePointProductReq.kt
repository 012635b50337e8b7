/*
 * Names, by product_id, the point product to exchange.
 */
package com.velvavik.kittentalk.data.request

data class ExchangePointProductReq (
    val product_id:String
)
