/*
 * Hosts a WebView-based screen that also runs the VIP purchase flow the page can start. A page
 * action of "buyVip" opens VipActivityPopup, which fetches payment options. Those options feed
 * VipBuyPopup, which creates an order, and the order response starts a WeChat or Alipay payment.
 * Either payment path then polls order status, and a success result calls paySuccess() in the page
 * and reloads user info. Subclasses supply the WebView through getWebView(), which initWeb
 * configures and the lifecycle overrides pause, resume and destroy. The orderId field is shared
 * state, so it must be set from an order response before either payment path starts polling.
 */
package com.velvavik.kittentalk.ui.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import app.util.StringLogger.logInfo
import app.util.ToastHelper.showToastOnActivity
import com.just.agentweb.WebChromeClient
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.base.BaseActivity
import com.velvavik.kittentalk.data.TokenInfo
import com.velvavik.kittentalk.data.VipPaymentsData
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.data.enums.ToastType
import com.velvavik.kittentalk.data.request.VipOrderReq
import com.velvavik.kittentalk.js.ActivityJsInterface
import com.velvavik.kittentalk.ui.vip.VipActivityPopup
import com.velvavik.kittentalk.ui.vip.VipBuyPopup
import com.velvavik.kittentalk.util.PayUtil

abstract class BaseWebActivity<VB: ViewBinding> : BaseActivity<VB, WebViewModel>() {

    /**
     * Set by each order response and read by both payment completion paths; it stays empty until
     * the first order response arrives.
     */
    private var orderId = ""

    /**
     * 注册LiveData的观察者
     */
    override fun createObserver() {
        App.viewModel.jsActionLiveData.observe(this) { action ->
            if (action == "buyVip") {
                // The popup is handed requestVipPayments as its callback, so the fetched options
                // come back through vipPaymentsLiveData below.
                VipActivityPopup.create(
                    this,
                    ::requestVipPayments
                ).show()
            }
        }

        mViewModel.vipPaymentsLiveData.observe(this) { data ->
            showVipBuyPopup(data!!)
        }

        mViewModel.vipOrderLiveData.observe(this) { rsp ->
            orderId = rsp.order_id
            // Any payment_method other than these two values starts no payment and no polling.
            when (rsp.payment_method) {
                "WECHAT_APP" -> {
                    // The WeChat outcome does not come back here; it arrives later through
                    // wxPayRspLiveData.
                    PayUtil.sendWechatPay(rsp.wechat_app_payment_param)
                }

                "ALIPAY_APP" -> {
                    // The Alipay path polls through the queryPayOrder callback, using the orderId
                    // stored just above.
                    PayUtil.goAliPay(this, rsp.alipay_app_payment_param, ::queryPayOrder)
                }
            }
        }

        App.viewModel.wxPayRspLiveData.observe(this) { success ->
            if (success) {
                // The polling outcome is delivered through payResultLiveData.
                mViewModel.startPollingOrderStatus(orderId)
            } else {
                showToastOnActivity("支付失败", ToastType.FAIL)
            }
        }

        mViewModel.payResultLiveData.observe(this) { success ->
            if (success) {
                showToastOnActivity("支付成功", ToastType.SUCCESS)
                // Runs the page's global paySuccess function, and the callback only logs that it
                // ran.
                getWebView().evaluateJavascript("paySuccess()") {
                    "paySuccess调用".logInfo()
                }

                // User info is reloaded only on success, after the page has been notified.
                App.viewModel.getUserInfo()
                App.viewModel.eventReport(Events.VIP_BUY_POPUP_SUCCESS)
            } else {
                showToastOnActivity("支付失败", ToastType.FAIL)
            }
        }
    }

    private fun requestVipPayments() {
        mViewModel.getVipPayments()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initWeb(getWebView())
    }

    private fun showVipBuyPopup(data: VipPaymentsData) {
        VipBuyPopup.show(
            this,
            data,
            ::createVipOrder
        ).show()
    }

    private fun createVipOrder(paymentType: String, productId: String) {
        mViewModel.vipOrder(VipOrderReq(paymentType, productId))
    }

    private fun queryPayOrder() {
        mViewModel.startPollingOrderStatus(orderId)
    }

    abstract fun getWebView(): WebView

    fun String.addAccessTokenSafely(token: TokenInfo?): String {
        val token = token?.access_token ?: ""
        return Uri.parse(this).buildUpon()
            .appendQueryParameter("access_token", token)
            .build()
            .toString()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWeb(webView: WebView) {
        // A background colour of 0 is fully transparent, so whatever lies behind the WebView shows
        // until the page paints.
        webView.setBackgroundColor(0)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.setSupportZoom(true)
        webSettings.displayZoomControls = false
        webSettings.useWideViewPort = true ;   //将图片调整到适合webview的大小
        // Works with the wide viewport set above, so the page starts zoomed out to fit the screen
        // width.
        webSettings.loadWithOverviewMode = true ;
        // Page scripts reach ActivityJsInterface as window.JSBridge, which needs the
        // javaScriptEnabled setting above.
        webView.addJavascriptInterface(ActivityJsInterface(this), "JSBridge")
        webView.webChromeClient = LogWebChromeClient()
        webView.webViewClient = PageLogWebViewClient()
    }

    override fun onDestroy() {
        getWebView().destroy()
        getWebView().clearHistory()
        super.onDestroy()
    }

    override fun onPause() {
        "onPause".logInfo("===")
        // Pauses the WebView's extra processing while the screen is hidden, and onResume restarts
        // it.
        getWebView().onPause()
        super.onPause()
    }

    override fun onResume() {
        "onResume".logInfo("===")
        getWebView().onResume()
        super.onResume()
    }


    private class LogWebChromeClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

    /**
     * Only logs page start, finish and load errors, and leaves page handling to the default
     * WebViewClient behaviour.
     */
    private class PageLogWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Log.e("TAG", "===-----onPageFinished------ ")
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Log.e("TAG", "===-----onPageStarted------ $url")
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // The error can be null, so its description may be logged as "null".
            Log.e("TAG", "===-----onReceivedError------ ${error?.description}")
        }
    }
}
