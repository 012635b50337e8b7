/*
 * Shows a centered popup where the user enters an exchange code and hands it to the exchangeAction
 * callback given at construction. create builds the popup through the XPopup builder in view mode.
 * onCreate binds the layout named by getImplLayoutId and then wires the buttons: the exchange
 * button goes through setDebounceClickListener into submitExchange, and the close icon only
 * dismisses. Blank input shows a toast and keeps the popup open.
 */
package com.velvavik.kittentalk.ui.vip

import android.annotation.SuppressLint
import android.content.Context
import app.util.ClickDebouncer.setDebounceClickListener
import app.util.ToastHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.databinding.PopupVipExchangeBinding

@SuppressLint("ViewConstructor")
class VipExchangePopup constructor(
    context: Context,
    val exchangeAction: ((String) -> Unit)
) : CenterPopupView(context) {

    companion object {

        fun create(context: Context, exchangeAction: ((String) -> Unit)): VipExchangePopup {
            return XPopup.Builder(context)
                .isViewMode(true)
                .asCustom(VipExchangePopup(context, exchangeAction)) as VipExchangePopup
        }
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopupVipExchangeBinding.bind(popupImplView)
        binding.tvExchange.setDebounceClickListener {
            submitExchange(binding)
        }
        binding.ivClose.setOnClickListener {
            onCancelClick()
        }
    }

    private fun onCancelClick() {
        dismiss()
    }

    private fun submitExchange(binding: PopupVipExchangeBinding) {
        // The code is trimmed before the check, so input of only spaces, such as "   ", becomes
        // empty and goes to the toast branch.
        val exchangeCode = binding.etCode.text.toString().trim()
        if (exchangeCode.isBlank()) {
            ToastHelper.showToastOnTopActivity(context.getString(R.string.vip_exchange_hint))
            return
        }
        // dismiss() runs before exchangeAction, which only ever receives a non-empty, trimmed code.
        dismiss()
        exchangeAction.invoke(exchangeCode)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_vip_exchange
    }
}
