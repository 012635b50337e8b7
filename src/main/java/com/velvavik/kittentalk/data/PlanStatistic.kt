package com.velvavik.kittentalk.data

// 学习计划统计
data class PlanStatistic(
    val words_count: Int,
    val sentences_count: Int,
    val chat_task_count: Int,
    val chat_practice_prologue: String
)
