/*
 * Shows a centered popup that reports the result of an exchange, and the isSuccess value chosen at
 * construction decides its content. On success onCreate shows fixed strings. On failure it shows
 * the errorMsg passed in as the description, and errorMsg is not read on the success path. The
 * single button only dismisses the popup, and create builds the popup through the XPopup builder
 * in view mode.
 */
package com.velvavik.kittentalk.ui.vip

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.databinding.PopupVipExchangeResultBinding

@SuppressLint("ViewConstructor")
class VipExchangeResultPopup constructor(
    context: Context,
    val isSuccess: Boolean,
    val errorMsg: String
) : CenterPopupView(context) {

    companion object {

        fun create(context: Context, isSuccess: Boolean, errorMsg: String): VipExchangeResultPopup {
            return XPopup.Builder(context)
                .isViewMode(true)
                .asCustom(VipExchangeResultPopup(context, isSuccess, errorMsg)) as VipExchangeResultPopup
        }
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopupVipExchangeResultBinding.bind(popupImplView)
        // Each branch sets both icons and all three texts itself. For example, isSuccess=false
        // hides ivResultSuccess, shows ivResultFail, labels the button with the back string and
        // shows errorMsg unchanged, even when it is empty.
        if (isSuccess) {
            binding.ivResultSuccess.visibility = View.VISIBLE
            binding.ivResultFail.visibility = View.GONE
            binding.tvResult.text = context.getString(R.string.vip_exchange_success)
            binding.tvSure.text = context.getString(R.string.sure)
            binding.tvResultDesc.text = context.getString(R.string.vip_exchange_success_desc)
        } else {
            binding.ivResultSuccess.visibility = View.GONE
            binding.ivResultFail.visibility = View.VISIBLE
            binding.tvResult.text = context.getString(R.string.vip_exchange_fail)
            binding.tvSure.text = context.getString(R.string.back)
            binding.tvResultDesc.text = errorMsg
        }
        binding.tvSure.setOnClickListener {
            onDismissClick()
        }
    }

    private fun onDismissClick() {
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_vip_exchange_result
    }
}
