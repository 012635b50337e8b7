/*
 * Pairs a match flag with the index ranges where hits occurred.
 */
package com.velvavik.kittentalk.data

import kotlin.ranges.IntRange

data class MatchResult(
    val isMatch: Boolean,
    val hitIndices: List<IntRange>
)
