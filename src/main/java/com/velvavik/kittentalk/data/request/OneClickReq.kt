package com.velvavik.kittentalk.data.request

/**
 * 원 클릭 인증 요청 데이터
 */
data class OneClickReq(
    val token: String
)
