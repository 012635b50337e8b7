/*
 * Groups mutable lists of VoiceOption and AvatarOption choices.
 */
package com.velvavik.kittentalk.data

data class SceneConfigData(
    val voice_options: MutableList<VoiceOption>,
    val avatar_options: MutableList<AvatarOption>
)
