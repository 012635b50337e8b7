/*
 * Payment option data class; equality and hash include the mutable isSelect flag.
 */
package com.velvavik.kittentalk.data.enums

data class Payments(
    val icon: Int,
    val payName: String,
    val paymentMethod: String,
    var isSelect: Boolean = false
)
