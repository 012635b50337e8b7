package com.velvavik.kittentalk.data.request

// 修改连续学习天数请求（直接修改为指定天数）
data class ContinuousStudyDays(
    val value: Int,
    val skip: Boolean = false,
)
