/*
 * Every type except AuthPageEventListener, an abstract class, is a fun interface that a lambda can
 * implement.
 */
package cn.jiguang.verifysdk.api

import android.content.Context
import android.view.View
import org.json.JSONObject

/*
 * Stand-ins for JVerification's callback types (RequestCallback, PreLoginListener,
 * VerifyListener, AuthPageEventListener, JVerifyUIClickCallback); see JVerificationInterface.
 */

fun interface RequestCallback<T> {
    fun onResult(code: Int, msg: T)
}

fun interface PreLoginListener {
    fun onResult(code: Int, content: String, operatorReturn: JSONObject?)
}

fun interface VerifyListener {
    fun onResult(code: Int, content: String, operator: String?, operatorReturn: JSONObject?)
}

abstract class AuthPageEventListener {
    abstract fun onEvent(cmd: Int, msg: String?)
}

fun interface JVerifyUIClickCallback {
    fun onClicked(context: Context, view: View)
}
