package com.velvavik.kittentalk.data

/**
 * status is free-form text; the end timestamp is a bare Long with no unit.
 */
data class AwardInfo (
    // award status
    val status: String,
    val detail: AwardDetail,
    // the activity end timestamp
    val activity_end_timestamp: Long
)
