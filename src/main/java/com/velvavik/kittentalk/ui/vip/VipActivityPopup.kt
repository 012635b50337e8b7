/*
 * Shows a centered VIP promotion dialog whose main button dismisses it and then runs the caller's
 * vipBuyAction, while the close icon only dismisses it. create sets no options beyond the custom
 * view, so outside touches and back presses follow the library defaults.
 */
package com.velvavik.kittentalk.ui.vip

import android.annotation.SuppressLint
import android.content.Context
import app.util.ClickDebouncer.setDebounceClickListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.databinding.PopupVipActivityBinding

@SuppressLint("ViewConstructor")
class VipActivityPopup(
    context: Context,
    private val vipBuyAction: () -> Unit,
) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        PopupVipActivityBinding.bind(popupImplView).apply {
            tvBeVip.setDebounceClickListener {
                dismiss()
                vipBuyAction()
            }
            ivClose.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_vip_activity
    }

    /**
     * Lets the content span up to the full app width.
     */
    override fun getMaxWidth(): Int {
        return XPopupUtils.getAppWidth(context)
    }

    companion object {
        fun create(context: Context, vipBuyAction: () -> Unit): VipActivityPopup {
            return XPopup.Builder(context)
                .asCustom(VipActivityPopup(context, vipBuyAction)) as VipActivityPopup
        }
    }
}
