/*
 * Holds a schedule id together with a block flag, its reason text and a BlockDetail.
 */
package com.velvavik.kittentalk.data

data class StartScheduleData(
    val need_block: Boolean,
    val schedule_id: Long,
    val block_reason: String,
    val vip_block_detail: BlockDetail,
)
