/*
 * Carries an update notice: a title, a list of feature descriptions and body content. Equality and
 * hashing use all three fields.
 */
package com.velvavik.kittentalk.data

data class UpdateInstructions(
    val title: String,
    val function_description_list: List<String>,
    val content: String
) {
    override fun toString(): String {
        return "UpdateInstructions(title=$title, function_description_list=$function_description_list, content=$content)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateInstructions) return false

        if (title != other.title) return false
        // List equality is element by element in order, so the same descriptions in a different
        // order make two notices unequal.
        if (function_description_list != other.function_description_list) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        // The fields are folded in the same order that equals checks them, with a multiplier of 31
        // at each step.
        var result = title.hashCode()
        result = 31 * result + function_description_list.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }
}
