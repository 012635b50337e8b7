package com.velvavik.kittentalk.data.request

/**
 * 휴대폰 인증 요청 데이터
 */

data class PhoneSmsReq(
    val phone_number: String,
    val sms_code: String
)
