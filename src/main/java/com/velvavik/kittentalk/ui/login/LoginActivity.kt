/*
 * Drives the login screen. On entry it wipes any stored session, shows an error passed in the
 * intent, and offers one-click carrier login or phone SMS login, each gated on the agreement
 * checkbox. The tapped button sets loginType, then checkProtocolAndLogin either proceeds at once
 * or shows a confirmation popup whose callback calls loginByType. One-click login configures the
 * verification SDK's auth page and sends its result to the view model, and WeChat auth results
 * arrive through the app-wide view model's live data. Every successful login is handled in
 * createObserver, which clears the activity stack, opens the next screen and reports an event
 * chosen by loginType.
 */
package com.velvavik.kittentalk.ui.login

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import app.util.ClickDebouncer
import app.util.DimenUtils
import app.util.StringLogger
import app.util.ToastHelper.showToastOnActivity
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.base.BaseActivity
import com.velvavik.kittentalk.data.AppVersion
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.data.enums.ToastType
import com.velvavik.kittentalk.data.request.LoginReq
import com.velvavik.kittentalk.data.request.OneClickReq
import com.velvavik.kittentalk.data.request.WechatAuthReq
import com.velvavik.kittentalk.data.request.createLoginExtra
import com.velvavik.kittentalk.databinding.ActivityLoginBinding
import com.velvavik.kittentalk.manager.ActivityStack
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.ui.MainActivity
import com.velvavik.kittentalk.ui.popup.AppUpdatePopup
import com.velvavik.kittentalk.ui.web.ProtocolWebActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * The overridden vmClass gives BaseActivity the view model type, and mViewModel below is a
 * LoginViewModel.
 */
