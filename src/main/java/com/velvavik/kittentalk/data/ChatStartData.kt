/*
 * Says how a chat starts: isScene defaults to false and sceneData to null, and both can be
 * changed.
 */
package com.velvavik.kittentalk.data

data class ChatStartData(
    var isScene: Boolean = false,
    var sceneData: SceneItemData? = null
)
