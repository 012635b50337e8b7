/*
 * Shows a centered first-launch consent dialog. Back presses and outside touches are turned off,
 * so the user can leave it only through its agree or disagree buttons. show() builds the popup
 * with the XPopup builder and returns it without displaying it, so the caller must call show() on
 * the result. onCreate binds the inflated layout and wires four debounced click listeners. Two of
 * them close the dialog and report the choice to agreeAction, and two open ProtocolWebActivity on
 * a document page while the dialog stays up.
 */
package com.velvavik.kittentalk.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import app.util.ClickDebouncer.setDebounceClickListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.databinding.PopupFirstLauncherBinding
import com.velvavik.kittentalk.ui.web.ProtocolWebActivity

/**
 * 协议弹窗
 */
@SuppressLint("ViewConstructor")
class FirstLauncherPopup(
    context: Context,
    private val agreeAction: (Boolean) -> Unit
) : CenterPopupView(context) {

    companion object {

        fun show(
            context: Context,
            agreeAction: (Boolean) -> Unit
        ): FirstLauncherPopup {
            // The cast holds because asCustom is given a FirstLauncherPopup instance.
            return XPopup.Builder(context)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(FirstLauncherPopup(context, agreeAction)) as FirstLauncherPopup
        }
    }

    /**
     * agreeAction gets true here and false in handleDisagreeClick; both paths run dismiss() before
     * calling back.
     */
    private fun handleAgreeClick() {
        dismiss()
        agreeAction.invoke(true)
    }

    private fun handleDisagreeClick() {
        dismiss()
        agreeAction.invoke(false)
    }

    private fun handleOpenUserAgreement() {
        // The URL and title go to ProtocolWebActivity under these extra keys. The popup is not
        // dismissed here, so the user comes back to it and must still choose.
        val intent = Intent(context, ProtocolWebActivity::class.java)
        intent.putExtra(
            "extra_web_url",
            "https://app.example/privacy/user_agreement"
        )
        intent.putExtra("extra_web_title", context.getString(R.string.protocol))
        context.startActivity(intent)
    }

    private fun handleOpenPrivacyPolicy() {
        val intent = Intent(context, ProtocolWebActivity::class.java)
        intent.putExtra(
            "extra_web_url",
            "https://app.example/privacy/privacy_policy"
        )
        intent.putExtra("extra_web_title", context.getString(R.string.privacy))
        context.startActivity(intent)
    }

    override fun getImplLayoutId() = R.layout.popup_first_launcher

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view inflated from getImplLayoutId, so bind expects that layout's
        // ids.
        val binding = PopupFirstLauncherBinding.bind(popupImplView)
        binding.tvAgree.setDebounceClickListener { handleAgreeClick() }
        binding.tvDisagree.setDebounceClickListener { handleDisagreeClick() }

        binding.tvProtocolUser.setDebounceClickListener { handleOpenUserAgreement() }
        binding.tvProtocolPrivacy.setDebounceClickListener { handleOpenPrivacyPolicy() }
    }
}
