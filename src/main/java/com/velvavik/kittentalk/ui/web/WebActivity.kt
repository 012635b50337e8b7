/*
 * Displays a web page in this screen's WebView, taking the address from the "extra_web_url" intent
 * extra, and closes when the back icon is tapped. During initView it launches a coroutine in
 * lifecycleScope. That coroutine gets a valid access token from a lazily created
 * TokenRefreshManager and loads the URL after passing it through addAccessTokenSafely with that
 * token.
 */
package com.velvavik.kittentalk.ui.web

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import app.util.ClickDebouncer.setDebounceClickListener
import com.velvavik.kittentalk.databinding.ActivityWebBinding
import com.velvavik.kittentalk.manager.TokenRefreshManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.reflect.KClass

class WebActivity(
    override val vmClass: KClass<WebViewModel> = WebViewModel::class
) : BaseWebActivity<ActivityWebBinding>() {

    private var url: String = ""
    private val manager: TokenRefreshManager by lazy {
        createTokenRefreshManager()
    }


    override fun initListener() {
        super.initListener()
        mBinding.ivBack.setDebounceClickListener {
            finish()
        }
    }

    override fun getTitleBarView(): View = mBinding.root
    override fun getWebView(): WebView = mBinding.webView

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)


        // If the extra is missing, url stays empty and is still passed on to load.
        url = intent.getStringExtra("extra_web_url") ?: ""
        lifecycleScope.launch {
            val accessToken = manager.getValidAccessToken()
            // loadUrl touches the WebView, so it is run on the main dispatcher whatever thread the
            // token call resumed on.
            withContext(Dispatchers.Main) {
                mBinding.webView.loadUrl(url.addAccessTokenSafely(accessToken))
            }
        }
    }

    private fun createTokenRefreshManager(): TokenRefreshManager {
        return TokenRefreshManager()
    }

}
