/*
 * Handles WeChat SDK results sent to the pay entry point in the same way as WXEntryActivity:
 * handleIntent routes responses to onResp, which reports them through App.viewModel and then
 * finishes.
 */
package com.velvavik.kittentalk.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.util.StringLogger.logInfo
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.manager.WxApiManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WxApiManager.api.value.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        WxApiManager.api.value.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        "111".logInfo("", 0, 0)
    }

    override fun onResp(baseResp: BaseResp?) {
        // On success only a payment response is reported. On failure, a login response posts false
        // with an empty code and a payment response posts false; any other type is dropped.
        if (baseResp?.errCode == BaseResp.ErrCode.ERR_OK) {
            if (baseResp is PayResp) {
                App.viewModel.setWxPayRsp(true)
            }
        } else {
            if (baseResp is SendAuth.Resp) {
                App.viewModel.wxAuthLiveData.value = Pair(false, "")
            } else if (baseResp is PayResp) {
                App.viewModel.setWxPayRsp(false)
            }
        }
        // Finishes for every response, including null and unmatched ones.
        finish()

    }

}
