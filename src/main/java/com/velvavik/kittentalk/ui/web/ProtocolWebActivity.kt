/*
 * Shows a web page named by intent extras under a title bar. It uses the WebView's default
 * settings and has no JS bridge, payment flow or access token. The lifecycle overrides forward
 * pause and resume to the WebView and destroy it on exit.
 */
package com.velvavik.kittentalk.ui.web

import android.os.Bundle
import app.util.StringLogger.logInfo
import com.velvavik.kittentalk.base.BaseActivity
import com.velvavik.kittentalk.base.EmptyViewModel
import com.velvavik.kittentalk.databinding.ActivityProtocolWebBinding
import kotlin.reflect.KClass

class ProtocolWebActivity(
    override val vmClass: KClass<EmptyViewModel> = EmptyViewModel::class
) : BaseActivity<ActivityProtocolWebBinding, EmptyViewModel>() {

    private var url: String = ""
    private var title: String = ""

    override fun getTitleBarView() = mBinding.titleInclude.root

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so a missing URL reaches loadUrl as "".
        url = intent.getStringExtra("extra_web_url") ?: ""
        title = intent.getStringExtra("extra_web_title") ?: ""
        initTitle(mBinding.titleInclude, true, title)

        // JavaScript stays at the WebView default of disabled here, unlike in
        // BaseWebActivity.initWeb.
        mBinding.webView.loadUrl(url)
    }

    override fun onDestroy() {
        mBinding.webView.destroy()
        mBinding.webView.clearHistory()
        super.onDestroy()
    }

    override fun onPause() {
        "onPause".logInfo("===")
        mBinding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        "onResume".logInfo("===")
        mBinding.webView.onResume()
        super.onResume()
    }
}
