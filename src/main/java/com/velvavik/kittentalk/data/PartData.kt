/*
 * Groups a part label with the list of meanings that belong to it.
 */
package com.velvavik.kittentalk.data

data class PartData(
    val part: String,
    val means: List<String>,
) {
    /**
     * Recomputed on every read, e.g. means ["a", "b"] gives "a；b", and an empty list gives an
     * empty string.
     */
    val partMeansStr: String
        get() = means.joinToString("；")
}
