/*
 * Names the target tab, a red dot type and that red dot's details.
 */
package com.velvavik.kittentalk.data

data class HomeTabRedDotData (
    val target_tab: String,
    val reddot_type: String,
    val reddot_detail: RedDotDetailData,
)
