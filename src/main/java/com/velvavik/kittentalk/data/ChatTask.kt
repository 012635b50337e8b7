/*
 * One chat task with its tips; isComplete can be changed and starts false.
 */
package com.velvavik.kittentalk.data

data class ChatTask(
    val description: String,
    val sub_description: String,
    val task_id: Int,
    val tips: List<ChatTaskTips>,
    var isComplete: Boolean = false    // 任务是否已完成

)
