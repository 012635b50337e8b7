/*
 * Bundles one plan's ids, text, status fields, statistics and schedule progress with a local
 * expand flag.
 */
package com.velvavik.kittentalk.data

/**
 * isExpand defaults to false and is a constructor property, so flipping it changes equals,
 * hashCode and copy results for this data class.
 */
data class PlanData(
    val plan_id: String,
    val name: String,
    val plan_sub_category: String,
    val description: String,
    val schedule_id: Long,
    val group_id: String,
    val status: String,
    val lock_status: String,
    val plan_statistic: PlanStatistic,
    val schedule_progress: ScheduleProgress,
    var isExpand: Boolean = false,
)
