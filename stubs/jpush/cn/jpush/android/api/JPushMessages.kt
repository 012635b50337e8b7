/*
 * NotificationMessage and CustomMessage are Serializable to ride in JPushMessageReceiver's
 * broadcast extras; CmdMessage travels field by field.
 */
package cn.jpush.android.api

import android.os.Bundle
import java.io.Serializable

/*
 * Stand-ins for the JPush client SDK's message types (NotificationMessage, CustomMessage,
 * CmdMessage) that JPushMessageReceiver hands to the app; see JPushInterface for why.
 */

class NotificationMessage(
    @JvmField var msgId: String = "",
    @JvmField var notificationTitle: String = "",
    @JvmField var notificationContent: String = "",
    @JvmField var notificationExtras: String = "{}"
) : Serializable {
    override fun toString() =
        "NotificationMessage{msgId=$msgId, title=$notificationTitle, content=$notificationContent, extras=$notificationExtras}"
}

class CustomMessage(
    @JvmField var messageId: String = "",
    @JvmField var title: String = "",
    @JvmField var message: String = "",
    @JvmField var extra: String = "{}"
) : Serializable {
    override fun toString() = "CustomMessage{messageId=$messageId, title=$title, message=$message, extra=$extra}"
}

class CmdMessage(
    @JvmField var cmd: Int,
    @JvmField var errorCode: Int = 0,
    @JvmField var msg: String = "",
    @JvmField var extra: Bundle? = null
) {
    override fun toString() = "CmdMessage{cmd=$cmd, errorCode=$errorCode, msg=$msg, extra=$extra}"
}
