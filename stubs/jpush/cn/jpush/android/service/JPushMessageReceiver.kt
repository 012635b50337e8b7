/*
 * Every event travels as one ACTION_RECEIVE_MESSAGE broadcast limited to the app's own package.
 * The event extra names its kind, and the message extra holds its payload: the registration id as
 * a string, a Serializable model, or the command's text.
 */
package cn.jpush.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage

/**
 * Stand-in for JPush's JPushMessageReceiver: the base of the receiver that the app declares in
 * its manifest for "cn.jpush.android.intent.RECEIVE_MESSAGE". As the vendor's push service
 * would, the static deliver* methods broadcast an event to it, and onReceive calls the matching
 * callback. Nothing calls them by itself except JPushInterface.init (onRegister): a push
 * reaches the app only when a run hands one over.
 */
abstract class JPushMessageReceiver : BroadcastReceiver() {

    open fun onRegister(context: Context?, registrationId: String?) {}

    open fun onMessage(context: Context?, customMessage: CustomMessage?) {}

    open fun onNotifyMessageArrived(context: Context, message: NotificationMessage?) {}

    open fun onNotifyMessageOpened(context: Context, message: NotificationMessage?) {}

    open fun onNotifyMessageDismiss(context: Context, message: NotificationMessage?) {}

    open fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {}

    override fun onReceive(context: Context, intent: Intent) {
        // This is read for every event, but only the three notification events use it; for the
        // other events the as? cast yields null instead of throwing.
        val notification = intent.getSerializableExtra(EXTRA_MESSAGE) as? NotificationMessage
        when (intent.getStringExtra(EXTRA_EVENT)) {
            EVENT_REGISTER -> onRegister(context, intent.getStringExtra(EXTRA_MESSAGE))
            EVENT_MESSAGE -> onMessage(context, intent.getSerializableExtra(EXTRA_MESSAGE) as? CustomMessage)
            EVENT_ARRIVED -> onNotifyMessageArrived(context, notification)
            EVENT_OPENED -> onNotifyMessageOpened(context, notification)
            EVENT_DISMISSED -> onNotifyMessageDismiss(context, notification)
            EVENT_COMMAND -> onCommandResult(
                context, CmdMessage(
                    intent.getIntExtra(EXTRA_CMD, 0), intent.getIntExtra(EXTRA_ERROR_CODE, 0),
                    intent.getStringExtra(EXTRA_MESSAGE).orEmpty(), intent.getBundleExtra(EXTRA_BUNDLE)
                )
            )
        }
    }

    companion object {
        const val ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE"
        private const val EXTRA_EVENT = "jpush.event"
        private const val EXTRA_MESSAGE = "jpush.message"
        private const val EXTRA_CMD = "jpush.cmd"
        private const val EXTRA_ERROR_CODE = "jpush.error_code"
        private const val EXTRA_BUNDLE = "jpush.extra"
        private const val EVENT_REGISTER = "register"
        private const val EVENT_MESSAGE = "message"
        private const val EVENT_ARRIVED = "notification_arrived"
        private const val EVENT_OPENED = "notification_opened"
        private const val EVENT_DISMISSED = "notification_dismissed"
        private const val EVENT_COMMAND = "command"

        private fun send(context: Context, event: String, fill: Intent.() -> Unit) {
            context.sendBroadcast(Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.packageName)
                .putExtra(EXTRA_EVENT, event).apply(fill))
        }

        @JvmStatic
        fun deliverRegister(context: Context, registrationId: String) =
            send(context, EVENT_REGISTER) { putExtra(EXTRA_MESSAGE, registrationId) }

        @JvmStatic
        fun deliverMessage(context: Context, message: CustomMessage) =
            send(context, EVENT_MESSAGE) { putExtra(EXTRA_MESSAGE, message) }

        @JvmStatic
        fun deliverNotificationArrived(context: Context, message: NotificationMessage) =
            send(context, EVENT_ARRIVED) { putExtra(EXTRA_MESSAGE, message) }

        /** As when the user taps a shown notification. */
        @JvmStatic
        fun deliverNotificationOpened(context: Context, message: NotificationMessage) =
            send(context, EVENT_OPENED) { putExtra(EXTRA_MESSAGE, message) }

        @JvmStatic
        fun deliverNotificationDismissed(context: Context, message: NotificationMessage) =
            send(context, EVENT_DISMISSED) { putExtra(EXTRA_MESSAGE, message) }

        @JvmStatic
        fun deliverCommandResult(context: Context, message: CmdMessage) = send(context, EVENT_COMMAND) {
            putExtra(EXTRA_CMD, message.cmd).putExtra(EXTRA_ERROR_CODE, message.errorCode)
                .putExtra(EXTRA_MESSAGE, message.msg).putExtra(EXTRA_BUNDLE, message.extra)
        }
    }
}
