/*
 * Describes a study unit with its plan list, and serves as an expandable list group whose children
 * are those plans. Units compare and hash by id alone.
 */
package com.velvavik.kittentalk.data

import com.drake.brv.item.ItemExpand

data class UnitData(
    val unit_id: String,
    val unit_name: String,
    val unit_avatar: String,
    val unit_statistic: UnitStatistic,
    val sub_category: String,
    val plan_list: List<PlanData>
        ) :ItemExpand {

    override var itemGroupPosition: Int = 0

    override val itemSublist: List<PlanData>
        get() = plan_list

    /**
     * Groups start out expanded.
     */
    override var itemExpand = true

    // Units are considered the same when their ids match
    override fun equals(other: Any?): Boolean {
        // Units with the same unit_id are equal even if their name, statistics or plans differ, so
        // sets and maps treat a refreshed unit as the same element.
        if (!(other is UnitData)) return false;
        return unit_id.equals(other.unit_id)
    }

    /**
     * Hashes only unit_id to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return unit_id.hashCode()
    }

    override fun toString(): String {
        return "UnitData(unit_id=$unit_id, unit_name=$unit_name, unit_avatar=$unit_avatar, unit_statistic=$unit_statistic, sub_category=$sub_category, plan_list=$plan_list)"
    }
}
