/*
 * Holds the option lists for study level, study purpose and continuous study days.
 */
package com.velvavik.kittentalk.data

data class AppConfigData(
    // 学习等级
    val study_level: MutableList<ConfigData>,
    // 学习目标
    val study_purpose: MutableList<ConfigData>,
    // 连续学习天数
    val continuous_study_days_options: MutableList<ContinuousDaysData>
)
