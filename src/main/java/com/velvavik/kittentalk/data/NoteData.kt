/*
 * Couples practice identifiers and word info with mutable view state; identity rests on
 * practice_id.
 */
package com.velvavik.kittentalk.data

import com.velvavik.kittentalk.data.enums.PhoneTic


data class NoteData(
    val practice_id: String,
    val practice_type: String,
    val type: Int,
    val word_info: WordInfo,
    var isExpand: Boolean = false,
    var playTag: PhoneTic? = null
) {
    // Notes are identified by practice_id only
    override fun equals(other: Any?): Boolean {
        // Non-NoteData or null yields false; isExpand and playTag never affect equality.
        return (other as? NoteData)?.practice_id == this.practice_id
    }

    override fun hashCode(): Int {
        return practice_id.hashCode()
    }

}
