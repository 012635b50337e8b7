/*
 * Process-wide singleton stack of live activities: callers push and remove activities themselves,
 * the top is the last one pushed, and finishAll finishes every entry.
 */
package com.velvavik.kittentalk.manager

import android.app.Activity
import com.velvavik.kittentalk.base.BaseActivity
import java.util.Stack

class ActivityStack private constructor() {

    private val activities = Stack<Activity>() //核心数据结构

    companion object {
        val instance: ActivityStack by lazy { ActivityStack() }
    }

    // 入栈
    fun push(activity: Activity) {
        // Activities not derived from BaseActivity are ignored, so they never become topActivity.
        if(activity is BaseActivity<*, *>) activities.add(activity)
    }


    // 获取栈顶
    val topActivity: Activity? get() = activities.lastOrNull()

    // 指定出栈
    fun remove(activity: Activity) {
        if (activities.contains(activity)) activities.remove(activity)
    }

    fun finishAll() {
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            activity.finish()
        }
    }
}
