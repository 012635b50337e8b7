/*
 * Pairs a block reason string with its BlockDetail for a chat message.
 */
package com.velvavik.kittentalk.data

data class ChatBlock(
    val block_reason:String,
    val vip_block_detail: BlockDetail
)
