/*
 * Centered popup, widened to the full app width, that two controls can close. The continue-study
 * button goes through ClickDebouncer, while the close icon uses a plain click listener, so it is
 * not wrapped.
 */
package com.velvavik.kittentalk.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.databinding.PopupCheckSuccessBinding
import app.util.ClickDebouncer

@SuppressLint("ViewConstructor")
class CheckSuccessPopup constructor(context: Context) : CenterPopupView(context) {

    companion object {
        fun create(context: Context): CheckSuccessPopup {
            return XPopup.Builder(context).asCustom(CheckSuccessPopup(context)) as CheckSuccessPopup
        }
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopupCheckSuccessBinding.bind(popupImplView)
        with(ClickDebouncer) {
            binding.tvContinuousStudy.setDebounceClickListener {
                dismiss()
            }
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_check_success
    }

    /**
     * Returns the full app width, so the popup's maximum width is never narrower than the screen.
     */
    override fun getMaxWidth(): Int {
        return XPopupUtils.getAppWidth(context)
    }

}
