/*
 * Launch screen that holds the app behind protocol consent and then decides where to send the
 * user. onCreate registers a one-shot observer on the shared app-version LiveData and a logout
 * observer before it checks consent. Once consent exists, initAppData starts the version check,
 * config fetch, voice model and phonetic loading. A forced update shows the update popup and stops
 * routing, while any other version result asks for notification permission and then opens the
 * welcome, main or login screen. A logout event sends the user to login with its message.
 */
package com.velvavik.kittentalk.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.data.AppVersion
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.sherpa_onnx.VoiceEngine
import com.velvavik.kittentalk.ui.login.LoginActivity
import com.velvavik.kittentalk.ui.login.NewUserWelcomeActivity
import com.velvavik.kittentalk.ui.popup.AppUpdatePopup
import com.velvavik.kittentalk.util.NotificationPermissions
import com.tencent.mmkv.MMKV

class LauncherActivity : AppCompatActivity() {

    /**
     * 初始化沉浸式状态栏
     */
    fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .transparentNavigationBar()
            .fullScreen(true)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initImmersionBar()
        observeAppVersion()

        observeLogoutEvent()

        // 检查是否同意过协议
        checkProtocolAgreement { initAppData() }
    }

    fun observeAppVersion() {
        // Observers are removed on the first value, so only one result is handled, and the null
        // written below cannot reach the else branch and route past a forced update.
        App.viewModel.appVersionLiveData.observe(this) { appVersion ->
            App.viewModel.appVersionLiveData.removeObservers(this@LauncherActivity)
            // 若有强制更新
            if (appVersion != null && appVersion.has_upgrade && appVersion.must_upgrade) {
                showUpdatePopup(appVersion)
                // Clearing the shared value stops a later observer from receiving this
                // forced-update result again, since LiveData replays its latest value to new
                // observers.
                App.viewModel.appVersionLiveData.value = null
            } else {
                requestPermissionsThenRoute()
            }
        }
    }

    /**
     * 监听是否被踢下线
     */
    private fun observeLogoutEvent() {
        SessionManager.logoutEvent.observe(this) { errStr ->
            navigateToLoginWithError(errStr)
        }
    }

    /**
     * 跳转到登录页，并显示错误提示
     */
    private fun navigateToLoginWithError(errStr: String) {
        val intent = Intent(this, LoginActivity::class.java).apply {
            putExtra("LOGIN_ERROR_MSG", errStr)
        }
        startActivity(intent)
        finish()
    }

    private fun showUpdatePopup(appVersion: AppVersion) {
        AppUpdatePopup
            .create(this, appVersion)
            .show()
    }

    /**
     * 检查是否同意过协议
     */
    fun checkProtocolAgreement(agreeAction: () -> Unit) {
        // Consent lives in the default MMKV instance, and a missing key reads as false, so a fresh
        // install shows the popup.
        if (!MMKV.defaultMMKV().getBoolean("CACHE_AGREE_PROTOCOL", false)) {
            FirstLauncherPopup
                .show(this) { agreed ->
                    if (agreed) {
                        // On agree, the flag is saved and the SDK is initialised before
                        // agreeAction runs initAppData. On disagree, the app exits and nothing is
                        // loaded.
                        MMKV.defaultMMKV().encode("CACHE_AGREE_PROTOCOL", true)// 设置已经同意过
                        App.instance.initSdk()// 触发sdk初始化
                        agreeAction.invoke()
                    } else {
                        App.instance.exitApp()
                    }
                }
                .show()
        } else {
            agreeAction.invoke()
        }
    }

    private fun initAppData() {
        App.viewModel.checkAppVersion()
        App.viewModel.getAppConfig()
        VoiceEngine.initModel(App.instance)
        App.viewModel.loadPhonetic(App.instance)
    }

    fun requestPermissionsThenRoute() {
        NotificationPermissions.requestNotificationPermission(this) { granted->
            routeAfterPermission(granted)
        }
    }

    private fun routeAfterPermission(granted: Boolean) {
        // 检查是否有 Token，如果有则直接跳转到主页，实现自动登录
        val token = SessionManager.tokenInfo
        val user = SessionManager.userFlow.value

        // Both a token and a user value are needed to skip login. For example, a token with a null
        // user still goes to LoginActivity.
        if (token != null && user != null) {
            if (user.isNewUser) {
                val intent = Intent(
                    this@LauncherActivity,
                    NewUserWelcomeActivity::class.java
                )
                startActivity(intent)
            } else {
                val intent = Intent(this@LauncherActivity, MainActivity::class.java)
                startActivity(intent)
            }
        } else {
            // 跳转到登录页
            val intent = Intent(this@LauncherActivity, LoginActivity::class.java)
            startActivity(intent)
        }
        // finish runs on every branch, so going back from the next screen does not return to the
        // launcher.
        finish()
    }
}
