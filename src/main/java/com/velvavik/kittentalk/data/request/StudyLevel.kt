package com.velvavik.kittentalk.data.request

/**
 * 사용자의 학습 레벨
 */
data class StudyLevel(val value: String)
