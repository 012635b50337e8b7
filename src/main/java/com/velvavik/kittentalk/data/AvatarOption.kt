/*
 * Holds a single avatar image address that can be offered as an option.
 */
package com.velvavik.kittentalk.data

data class AvatarOption(
    // 头像地址
    val avatar_url: String
)