class LoginActivity(
    override val vmClass: KClass<LoginViewModel> = LoginViewModel::class
) : BaseActivity<ActivityLoginBinding, LoginViewModel>() {

    /**
     * Holds the route that started the current login: "one_click", "phone_sms" or "wechat_auth".
     * loginByType reads it to choose the route, and the login-success observer reads it to choose
     * which event to report. It stays empty until a button is tapped or a WeChat result arrives.
     */
    private var loginType = ""

    override fun initView(savedInstanceState: Bundle?) {
        // Clearing the token and user info first means this screen always starts from a logged-out
        // state, even when it was opened after an earlier session failed.
        SessionManager.clearToken()
        SessionManager.clearUserInfo()
        App.viewModel.preLogin()
        // Back on this screen exits the whole app instead of returning to an earlier screen, and
        // the callback is enabled from the start.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                App.instance.exitApp()
            }
        })
        // An error passed by the opener under LOGIN_ERROR_MSG is logged and toasted. A missing,
        // empty or blank extra is ignored, so a normal launch shows nothing.
        intent.getStringExtra("LOGIN_ERROR_MSG").orEmpty().takeIf { it.isNotBlank() }
            ?.let { errorMsg ->
                with(StringLogger) { errorMsg.logInfo("LoginActivity") }
                showToastOnActivity(errorMsg, ToastType.FAIL)
            }
        App.viewModel.eventReport(Events.LOGIN_PAGE)
    }

    override fun initListener() {
        mBinding.run {
            with(ClickDebouncer) {
                // The agreement state lives only in the view's selected flag and flips on each
                // tap. checkProtocolAndLogin reads that flag.
                ivCheck.setDebounceClickListener {
                    ivCheck.isSelected = !ivCheck.isSelected
                }
                tvOneClickLogin.setDebounceClickListener {
                    App.viewModel.eventReport(Events.LOGIN_ONE_AUTH_CLICK)
                    // loginType must be set before checkProtocolAndLogin, because the popup path
                    // calls loginByType later and reads it then.
                    loginType = "one_click"
                    checkProtocolAndLogin()
                }
                tvLoginOther.setDebounceClickListener {
                    App.viewModel.eventReport(Events.LOGIN_PHONE_AUTH_CLICK)
                    loginType = "phone_sms"
                    checkProtocolAndLogin()
                }
                tvProtocolUser.setDebounceClickListener {
                    // Both agreement links open the same web activity and differ only in the URL
                    // and title extras.
                    val intent = Intent(this@LoginActivity, ProtocolWebActivity::class.java)
                    intent.putExtra("extra_web_url", "https://app.example/privacy/user_agreement")
                    intent.putExtra("extra_web_title", getString(R.string.protocol))
                    startActivity(intent)
                }
                tvProtocolPrivacy.setDebounceClickListener {
                    val intent = Intent(this@LoginActivity, ProtocolWebActivity::class.java)
                    intent.putExtra("extra_web_url", "https://app.example/privacy/privacy_policy")
                    intent.putExtra("extra_web_title", getString(R.string.privacy))
                    startActivity(intent)
                }
            }
        }
    }

    override fun createObserver() {
        // Sticky observation lets a version result that arrived before this screen existed still
        // be shown. Setting the value back to null afterwards consumes it, and the null check
        // skips that reset value when it is delivered.
        App.viewModel.appVersionLiveData.observeSticky(this) {
            it ?: return@observeSticky
            showUpdatePopup(it)
            App.viewModel.appVersionLiveData.value = null
        }
        mViewModel.loginSuccessLiveData.observe(this) {
            // The refreshing flag is reset and the activity stack is finished before the next
            // screen is started.
            SessionManager.resetRefreshing()
            ActivityStack.instance.finishAll()
            // The success message is handed to the app-wide view model rather than shown from this
            // activity.
            App.viewModel.homeToastLiveData.value = getString(R.string.login_success)
            // New users go to the welcome screen, and all others go to the main screen.
            if (it.user_info.isNewUser) {
                startActivity(Intent(this, NewUserWelcomeActivity::class.java))
            } else {
                startActivity(Intent(this, MainActivity::class.java))
            }
            // Only the one-click and WeChat routes report a success event here. Any other
            // loginType value reports nothing.
            if (loginType == "one_click") {
                App.viewModel.eventReport(Events.LOGIN_ONE_AUTH_SUCCESS)
            } else if (loginType == "wechat_auth") {
                App.viewModel.eventReport(Events.LOGIN_WECHAT_AUTH_SUCCESS)
            }
        }
        // The pair's first element is the success flag and its second is cast to String, so a
        // non-String value would throw ClassCastException. loginType is set before login so the
        // success observer reports the WeChat event.
        App.viewModel.wxAuthLiveData.observe(this) {
            if (it.first) {
                val wechatAuthReq = WechatAuthReq(it.second as String)
                loginType = "wechat_auth"
                mViewModel.login(LoginReq("wechat_auth", wechat_auth = wechatAuthReq, extra_params = createLoginExtra(this)))
            } else {
                showToastOnActivity("登录失败", ToastType.FAIL)
            }
        }
    }

    /**
     * Returns silently when no upgrade exists. For an optional upgrade it also returns when the
     * version stored under CACHE_VERSION_NO_TIPS equals the newest version: a stored "2.1.0"
     * against a newest "2.1.0" shows nothing. A mandatory upgrade skips this check and always
     * shows the popup.
     */
    private fun showUpdatePopup(it: AppVersion) {
        if (!it.has_upgrade) {
            return
        }
        if (!it.must_upgrade) {
            val lastCheckVersion = MMKV.defaultMMKV().decodeString("CACHE_VERSION_NO_TIPS").orEmpty()
            if (lastCheckVersion == it.newest_version_detail.version) {
                return
            }
        }
        AppUpdatePopup.create(this, it).show()
    }

    /**
     * With the box ticked, the chosen route starts at once. Otherwise ProtocolSurePopup is shown,
     * and loginByType runs only from its callback.
     */
    fun checkProtocolAndLogin() {
        if (mBinding.ivCheck.isSelected) {
            loginByType()
        } else {
            ProtocolSurePopup.show(this) { loginByType() }.show()
        }
    }

    /**
     * Dispatches on loginType. Any other value, including the empty initial one, does nothing.
     */
    fun loginByType() {
        when (loginType) {
            "one_click" -> startOneClickLogin()
            "phone_sms" -> startActivity(Intent(this, PhoneLoginActivity::class.java))
        }
    }

    /**
     * 启动一键登录流程
     */
    fun startOneClickLogin() {
        // 判断当前网络环境是否支持该功能
        val checkVerifyEnable = JVerificationInterface.checkVerifyEnable(App.instance)
        // When the SDK reports the feature unavailable, a failure toast is shown and no auth page
        // is configured.
        if (!checkVerifyEnable) {
            showToastOnActivity("一键登录失败", ToastType.FAIL)
            return
        }
        // The auth page is built and launched inside lifecycleScope, so the coroutine is tied to
        // this activity's lifecycle.
        lifecycleScope.launch {
            // 准备好自定义View
            val portraitWidth = DimenUtils.getPx2dp(resources.displayMetrics.widthPixels)
            // The screen width converted to dp sizes the dialog, and the SDK login button is 60
            // narrower. For example, a 360 dp wide screen gives a 300 dp button. The other-number
            // button below uses the same 60 dp inset, so both buttons match.
            val uiConfig = JVerifyUIConfig.Builder()
                .setDialogTheme(portraitWidth, 360, 0, 0, true)
                .setStatusBarHidden(true)
                .setNavHidden(false)  //控制授权页导航栏的显示与隐藏
                .setLogoHidden(true)
                .setNumberColor(getColor(R.color.black)).setNumberSize(24).setNumFieldOffsetY(58)
                .setNumberTextBold(true)
                .setSloganTextColor(getColor(R.color.trans))
                .setLogBtnWidth(portraitWidth - 60)
                .setLogBtnHeight(48)
                .setLogBtnText(getString(R.string.login_one_click))
                .setLogBtnTextColor(getColor(R.color.white))
                .setLogBtnOffsetY(120)
                .setLogBtnTextBold(true).setLogBtnTextSize(18)
                .setLogBtnImgPath("customer_save_btn_new_shape")
                .setLoadingView(null, null)
                .setPrivacyTextSize(14)
                .setPrivacyText("登录注册代表你已同意 ", "")
                .setPrivacyCheckboxHidden(true)
                .setPrivacyTextCenterGravity(true)
                .setPrivacyState(true)
                .setPrivacyMarginR(26)
                .setPrivacyMarginL(26)
                .setPrivacyMarginB(12)
                .setAppPrivacyColor(getColor(R.color.c_40_000000), getColor(R.color.c_40_000000))
                .setIsPrivacyViewDarkMode(false)
                .setPrivacyStatusBarDarkMode(true)
                .setPrivacyVirtualButtonTransparent(true)
                .setPrivacyNavColor(getColor(R.color.white))
                .setPrivacyVirtualButtonColor(getColor(R.color.white))
                .setPrivacyNavTitleTextColor(getColor(R.color.black))
                .setPrivacyStatusBarColorWithNav(true)

                .setPrivacyNavReturnBtn(AppCompatImageView(this@LoginActivity).apply {
                    // A 34 by 44 dp view with 12 dp side padding and 14 dp vertical padding leaves
                    // a 10 by 16 dp area for the back icon. It is shifted 5 dp from the start.
                    val layoutParams = RelativeLayout.LayoutParams(
                        DimenUtils.getDp2px(34),
                        DimenUtils.getDp2px(44)
                    ).apply {
                        this.setMargins(DimenUtils.getDp2px(5), 0, 0, 0)
                    }
                    this.layoutParams = layoutParams
                    this.setPadding(
                        DimenUtils.getDp2px(12),
                        DimenUtils.getDp2px(14),
                        DimenUtils.getDp2px(12),
                        DimenUtils.getDp2px(14)
                    )
                    this.setImageResource(R.drawable.ic_title_back_black)
                })

                .addCustomView(
                    // 添加关闭按钮
                    AppCompatImageView(this@LoginActivity).apply {
                        // The close button is 24 dp square and pinned to the top-end corner with
                        // 16 dp insets. The true argument makes a tap close the auth page, and no
                        // click callback is given.
                        val layoutParams = RelativeLayout.LayoutParams(
                            DimenUtils.getDp2px(24),
                            DimenUtils.getDp2px(24)
                        ).apply {
                            addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            addRule(RelativeLayout.ALIGN_PARENT_END)
                            setMargins(0, DimenUtils.getDp2px(16), DimenUtils.getDp2px(16), 0)
                        }
                        this.layoutParams = layoutParams
                        this.setImageResource(R.drawable.ic_one_click_close)
                    },
                    true,  //是否关闭授权页
                    null
                )
                .addCustomView(
                    // 添加其他号码登录按钮
                    AppCompatTextView(this@LoginActivity).apply {
                        // The width is the screen width in pixels minus 60 dp converted to pixels,
                        // matching the SDK button's portraitWidth - 60 dp. The view sits 197 dp
                        // from the top and is centered horizontally.
                        val layoutParams = RelativeLayout.LayoutParams(
                            resources.displayMetrics.widthPixels - DimenUtils.getDp2px(60),
                            DimenUtils.getDp2px(48)
                        ).apply {
                            addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                            setMargins(0, DimenUtils.getDp2px(197), 0, 0)
                        }
                        this.layoutParams = layoutParams

                        this.text = "其他号码登录"
                        this.setTextColor(this@LoginActivity.getColor(R.color.c_5DB461))
                        this.textSize = 18F
                        this.typeface = Typeface.DEFAULT_BOLD
                        this.gravity = Gravity.CENTER
                        this.setBackgroundResource(R.drawable.login_other_bg_shape)
                    },
                    true,
                    { _, _ ->
                        val intent = Intent(this@LoginActivity, PhoneLoginActivity::class.java)
                        // A tap closes the auth page, because of the true flag above, and opens
                        // phone login directly without setting loginType.
                        startActivity(intent)
                    }
                )
                .apply {
                    // The config must be applied before loginAuth below, so the page it launches
                    // uses these settings.
                    JVerificationInterface.setCustomUIWithConfig(build())
                }.run {
                    // 拉起授权页
                    JVerificationInterface.loginAuth(this@LoginActivity, true, { nCode, content, operator, extra ->
                        when (nCode) {
                            // For code 6000, the content string is wrapped in OneClickReq and sent
                            // to login. The result then arrives through loginSuccessLiveData.
                            6000 -> {
                                // 登录成功
                                val oneClickReq = OneClickReq(content)
                                val loginReq = LoginReq("one_click", one_click = oneClickReq, extra_params = createLoginExtra(this@LoginActivity))
                                mViewModel.login(loginReq)
                            }

                            // Code 6001 only shows a toast, and every other code is ignored.
                            6001 -> {
                                // 登录失败
                                this@LoginActivity.showToastOnActivity("一键登录失败", ToastType.FAIL)
                            }
                        }
                    }, object : AuthPageEventListener() {
                        // Only event codes 2 and 8 are reported as events, and msg is not used.
                        override fun onEvent(cmd: Int, msg: String?) {
                            when (cmd) {
                                2 -> App.viewModel.eventReport(Events.LOGIN_ONE_AUTH_SECOND_PAGE)
                                8 -> App.viewModel.eventReport(Events.LOGIN_ONE_AUTH_SECOND_CLICK)
                            }
                        }
                    })
                }
        }
    }
}
