/*
 * Request body pairing a new user's study purpose and level, either possibly null.
 */
package com.velvavik.kittentalk.data.request

data class NewUserSetupReq(
    val study_purpose: StudyPurpose?,
    val study_level: StudyLevel?
)
