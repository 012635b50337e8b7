package com.velvavik.kittentalk.data.request

/**
 * 액세스 토큰 만료 시 리프레쉬 토큰으로 갱신요청 데이터
 */
data class RefreshTokenReq(
    val refresh_token: String
)
