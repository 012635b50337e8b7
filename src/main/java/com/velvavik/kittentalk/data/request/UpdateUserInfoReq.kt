/*
 * Request body whose four fields all default to null; user_avatar alone is reassignable.
 */
package com.velvavik.kittentalk.data.request

data class UpdateUserInfoReq(
    val user_name: String? = null,
    var user_avatar: String? = null,
    val study_preference: StudyPreference? = null,
    val chat_practice_preference: ChatPracticePreference? = null
)
