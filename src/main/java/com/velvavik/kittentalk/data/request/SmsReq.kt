package com.velvavik.kittentalk.data.request

/**
 * 휴대폰 번호 인증번호 요청 데이터
 */
data class SmsReq(val biz_type: String = "login", val phone_number: String)
