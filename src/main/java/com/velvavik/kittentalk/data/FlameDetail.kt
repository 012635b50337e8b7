/*
 * Carries day counts and flags for a continuous-study record and today's status.
 */
package com.velvavik.kittentalk.data

data class FlameDetail(
    val studied_days: Int,
    val already_studied_today: Boolean,
    val unstudied_days: Int,
    val can_protect: Boolean,
    val finish_continuous_study_days: Boolean
)
