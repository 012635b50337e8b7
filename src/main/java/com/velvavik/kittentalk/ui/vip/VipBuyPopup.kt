/*
 * Shows a bottom sheet that lists the VIP products from the supplied payment data and starts a
 * purchase once the user has ticked the agreement checkbox and a product is marked as selected.
 * onCreate binds the inflated layout and runs setup, which attaches the lazily built adapter,
 * fills it with available_product and wires every click handler. The buy handler opens
 * PayTypeSelectPopup. When a payment type is picked, it dismisses this sheet and passes the
 * payment method and product id to the vipOrder callback. Both agreement links open
 * ProtocolWebActivity through debounced clicks.
 */
package com.velvavik.kittentalk.ui.vip

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.data.VipPaymentsData
import com.velvavik.kittentalk.data.VipProduct
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.data.enums.Payments
import com.velvavik.kittentalk.databinding.PopupVipBuyBinding
import com.velvavik.kittentalk.ui.web.ProtocolWebActivity
import com.velvavik.kittentalk.view.BuyVipBgGradientDrawable
import app.util.ClickDebouncer
import app.util.DimenUtils
import app.util.ToastHelper

@SuppressLint("ViewConstructor")
class VipBuyPopup(
    context: Context,
    private val vipData: VipPaymentsData,
    private val vipOrder: (String, String) -> Unit
) : BottomPopupView(context) {

    companion object {
        fun show(
            context: Context,
            vipData: VipPaymentsData,
            vipOrder: (String, String) -> Unit
        ): VipBuyPopup {
            // asCustom returns the base popup type, so the result is cast back to VipBuyPopup to
            // give callers the concrete instance.
            return XPopup.Builder(context)
                .asCustom(
                    VipBuyPopup(
                        context = context,
                        vipData = vipData,
                        vipOrder = vipOrder,
                    )
                ) as VipBuyPopup
        }

        private fun PopupVipBuyBinding.setupCheckImage() {
            // The checkbox state lives only in the view's isSelected flag, which the buy handler
            // reads, so toggling here is what unlocks the purchase.
            ivCheck.setOnClickListener { view ->
                view.isSelected = !view.isSelected
            }
        }

        private fun PopupVipBuyBinding.setupBuyText(popup: VipBuyPopup) {
            tvVipBuy.setOnClickListener { view ->
                App.viewModel.eventReport(Events.VIP_BUY_POPUP_CLICK)
                // The agreement gate is checked before product selection, so an unticked box
                // always gives this toast even when no product is chosen.
                if (!ivCheck.isSelected) {
                    ToastHelper.showToastOnTopActivity(msg = "请确认会员服务与隐私协议")
                    return@setOnClickListener
                }

                // The chosen product is the first VipProduct whose select_default is true; a null
                // model list or no flagged item leaves curProduct null.
                val curProduct = vipRecycler.models
                    ?.firstOrNull { it is VipProduct && it.select_default }
                // The !is check also smart-casts curProduct, so product_id can be read inside the
                // payment callback.
                if (curProduct == null || curProduct !is VipProduct) {
                    ToastHelper.showToastOnTopActivity(msg = "请选择会员服务")
                    return@setOnClickListener
                }

                PayTypeSelectPopup.create(
                    context = popup.context,
                    paymentsData = popup.vipData
                ) { payments: Payments ->
                    popup.dismiss()
                    // Arguments go in the order (payment method, product id), matching the
                    // callback's (String, String) signature.
                    popup.vipOrder.invoke(payments.paymentMethod, curProduct.product_id)
                }.show()
            }
        }

        private fun PopupVipBuyBinding.setupProtocolService(popup: VipBuyPopup) {
            // Brings ClickDebouncer's setDebounceClickListener extension into scope, so repeated
            // taps do not start several activities.
            with(ClickDebouncer) {
                tvProtocolService.setDebounceClickListener { view ->
                    val jumpIntent = Intent(popup.context, ProtocolWebActivity::class.java).apply {
                        putExtra(
                            "extra_web_url",
                            "https://vendor.example/privacy/vip_service_agreement"
                        )
                        putExtra(
                            "extra_web_title",
                            popup.context.getString(R.string.vip_protocol_service)
                        )
                    }
                    popup.context.startActivity(jumpIntent)
                }
            }
        }

        private fun PopupVipBuyBinding.setupProtocolPrivacy(popup: VipBuyPopup) {
            with(ClickDebouncer) {
                // Same flow as the service agreement link, but with the privacy policy URL and
                // title.
                tvProtocolPrivacy.setDebounceClickListener { view ->
                    val jumpIntent = Intent(popup.context, ProtocolWebActivity::class.java).apply {
                        putExtra(
                            "extra_web_url",
                            "https://vendor.example/privacy/privacy_policy"
                        )
                        putExtra(
                            "extra_web_title",
                            popup.context.getString(R.string.vip_protocol_privacy)
                        )
                    }
                    popup.context.startActivity(jumpIntent)
                }
            }
        }

        /**
         * The adapter is attached before its models are assigned; the lazy vipAdapter is first
         * created here.
         */
        fun PopupVipBuyBinding.setup(popup: VipBuyPopup) {
            // The background drawable receives 20dp converted to pixels as a float.
            contentLayout.background = BuyVipBgGradientDrawable(DimenUtils.getDp2px(20).toFloat())
            with(vipRecycler) {
                linear()
                // Adds 20dp of spacing between product rows.
                dividerSpace(DimenUtils.getDp2px(20))
                adapter = popup.vipAdapter
            }
            popup.vipAdapter.models = popup.vipData.available_product
            setupCheckImage()
            setupBuyText(popup)
            setupProtocolService(popup)
            setupProtocolPrivacy(popup)
        }
    }

    /**
     * Created on first access, which happens in setup during onCreate.
     */
    private val vipAdapter: VipItemAdapter by lazy {
        createVipAdapter()
    }

    private fun createVipAdapter(): VipItemAdapter {
        return VipItemAdapter()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_vip_buy
    }

    override fun onCreate() {
        super.onCreate()
        App.viewModel.eventReport(Events.VIP_BUY_POPUP_PAGE)
        // popupImplView is the view inflated from getImplLayoutId, so the binding matches
        // popup_vip_buy; the page event is reported before the views are wired.
        PopupVipBuyBinding.bind(popupImplView).setup(this)
    }
}
