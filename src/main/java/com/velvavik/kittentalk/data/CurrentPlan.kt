/*
 * Groups a plan id, unit id and name with that plan's PlanStatistic.
 */
package com.velvavik.kittentalk.data

data class CurrentPlan(
    val plan_id: String,
    val unit_id: String,
    val name: String,
    val plan_statistic: PlanStatistic
)
