/*
 * Describes one purchasable product: price, VIP duration, display texts and a mutable
 * default-selection flag.
 */
package com.velvavik.kittentalk.data

data class VipProduct(
    val product_type: String,
    val product_id: String,
    var select_default: Boolean,
    val cost: Long,
    val vip_duration_benefits: Int,
    val product_display: VipProductDisplay
)
