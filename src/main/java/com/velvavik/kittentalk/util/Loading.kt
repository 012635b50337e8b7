/*
 * Top-level helpers that show the shared loading dialog over the current top activity and dismiss
 * it. If there is no top activity, the exception is caught and only printed.
 */
package com.velvavik.kittentalk.util

import com.velvavik.kittentalk.manager.ActivityStack

/**
 * Loading工具类
 * 提供便捷的Loading显示和关闭方法
 */
fun showLoading(message: String = "加载中...") {
    try {
        val activity = ActivityStack.instance.topActivity
        LoadingDialogManager.getInstance().show(activity!!, message)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * 关闭Loading对话框
 */
fun dismissLoading() {
    LoadingDialogManager.getInstance().dismiss()
}
