/*
 * Carries an invitation code with invited user count and award time.
 */
package com.velvavik.kittentalk.data

data class InviteData(
    val invitation_code: String,
    val invited_user_count: Int,
    val award_class_time: Int
)
