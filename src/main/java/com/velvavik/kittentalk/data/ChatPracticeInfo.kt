/*
 * Holds a practice chat's npc_detail, its task list and the IDs of finished tasks.
 */
package com.velvavik.kittentalk.data

data class ChatPracticeInfo(
    val npc_detail: NpcDetail,
    val task_list: List<ChatTask>,
    val finished_task_id_list: List<Int>
)
