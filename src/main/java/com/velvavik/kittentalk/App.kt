/*
 * Sets up process-wide state when the application starts and serves as the owner of an
 * application-scoped ViewModel store. onCreate publishes the singleton `instance` and `viewModel`,
 * initialises MMKV before anything reads from it, and registers itself for activity lifecycle
 * callbacks that keep ActivityStack in step with live activities. It also attaches a process
 * lifecycle observer and applies global UI defaults. The push and verification SDKs start at
 * launch only when the stored "CACHE_AGREE_PROTOCOL" flag is already true; otherwise initSdk has
 * to be called later.
 */
package com.velvavik.kittentalk

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.AppUtils
import com.lxj.xpopup.XPopup
import com.velvavik.kittentalk.base.AppLifecycleObserver
import com.velvavik.kittentalk.base.AppViewModel
import com.velvavik.kittentalk.manager.ActivityStack
import com.velvavik.kittentalk.sherpa_onnx.VoiceEngine
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import app.util.StringLogger.logInfo

/**
 * The default ViewModelStore is created once per App object, so ViewModels stored in it live as
 * long as the process does.
 */
class App(override val viewModelStore: ViewModelStore = ViewModelStore()) : Application(), Application.ActivityLifecycleCallbacks, ViewModelStoreOwner {
    companion object {

        /**
         * Assigned at the start of onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App

        /**
         * Created from this App's own ViewModelStore in onCreate, so every screen that reads it
         * shares one AppViewModel instance.
         */
        lateinit var viewModel: AppViewModel


        //全局设置默认的 Header Footer。
        init {
            // The companion's init runs once, when the App class is loaded, so any
            // SmartRefreshLayout created later without its own header or footer gets the classic
            // ones.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> ClassicsHeader(context) }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->  ClassicsFooter(context) }
        }
    }


    /**
     * 若需要自定义如何向 Application 的 ViewModelStore 提供 ViewModel，
     * 请提供一个实现 ViewModelProvider.Factory 的类
     * 即通过工厂模式自定义 ViewModel 的创建方式，并传递给 ViewModelProvider
     */
    private var appFactory: ViewModelProvider.Factory? = null

    /**
     * Built lazily on the first call and then cached, so every later provider reuses the same
     * factory.
     */
    private fun getAppFactory(): ViewModelProvider.Factory {
        if (appFactory == null) {
            appFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        return appFactory as ViewModelProvider.Factory
    }

    /**
     * 创建 ViewModelProvider，
     * 用于创建 与 ViewModelStoreOwner 绑定的 ViewModel
     */
    private fun getAppViewModelProvider(): ViewModelProvider {
        // Bound to this Application as the ViewModelStoreOwner, so get() returns the instance
        // already in viewModelStore or creates and stores a new one.
        return ViewModelProvider(this, getAppFactory())
    }

    /**
     * The voice engine is released first, while the process is still alive, and only then is the
     * app exited.
     */
    fun exitApp() {
        VoiceEngine.release()
        AppUtils.exitApp()
    }

    /**
     * From API 28 on, WebView refuses to share one data directory across processes. Secondary
     * processes therefore get a suffix equal to their process name. The call throws if WebView is
     * already in use in this process, and that exception is caught and printed.
     */
    private fun initWebViewDataSuffix() {
        // Android 9.0后使用webView提示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val packageName = packageName
            val processName = getProcessName()
            if (packageName != processName) {

                try {
                    WebView.setDataDirectorySuffix(processName)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * 初始化推送配置
     */
    private fun initPushSdk() {
        JPushInterface.setDebugMode(false)

        // 初始化 SDK
        JPushInterface.init(this)
        // 需要在init后面
        JPushInterface.setGeofenceEnable(this, false)

        //init极光sdk，极光认证初始化回调
        JVerificationInterface.init(this, 5000
        ) { code, content ->
            if (code == 8000) {
                "极光认证初始化--true".logInfo()
            } else {
                "极光认证初始化--false$content$code".logInfo()
            }
        }

        JVerificationInterface.setDebugMode(false)
    }

    /**
     * 初始化第三方SDK
     */
    fun initSdk() {
        initPushSdk()
    }

    /**
     * Paired with onActivityDestroyed, so ActivityStack holds every activity created but not yet
     * destroyed.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        //将 Activity 加入堆管理
        ActivityStack.instance.push(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStack.instance.remove(activity)
    }


    override fun onCreate() {
        super.onCreate()

        instance = this
        // This must run after instance is set in onCreate and before any screen reads
        // App.viewModel.
        viewModel = getAppViewModelProvider().get(AppViewModel::class.java)

        // This has to come before any MMKV.defaultMMKV() call, including the consent check below
        // and the one in AppLifecycleObserver.
        MMKV.initialize(this)
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())

        XPopup.setShadowBgColor(ContextCompat.getColor(this, R.color.c_70_000000))

        initWebViewDataSuffix()
        // Third-party SDKs start only after the user has accepted the protocol; the flag defaults
        // to false when nothing is stored.
        if (MMKV.defaultMMKV().getBoolean("CACHE_AGREE_PROTOCOL", false)) {
            initSdk()
        }
    }
}
