/*
 * Links a plan's id and name to the PracticeDetail it carries.
 */
package com.velvavik.kittentalk.data

data class PlanInfo(
    val plan_id: String,
    val name: String,
    val practice_detail: PracticeDetail,
)
