/*
 * Groups a group id, an action string, a plan schedule id and finished task ids.
 */
package com.velvavik.kittentalk.data

data class TeachingTask(
    val group_id: String,
    val action: String,
    val plan_schedule_id: Long,
    val finished_task_id_list: List<Int>
)
