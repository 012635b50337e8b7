package com.velvavik.kittentalk.data.request

/**
 * 선호 설정 요청 데이터
 */

data class StudyPreference(val study_level: String? = null, val study_purpose: List<String>? = null)
