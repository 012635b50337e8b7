/*
 * Pairs a message id with a scene id, both as strings.
 */
package com.velvavik.kittentalk.data

data class SceneReset(
    val message_id: String,
    val scene_id: String,
)
