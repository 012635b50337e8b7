package cn.jpush.android.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Stand-in for JPush's JCommonService, the service through which the vendor's JCore keeps its
 * connection; with no vendor's server here there is nothing to bind to.
 */
open class JCommonService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
