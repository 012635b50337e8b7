/*
 * Identifies a word by its text together with its start and end positions.
 */
package com.velvavik.kittentalk.data

data class WordWithIndex(
    val word: String,
    val start: Int,
    val end: Int
) {
    override fun equals(other: Any?): Boolean {
        if (other is WordWithIndex) {
            if (other.word == word && other.start == start && other.end == end) {
                return true
            }
        }
        return false
    }

    /**
     * Mixes the same fields that equals compares, so equal instances hash alike; start 2 and end 5
     * give 2077 plus the word's hash.
     */
    override fun hashCode(): Int {
        return (start * 31 + end) * 31 + word.hashCode()
    }
}
