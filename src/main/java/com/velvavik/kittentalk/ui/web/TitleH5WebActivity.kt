/*
 * Opens a web page from intent extras with a title bar, and inherits the WebView setup and VIP
 * purchase flow from BaseWebActivity. It obtains a valid access token in a coroutine and then
 * loads the URL with that token appended as a query parameter.
 */
package com.velvavik.kittentalk.ui.web

import android.os.Bundle
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import com.velvavik.kittentalk.databinding.ActivityTitleH5WebBinding
import com.velvavik.kittentalk.manager.TokenRefreshManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.reflect.KClass

class TitleH5WebActivity(
    override val vmClass: KClass<WebViewModel> = WebViewModel::class
) : BaseWebActivity<ActivityTitleH5WebBinding>() {

    /**
     * Because of lazy, the TokenRefreshManager is created only when initView first reads .value.
     */
    private val tokenManagerLazy = lazy { TokenRefreshManager() }

    override fun getTitleBarView() = mBinding.titleBinding.root

    override fun getWebView(): WebView {
        return mBinding.webView
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The superclass call must come first, so that initWeb configures the WebView before any
        // URL is loaded.
        super.initView(savedInstanceState)
        val url = intent.getStringExtra("extra_web_url") ?: ""
        val title = intent.getStringExtra("extra_web_title") ?: ""
        initTitle(mBinding.titleBinding, true, title)
        // Launched in lifecycleScope, so the coroutine is cancelled if the activity is destroyed
        // before the token arrives.
        lifecycleScope.launch {
            val validAccessToken = tokenManagerLazy.value.getValidAccessToken()
            // The switch to Dispatchers.Main keeps the WebView call on the main thread, whatever
            // thread getValidAccessToken resumes on.
            withContext(Dispatchers.Main) {
                mBinding.webView.loadUrl(url.addAccessTokenSafely(validAccessToken))
            }
        }
    }
}
