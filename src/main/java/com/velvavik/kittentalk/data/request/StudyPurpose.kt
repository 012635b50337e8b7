package com.velvavik.kittentalk.data.request

/**
 * 사용자의 학습 목표
 */
data class StudyPurpose(val values: List<String>)
