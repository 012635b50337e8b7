/*
 * Receives WeChat SDK callbacks. handleIntent, called on create and on each new intent, dispatches
 * the result to onResp, which publishes it to App.viewModel and closes the activity. A successful
 * login response carries its auth code, a failed one posts false with an empty code, and payment
 * responses report only success or failure.
 */
package com.velvavik.kittentalk.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.manager.WxApiManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WxApiManager.api.value.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        WxApiManager.api.value.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(baseResp: BaseResp?) {
        // A null response fails this check and matches neither type below, so the activity just
        // finishes.
        if (baseResp?.errCode == BaseResp.ErrCode.ERR_OK) {
            if (baseResp is SendAuth.Resp) {
                val code = baseResp.code
                App.viewModel.wxAuthLiveData.value = Pair(true, code)
            } else if (baseResp is PayResp) {
                App.viewModel.setWxPayRsp(true)
            }
        } else {
            if (baseResp is SendAuth.Resp) {
                App.viewModel.wxAuthLiveData.value = Pair(false, "")
            } else if (baseResp is PayResp) {
                App.viewModel.setWxPayRsp(false)
            }
        }
        // Finishing after every response keeps this screen from staying in front once the callback
        // is handled.
        finish()

    }

}
