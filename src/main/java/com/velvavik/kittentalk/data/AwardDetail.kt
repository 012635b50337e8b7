package com.velvavik.kittentalk.data

/**
 * The money amounts are strings, so callers must parse them before doing arithmetic.
 */
data class AwardDetail (
    // award amount
    val award_amount: String,
    // available withdraw amount
    val available_amount: String,
    // already withdraw amount
    val already_withdraw_amount: String,
    // whether finish all challenge
    val all_finished: Boolean,
    // finished challenge days
    val finished_days: Int,
    // whether challenge end
    val challenge_ended: Boolean
)
