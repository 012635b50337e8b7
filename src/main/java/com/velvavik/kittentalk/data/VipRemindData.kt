/*
 * Wraps a single flag telling whether the homepage VIP reminder shows.
 */
package com.velvavik.kittentalk.data

data class VipRemindData(
    val show_homepage_vip_remind: Boolean
)
