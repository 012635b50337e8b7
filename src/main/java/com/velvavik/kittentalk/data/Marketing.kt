package com.velvavik.kittentalk.data

/**
 *服务端返回的字段
 */
data class Marketing (
        val raise_flag_finished: Boolean,
        val raise_flag_all_finished: Boolean,
        val new_user_award_finished: Boolean
)
