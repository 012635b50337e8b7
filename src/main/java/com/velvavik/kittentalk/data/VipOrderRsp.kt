/*
 * Carries a placed order's id, status, payment method and both app-payment parameter objects.
 */
package com.velvavik.kittentalk.data

data class VipOrderRsp(
    val order_id: String,
    val order_status: String,
    val payment_method: String,
    val wechat_app_payment_param: WechatPaymentParam,
    val alipay_app_payment_param: AlipayParam
)
