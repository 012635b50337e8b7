package com.velvavik.kittentalk.ui.vip

import android.annotation.SuppressLint
import android.content.Context
import app.util.ClickDebouncer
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
                .i(true)
                .asCustom(VipExchangePopup(context, exchangeAction)) as VipExchangePopup
        }
    }

    override fun B() {
        super.B()
        val binding = PopupVipExchangeBinding.bind(popupImplView)
        ClickDebouncer.setDebounceClickListener(binding.tvExchange) {
            submitExchange(binding)
        }
        binding.closeImage.setOnClickListener {
            onCancelClick()
        }
    }

    private fun onCancelClick() {
        n()
    }

    private fun submitExchange(binding: PopupVipExchangeBinding) {
        // The code is trimmed before the blank check, so input of only spaces shows the hint toast
        // and never reaches exchangeAction.
        val exchangeCode = binding.codeEditText.text.toString().trim()
        if (exchangeCode.isBlank()) {
            ToastHelper.showToastOnTopActivity(context.getString(R.string.vip_exchange_hint))
            return
        }
        // n() runs before exchangeAction, which only ever receives a non-empty, trimmed code.
        n()
        exchangeAction.invoke(exchangeCode)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_vip_exchange
    }
}
