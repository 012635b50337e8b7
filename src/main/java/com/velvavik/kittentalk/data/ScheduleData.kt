/*
 * Groups an optional current plan, unit plans and sub-category sort strings.
 */
package com.velvavik.kittentalk.data

data class ScheduleData(
    val current_unit_plan: CurrentPlan?,
    val unit_plan_list: List<UnitData>,
    val sub_category_sort: List<String>,
)
