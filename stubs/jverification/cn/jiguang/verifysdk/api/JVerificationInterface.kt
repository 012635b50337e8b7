package cn.jiguang.verifysdk.api

import android.content.Context

/**
 * Stand-in for JVerification's JVerificationInterface (one-click login through the carrier;
 * the Android SDK is not on Maven Central). It needs a SIM, a carrier's data network and the
 * vendor's server, none of which this host has, so it answers as a phone without that service:
 * init fails, checkVerifyEnable is false, and preLogin and loginAuth report that the network
 * does not support verification. The app's own fallback (SMS login) then runs.
 */
object JVerificationInterface {
    /** The vendor's code for "SDK initialization failed". */
    const val CODE_INIT_FAILED = 2002

    /** The vendor's code for "the current network does not support verification". */
    const val CODE_NETWORK_NOT_SUPPORTED = 2016

    private var debugMode = false
    private var customUIConfig: JVerifyUIConfig? = null

    @JvmStatic
    fun setDebugMode(enable: Boolean) {
        debugMode = enable
    }

    @JvmStatic
    fun init(context: Context, timeout: Int, callback: RequestCallback<String>) =
        callback.onResult(CODE_INIT_FAILED, "init failed")

    @JvmStatic
    fun checkVerifyEnable(context: Context): Boolean = false

    @JvmStatic
    fun preLogin(context: Context, timeout: Int, listener: PreLoginListener) =
        listener.onResult(CODE_NETWORK_NOT_SUPPORTED, "network type not supported", null)

    /** Kept for the authorization page, which never opens here. */
    @JvmStatic
    fun setCustomUIWithConfig(config: JVerifyUIConfig) {
        customUIConfig = config
    }

    @JvmStatic
    fun loginAuth(context: Context, autoFinish: Boolean, listener: VerifyListener, eventListener: AuthPageEventListener?) =
        listener.onResult(CODE_NETWORK_NOT_SUPPORTED, "network type not supported", null, null)
}
