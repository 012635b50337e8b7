package com.velvavik.kittentalk.data

// 计划标题
data class PlanTitle(
    val title: String
)
