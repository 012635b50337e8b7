/*
 * Records how many messages a user sent and their awarded points, with the points kept as a
 * String. Equality and hashing cover both fields.
 */
package com.velvavik.kittentalk.data

data class UserStatistic(
    val user_send_msg_count: Int,
    val award_points: String
) {
    override fun toString(): String {
        return "UserStatistic(user_send_msg_count=$user_send_msg_count, award_points=$award_points)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserStatistic) return false

        if (user_send_msg_count != other.user_send_msg_count) return false
        // The points are compared as text, so "10" and "010" are unequal.
        if (award_points != other.award_points) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the count itself: a count of 4 and a points hash h give 4*31+h.
        var result = user_send_msg_count
        result = 31 * result + award_points.hashCode()
        return result
    }
}
