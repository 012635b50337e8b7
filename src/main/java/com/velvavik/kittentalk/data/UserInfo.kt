/*
 * Holds a user's profile, time and point counters, remaining session allowances, VIP state, status
 * and nested preference and progress objects. Equality and hashing cover every field. isNewUser is
 * derived from the status string. flame_detail is the only nullable field, and it is compared and
 * hashed null-safely.
 */
package com.velvavik.kittentalk.data

data class UserInfo(
    val user_id: String,
    val user_name: String,
    val user_avatar: String,
    val user_timecost: Long,
    val user_points: Long,
    val remain_class_time: Int,
    val remain_free_talk_time: Int,
    val vip_active: Boolean,
    val vip_endtime: String,
    val longtime_vip: Boolean,
    val user_status : String,
    val study_preference: StudyPreference,
    val tutorial_progress: TutorialProgress,
    val chat_practice_preference : ChatPracticePreference,
    val flame_detail : FlameDetail?
) {
    /**
     * True only for the exact lowercase status "init". Any other value, including a different
     * casing, counts as not new.
     */
    val isNewUser: Boolean get() {
        return user_status == "init"
    }

    override fun toString(): String {
        return "UserInfo(user_id=$user_id, user_name=$user_name, user_avatar=$user_avatar, user_timecost=$user_timecost, user_points=$user_points, remain_class_time=$remain_class_time, remain_free_talk_time=$remain_free_talk_time, vip_active=$vip_active, vip_endtime=$vip_endtime, longtime_vip=$longtime_vip, user_status=$user_status, study_preference=$study_preference, tutorial_progress=$tutorial_progress, chat_practice_preference=$chat_practice_preference, flame_detail=$flame_detail)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfo) return false

        if (user_id != other.user_id) return false
        if (user_name != other.user_name) return false
        if (user_avatar != other.user_avatar) return false
        if (user_timecost != other.user_timecost) return false
        if (user_points != other.user_points) return false
        if (remain_class_time != other.remain_class_time) return false
        if (remain_free_talk_time != other.remain_free_talk_time) return false
        if (vip_active != other.vip_active) return false
        if (vip_endtime != other.vip_endtime) return false
        if (longtime_vip != other.longtime_vip) return false
        if (user_status != other.user_status) return false
        // The nested objects are compared with their own equals, so equality here depends on how
        // those types define it.
        if (study_preference != other.study_preference) return false
        if (tutorial_progress != other.tutorial_progress) return false
        if (chat_practice_preference != other.chat_practice_preference) return false
        // Two null values compare as equal. A null against a present value is unequal.
        if (flame_detail != other.flame_detail) return false
        return true
    }

    override fun hashCode(): Int {
        var result = user_id.hashCode()
        result = 31 * result + user_name.hashCode()
        result = 31 * result + user_avatar.hashCode()
        // Long.hashCode folds the 64-bit value into an Int, so large time and point totals still
        // affect the result.
        result = 31 * result + user_timecost.hashCode()
        result = 31 * result + user_points.hashCode()
        result = 31 * result + remain_class_time.hashCode()
        result = 31 * result + remain_free_talk_time.hashCode()
        // On the JVM a Boolean hashes to one of two fixed ints, 1231 for true and 1237 for false.
        result = 31 * result + vip_active.hashCode()
        result = 31 * result + vip_endtime.hashCode()
        result = 31 * result + longtime_vip.hashCode()
        result = 31 * result + user_status.hashCode()
        result = 31 * result + study_preference.hashCode()
        result = 31 * result + tutorial_progress.hashCode()
        result = 31 * result + chat_practice_preference.hashCode()
        // A null flame_detail contributes 0, which keeps the hash consistent with equals treating
        // two nulls as equal.
        result = 31 * result + (flame_detail?.hashCode() ?: 0)
        return result
    }
}
