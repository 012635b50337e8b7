/*
 * Holds a unit's total and finished plan counts, compared by value over both fields.
 */
package com.velvavik.kittentalk.data

data class UnitStatistic(
    val plan_count: Int,
    val finished_plan_count: Int
) {
    override fun toString(): String {
        return "UnitStatistic(plan_count=$plan_count, finished_plan_count=$finished_plan_count)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnitStatistic) return false

        if (plan_count != other.plan_count) return false
        if (finished_plan_count != other.finished_plan_count) return false

        return true
    }

    override fun hashCode(): Int {
        // Plain 31-multiplier combination: plan_count 3 and finished_plan_count 2 give 3*31+2 =
        // 95.
        var result = plan_count
        result = 31 * result + finished_plan_count
        return result
    }
}
