package cn.jpush.android.api

import android.content.Context
import android.util.Log
import cn.jpush.android.service.JPushMessageReceiver
import java.util.UUID

/**
 * Stand-in for JPush's JPushInterface (the JPush Android client SDK, not on Maven Central; the
 * served io.github.jpush:jiguang-sdk is the vendor's server-side REST client). There is no
 * vendor's push server here: init registers with an id of this stand-in's own, kept in the
 * host's SharedPreferences, and reports it to the app's receiver through onRegister; push
 * messages reach the receiver only when a run hands one over (see JPushMessageReceiver).
 */
object JPushInterface {
    private const val PREFS = "jpush.standin"
    private const val KEY_REGISTRATION_ID = "registration_id"
    private var debugMode = false

    @JvmStatic
    fun setDebugMode(debug: Boolean) {
        debugMode = debug
    }

    @JvmStatic
    fun init(context: Context) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val registrationId = prefs.getString(KEY_REGISTRATION_ID, null)
            ?: UUID.randomUUID().toString().replace("-", "").also {
                prefs.edit().putString(KEY_REGISTRATION_ID, it).commit()
            }
        if (debugMode) Log.d("JPush", "registered: $registrationId")
        JPushMessageReceiver.deliverRegister(context, registrationId)
    }

    /** "" until init has registered, as JPush answers before registration. */
    @JvmStatic
    fun getRegistrationID(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REGISTRATION_ID, "")!!

    /** The host has no location service to fence, so there is nothing to switch. */
    @JvmStatic
    fun setGeofenceEnable(context: Context, enable: Boolean) {
    }

    /** The host has no launcher to show a badge on. */
    @JvmStatic
    fun setBadgeNumber(context: Context, num: Int) {
    }
}
