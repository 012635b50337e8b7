/*
 * Carries one scene's details and reports whether the current session user created it.
 */
package com.velvavik.kittentalk.data

import com.velvavik.kittentalk.manager.SessionManager

data class SceneItemData(
    val scene_id: String,
    val creator_id: String,
    val creator_name: String,
    val scene_name: String,
    val ai_role: String,
    val user_role: String,
    val voice_id: String,
    val voice_avatar: String,
    val scene_description: String,
) {
    /**
     * Read anew on each access; false when the session has no user, since null never equals
     * creator_id.
     */
    val isUserCreate: Boolean get() {
        val careerUserInfo = SessionManager.userFlow.value
        return careerUserInfo?.user_id == creator_id
    }
}
