/*
 * Pairs the payment methods on offer with the purchasable VIP products.
 */
package com.velvavik.kittentalk.data

data class VipPaymentsData(
    val available_payment_method: List<String>,
    val available_product: List<VipProduct>
)
