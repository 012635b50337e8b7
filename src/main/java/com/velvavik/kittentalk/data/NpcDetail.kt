/*
 * Holds an NPC's id, display name and avatar as three non-null strings.
 */
package com.velvavik.kittentalk.data

data class NpcDetail (
    val npc_id: String,
    val npc_name: String,
    val npc_avatar: String,
)
