/*
 * Holds one study level and a list of study purposes, all as ConfigData values.
 */
package com.velvavik.kittentalk.data

data class StudyPreference(
    val study_level: ConfigData,
    val study_purpose: List<ConfigData>,
) {
    fun formatStudyPurpose(): String {
        // Joins with a full-width comma, so two purposes give "A，B"; an empty list gives an empty
        // string.
        return study_purpose.joinToString("，") {
            it.display_text
        }
    }
}
