/*
 * A centered popup that collects an invite code. The input is trimmed first. A blank value shows a
 * toast and keeps the popup open; otherwise the popup is dismissed and submitAction receives the
 * code. Instances are built through the companion's show().
 */
package com.velvavik.kittentalk.ui.me

import android.annotation.SuppressLint
import android.content.Context
import app.util.ClickDebouncer
import app.util.ToastHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.databinding.PopupInviteInputBinding

@SuppressLint("ViewConstructor")
class InviteInputPopup(
    context: Context,
    private val submitAction: (code: String) -> Unit,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_invite_input
    }

    override fun onCreate() {
        super.onCreate()

        val binding: PopupInviteInputBinding = PopupInviteInputBinding.bind(popupImplView)

        // The submit button uses a debounced listener, so rapid taps are filtered before they can
        // submit twice.
        with(ClickDebouncer) { binding.tvSubmit.setDebounceClickListener {
            val inviteCode = binding.etCode.text.toString().trim()

            // Input of only spaces trims to empty, so it hits the toast and nothing is submitted.
            if (inviteCode.isBlank()) {
                ToastHelper.showToastOnTopActivity(context.getString(R.string.invite_input_hint))

                return@setDebounceClickListener
            }

            // The popup is dismissed before submitAction runs.
            this@InviteInputPopup.dismiss()
            submitAction.invoke(inviteCode)
        } }

        binding.ivClose.setOnClickListener {
            this.dismiss()
        }

    }


    companion object {


        /**
         * exchangeAction is stored as submitAction. The caller gets the popup back and calls show()
         * on it itself.
         */
        fun show(context: Context, exchangeAction: (code: String) -> Unit): InviteInputPopup {
            // asCustom returns the popup it was given, typed as the base popup view, so the cast
            // restores the concrete type.
            return XPopup.Builder(context).isViewMode(true)
                .asCustom(InviteInputPopup(context, exchangeAction)) as InviteInputPopup
        }
    }

}
