/*
 * Pairs an order id with that order's status, both held as plain strings.
 */
package com.velvavik.kittentalk.data

data class OrderStatusData(
    val order_id: String,
    val order_status: String,
)
