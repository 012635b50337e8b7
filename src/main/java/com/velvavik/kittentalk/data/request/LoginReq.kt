/*
 * Describes one login: a source label, optional one_click, phone_sms and wechat_auth payloads, and
 * required extras.
 */
package com.velvavik.kittentalk.data.request

data class LoginReq(val login_source:String,
                    val one_click: OneClickReq? = null,
                    val phone_sms: PhoneSmsReq? = null,
                    val wechat_auth: WechatAuthReq? = null,
                    val extra_params: LoginExtra,
)
