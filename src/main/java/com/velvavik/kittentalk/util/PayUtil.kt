/*
 * Starts payments with the Alipay and WeChat SDKs from server-supplied order parameters. goAliPay
 * runs the blocking PayTask inside the activity's lifecycle scope on the IO dispatcher and reports
 * back on the main thread. sendWechatPay only builds a PayReq and hands it to the shared
 * WxApiManager API, without waiting for a result.
 */
package com.velvavik.kittentalk.util

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.util.ToastHelper
import com.alipay.sdk.app.PayTask
import com.velvavik.kittentalk.data.AlipayParam
import com.velvavik.kittentalk.data.WechatPaymentParam
import com.velvavik.kittentalk.data.enums.ToastType
import com.velvavik.kittentalk.manager.WxApiManager
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PayUtil {

    // 支付宝支付，@param checkResultAction 支付回调，來确认实际支付结果
    fun goAliPay(
        activity: AppCompatActivity,
        params: AlipayParam,
        checkResultAction: () -> Unit
    ) {
        activity.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // payV2 blocks until the payment flow returns, so it runs on the IO dispatcher.
                val result = PayTask(activity).payV2(params.order_str, true)

                withContext(Dispatchers.Main) {
                    // Both 9000 and 8000 only trigger checkResultAction, which receives no status,
                    // so the caller must confirm the real outcome itself. A missing or any other
                    // status shows a failure toast.
                    when (result["resultStatus"] ?: "") {
                        "9000" ->  checkResultAction() //支付成功
                        "8000" ->  checkResultAction() //支付结果确认中
                        else -> ToastHelper.showToastOnTopActivity("支付失败", ToastType.FAIL)
                    }
                }
            }
        }
    }

    fun sendWechatPay(params: WechatPaymentParam) {
        val request = PayReq().apply {
            appId = params.app_id
            partnerId = params.partner_id
            prepayId = params.prepay_id
            packageValue = params.`package`
            nonceStr = params.nonce_str
            timeStamp = params.timestamp
            sign = params.sign
        }

            // 调起微信支付
            WxApiManager.api.value.sendReq(request)
        }

}
