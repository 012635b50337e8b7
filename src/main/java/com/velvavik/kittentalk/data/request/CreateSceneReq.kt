/*
 * Carries the fields needed to create a scene; voice_id and avatar_url may be null.
 */
package com.velvavik.kittentalk.data.request

data class CreateSceneReq (
    val scene_name: String,
    val ai_role: String,
    val user_role: String,
    val voice_id:String?,
    val avatar_url:String?,
    val scene_description:String
    )
