/*
 * Lets the user pick one payment method from those listed in the payment data, then hands the
 * chosen method to payAction. onCreate maps each known method code in available_payment_method to
 * a Payments item with an icon and a label and feeds the list into a BRV recycler. It keeps a
 * single selection by flipping isSelect on the models and refreshing rows through payloads. The
 * pay button reads the selection back from the recycler's models rather than keeping its own
 * state.
 */
package com.velvavik.kittentalk.ui.vip

import android.annotation.SuppressLint
import android.content.Context
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import app.util.ToastHelper
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.data.VipPaymentsData
import com.velvavik.kittentalk.data.enums.Payments
import com.velvavik.kittentalk.databinding.AdapterPayTypeItemBinding
import com.velvavik.kittentalk.databinding.PopupPayTypeSelectBinding

@SuppressLint("ViewConstructor")
class PayTypeSelectPopup(
    context: Context,
    private val paymentsData: VipPaymentsData,
    private val payAction: (Payments) -> Unit
) : BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        PopupPayTypeSelectBinding.bind(popupImplView).apply {
            val payments = mutableListOf<Payments>()
            // Codes other than the two handled are skipped, so an empty or unrecognised list gives
            // an empty recycler, and the pay button can then only show its toast.
            paymentsData.available_payment_method.forEach {
                when(it) {
                    "WECHAT_APP" -> {
                        payments.add(Payments(R.drawable.ic_payment_wx, "微信支付", "WECHAT_APP"))
                    }
                    "ALIPAY_APP" -> {
                        payments.add(Payments(R.drawable.ic_payment_zfb, "支付宝支付", "ALIPAY_APP"))
                    }
                }
            }
            payTypeRecycler.linear().setup {
                addType<Payments>(R.layout.adapter_pay_type_item)
                // A notifyItemChanged call with a payload lands here instead of in onBind, so only
                // the selected state is redrawn; the payload contents are ignored.
                onPayload { payloads ->
                    val layoutItem = this.getBindingOrNull<AdapterPayTypeItemBinding>() ?: return@onPayload
                    val itemModel = this.getModel<Payments>()
                    payloads.forEach { _ ->
                        layoutItem.rootAlias.isSelected = itemModel.isSelect
                    }
                }
                onBind {
                    val layoutItem = this.getBindingOrNull<AdapterPayTypeItemBinding>() ?: return@onBind
                    val itemModel = this.getModel<Payments>()
                    layoutItem.ivPayIcon.setImageResource(itemModel.icon)
                    layoutItem.tvPayName.text = itemModel.payName
                    layoutItem.rootAlias.isSelected = itemModel.isSelect
                    // Tapping the row that is already selected does nothing; otherwise the
                    // previously selected row, if any, is cleared and refreshed, and then this row
                    // is marked. For example, with rows [wx selected, zfb], tapping zfb finds
                    // index 0, clears it, notifies index 0, then sets zfb and notifies index 1.
                    layoutItem.rootAlias.setOnClickListener {
                        if (itemModel.isSelect) return@setOnClickListener
                        this@setup.models?.apply {
                            val clickIndex = this.indexOfFirst { it is Payments && it.isSelect }
                            if (clickIndex >= 0) {
                                val oldModel = this[clickIndex] as? Payments
                                oldModel?.isSelect = false
                                this@setup.notifyItemChanged(clickIndex, "change")
                            }
                        }
                        itemModel.isSelect = true
                        notifyItemChanged(this@onBind.layoutPosition, "change")
                    }
                }
            }.models = payments

            tvPay.setOnClickListener {
                // The selection exists only in the models' isSelect flags, so this scan is what
                // decides which method gets paid with.
                val selectPaymentModel = payTypeRecycler.models?.firstOrNull { it is Payments && it.isSelect }
                if (selectPaymentModel is Payments) {
                    // The sheet is dismissed before payAction runs.
                    dismiss()
                    payAction(selectPaymentModel)
                } else {
                    ToastHelper.showToastOnTopActivity("请选择支付方式")
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_pay_type_select
    }

    companion object {
        fun create(
            context: Context,
            paymentsData: VipPaymentsData,
            payAction: (Payments) -> Unit
        ): PayTypeSelectPopup {
            return XPopup.Builder(context)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(PayTypeSelectPopup(context, paymentsData, payAction)) as PayTypeSelectPopup
        }
    }
}
