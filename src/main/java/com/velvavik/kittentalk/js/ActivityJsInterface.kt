/*
 * Exposes two methods to WebView JavaScript, each relaunched on the activity's lifecycle scope so
 * it runs on the main thread and stops once the activity is destroyed.
 */
package com.velvavik.kittentalk.js

import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import app.util.ToastHelper

import com.velvavik.kittentalk.App

import kotlinx.coroutines.launch

class ActivityJsInterface(private val activity: AppCompatActivity) {

    @JavascriptInterface
    fun buyVip() {
        activity.lifecycleScope.launch {
            // Setting LiveData value directly requires the main thread, which this launch
            // provides.
            App.viewModel.jsActionLiveData.value = "buyVip"
        }
    }

    @JavascriptInterface
    fun launchMiniProgram(scheme: String) {
        activity.lifecycleScope.launch {
            val uri = Uri.parse(scheme)
            // A missing scheme or any non-weixin scheme is ignored silently.
            if (!"weixin".equals(uri.scheme, ignoreCase = true)) {
                return@launch
            }
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // A null result means no installed app handles the URI, so a toast asks the user to
            // install WeChat.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                with(ToastHelper) { activity.showToastOnActivity("请先安装微信") }
            }
        }
    }
}
