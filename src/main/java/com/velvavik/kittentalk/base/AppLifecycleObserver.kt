/*
 * Reacts to process-wide lifecycle events, logging each transition, and on every resume clears the
 * launcher badge count through JPush. Reading App.instance depends on App.onCreate having run,
 * which is where this observer is registered.
 */
package com.velvavik.kittentalk.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.jpush.android.api.JPushInterface
import com.velvavik.kittentalk.App
import com.tencent.mmkv.MMKV
import app.util.StringLogger.logInfo

class AppLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> println("App: ON_CREATE")
            Lifecycle.Event.ON_START -> println("App: ON_START -> App 进入前台")
            Lifecycle.Event.ON_RESUME -> {
                "App: ON_RESUME".logInfo()
                // The badge is reset only when consent is stored, the same condition under which
                // App starts the push SDK.
                if (MMKV.defaultMMKV().getBoolean("CACHE_AGREE_PROTOCOL", false)) {
                    JPushInterface.setBadgeNumber(App.instance, 0)
                }
            }
            Lifecycle.Event.ON_PAUSE -> println("App: ON_PAUSE")
            Lifecycle.Event.ON_STOP -> println("App: ON_STOP -> App 进入后台")
            else -> {}
        }
    }
}
