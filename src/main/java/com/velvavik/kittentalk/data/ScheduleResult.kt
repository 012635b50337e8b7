/*
 * Bundles required plan and user statistics with optional marketing and flame details.
 */
package com.velvavik.kittentalk.data

data class ScheduleResult(
    val marketing: Marketing?,
    val new_flame: FlameDetail?,
    val plan_statistic: PlanStatistic,
    val user_statistic: UserStatistic,
)
