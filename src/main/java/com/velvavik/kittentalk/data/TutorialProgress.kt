/*
 * Records two tutorial flags, tutorial_1 and tutorial_2, as plain booleans.
 */
package com.velvavik.kittentalk.data

data class TutorialProgress(
    val tutorial_1: Boolean,
    val tutorial_2: Boolean
)
