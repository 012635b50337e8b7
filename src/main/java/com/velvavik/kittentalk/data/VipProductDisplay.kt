/*
 * Holds the formatted strings shown for a product, including its monthly price.
 */
package com.velvavik.kittentalk.data

data class VipProductDisplay(
    val name: String,
    val cost_display: String,
    val cost_display_monthly: String,
    val discount_tips: String
)
