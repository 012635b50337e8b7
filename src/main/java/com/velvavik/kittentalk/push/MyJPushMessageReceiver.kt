/*
 * Receives JPush callbacks. Opening a notification brings MainActivity forward when the app is in
 * the background. A command result carrying vendor registration data becomes a readable vendor
 * label, published on the shared App view model. Registration only logs the registration ID, and
 * the arrival, dismissal and custom-message callbacks only delegate to the base receiver.
 */
package com.velvavik.kittentalk.push

import android.content.Context
import android.content.Intent
import app.util.ClickDebouncer
import app.util.StringLogger.logInfo
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.ui.MainActivity

class MyJPushMessageReceiver : JPushMessageReceiver() {
    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage?) {
        super.onNotifyMessageOpened(context, message)
        // When the app is already in the foreground nothing is started here, so the current screen
        // stays as it is.
        if (!ClickDebouncer.isAppInForeground(context)) {
            val intent = Intent(context, MainActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity instead of stacking
            // another, and NEW_TASK is required because a receiver context is not an activity.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)
    }

    override fun onNotifyMessageDismiss(context: Context, message: NotificationMessage?) {
        super.onNotifyMessageDismiss(context, message)
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {
        super.onCommandResult(context, cmdMessage)
        "onCommandResult：$cmdMessage".logInfo("MyJPushMessageReceiver")
        // Only cmd 10000 with a non-null extra bundle updates the label; every other command
        // result is just logged.
        if(cmdMessage!=null&&cmdMessage.cmd==10000) {//获取厂商注册信息返回
            val extra = cmdMessage.extra
            if(extra!=null){
                val platform = extra.getInt("platform")
                // Maps the platform code to a label, e.g. 4 gives "OPPO", while 6 or any other
                // unlisted code falls through to "其他".
                val osName =
                    when (platform) {
                        1 -> {
                            "小米"
                        }
                        2 -> {
                            "华为"
                        }
                        3 -> {
                            "魅族"
                        }
                        4 -> {
                            "OPPO"
                        }
                        5 -> {
                            "VIVO"
                        }
                        7 -> {
                            "荣耀"
                        }
                        8 -> {
                            "FCM"
                        }
                        else -> {
                            "其他"
                        }
                    }
                "osName：$osName".logInfo("MyJPushMessageReceiver")
                // Assigning the value publishes the label to whatever observes
                // pushManufacturerFlow.
                App.viewModel.pushManufacturerFlow.value = osName
            }
        }
    }

    override fun onRegister(context: Context?, registrationId: String?) {
        super.onRegister(context, registrationId)
        "极光注册：$registrationId".logInfo("MyJPushMessageReceiver")
    }

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
    }
}
