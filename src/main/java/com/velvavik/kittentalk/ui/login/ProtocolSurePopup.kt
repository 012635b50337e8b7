/*
 * Shows a centered confirmation dialog about the user agreement and privacy policy, and runs the
 * caller's rightAction only when the user confirms. show builds the dialog through XPopup and
 * destroys it on dismiss. onCreate binds the layout and wires four clicks: cancel, confirm, and
 * two links that open ProtocolWebActivity with a page address and a title.
 */
package com.velvavik.kittentalk.ui.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import app.util.ClickDebouncer.setDebounceClickListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.databinding.PopupProtocolSureBinding
import com.velvavik.kittentalk.ui.web.ProtocolWebActivity

@SuppressLint("ViewConstructor")
class ProtocolSurePopup(context: Context, private val rightAction: () -> Unit) : CenterPopupView(context) {

    companion object {
        /**
         * Returns the built popup cast back to its own type. The cast holds because asCustom
         * receives a ProtocolSurePopup.
         */
        fun show(context: Context, rightAction: () -> Unit): ProtocolSurePopup {
            return XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .moveUpToKeyboard(true)
                .asCustom(ProtocolSurePopup(context, rightAction)) as ProtocolSurePopup
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_protocol_sure
    }

    /**
     * Cancel only dismisses, so the caller gets no callback when the user declines.
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * rightAction runs only from the right button, after dismiss(). The left button never invokes it.
     */
    private fun onRightClick(view: View) {
        dismiss()
        rightAction.invoke()
    }

    /**
     * The two link handlers differ only in the address and the title resource. Both start the
     * activity from the popup's context, using the extras extra_web_url and extra_web_title.
     */
    private fun openUserAgreement(view: View) {
        val context = context
        val intent = Intent(context, ProtocolWebActivity::class.java)
        intent.putExtra("extra_web_url", "https://app.example/privacy/user_agreement")
        intent.putExtra("extra_web_title", context.getString(R.string.protocol))
        context.startActivity(intent)
    }

    private fun openPrivacyPolicy(view: View) {
        val context = context
        val intent = Intent(context, ProtocolWebActivity::class.java)
        intent.putExtra("extra_web_url", "https://app.example/privacy/privacy_policy")
        intent.putExtra("extra_web_title", context.getString(R.string.privacy))
        context.startActivity(intent)
    }

    override fun onCreate() {
        super.onCreate()
        // Binds to popupImplView, the view inflated from getImplLayoutId, after super.onCreate()
        // has run.
        val binding = PopupProtocolSureBinding.bind(popupImplView)
        with(binding) {
            tvLeft.setOnClickListener { onCancelClick(it) }
            tvRight.setOnClickListener { onRightClick(it) }
            // The links use setDebounceClickListener, while the two buttons use plain listeners.
            tvProtocolUser.setDebounceClickListener { openUserAgreement(it) }
            tvProtocolPrivacy.setDebounceClickListener { openPrivacyPolicy(it) }
        }
    }
}
