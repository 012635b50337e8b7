/*
 * Runs the VIP purchase screen: it requests products and payment methods, lists the products, and
 * on the buy button checks the agreement tick, takes the product flagged select_default, lets the
 * user pick a payment type and sends an order. The order response gives the order id and payment
 * method, from which WeChat or Alipay is launched. A successful WeChat result or the Alipay
 * callback starts polling the order status, and the poll result shows a toast and requests the
 * user info again. The user flow collected here redraws the VIP text and button, and an
 * exchange-code popup offers a second way to gain VIP time.
 */
package com.velvavik.kittentalk.ui.vip

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.base.BaseActivity
import com.velvavik.kittentalk.data.UserInfo
import com.velvavik.kittentalk.data.VipProduct
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.data.enums.ToastType
import com.velvavik.kittentalk.data.request.VipOrderReq
import com.velvavik.kittentalk.databinding.ActivityVipBuyBinding
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.manager.WxApiManager
import com.velvavik.kittentalk.ui.web.ProtocolWebActivity
import com.velvavik.kittentalk.util.PayUtil
import com.velvavik.kittentalk.view.BuyVipBgGradientDrawable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.util.ClickDebouncer
import app.util.DimenUtils
import app.util.ToastHelper
import app.util.ToastHelper.showToastOnActivity
import kotlin.reflect.KClass

/**
 * The view model type is a default constructor argument, so the base class receives
 * VipBuyViewModel as vmClass.
 */
class VipBuyActivity(
    override val vmClass: KClass<VipBuyViewModel> = VipBuyViewModel::class
) : BaseActivity<ActivityVipBuyBinding, VipBuyViewModel>() {

    private val vipAdapter by lazy {
        VipItemAdapter()
    }

    /**
     * Holds the id of the latest order from vipOrderLiveData. It is empty until an order response
     * arrives, and both payment paths poll with whatever value it holds at that moment.
     */
    private var orderId: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        // The title bar's end action opens the exchange popup and sends the entered code to the
        // view model. The outcome comes back through exchangeResultLiveData.
        initTitleWithEndAction(
            mBinding.titleInclude,
            true,
            "",
            getString(R.string.exchange_code)
        ) {
            VipExchangePopup.create(this) {
                mViewModel.exchange(it)
            }.show()
        }
        mBinding.container.background = BuyVipBgGradientDrawable()
        setupRecyclerView()
        mViewModel.getVipPayments()
        WxApiManager.api.value

        App.viewModel.eventReport(Events.VIP_BUY_PAGE)
    }

    override fun getTitleBarView(): View? {
        return mBinding.titleInclude.root
    }

    fun setupRecyclerView() {
        with(DimenUtils) {
            // with(DimenUtils) brings dp2px into scope, so the list gets 20 dp, converted to
            // pixels, of space between items.
            mBinding.vipRecycler.linear().dividerSpace(20.dp2px).adapter = vipAdapter
        }
    }

    override fun initListener() {
        mBinding.run {
            ivCheck.setOnClickListener {
                // The tick lives only in the view's selected flag, which the buy handler reads.
                ivCheck.isSelected = !ivCheck.isSelected
            }
            tvVipBuy.setOnClickListener {
                App.viewModel.eventReport(Events.VIP_BUY_CLICK)
                // Without the tick, the purchase stops here after a toast, before any payment data
                // is looked at.
                if (!ivCheck.isSelected) {
                    with(ToastHelper) {
                        this@VipBuyActivity.showToastOnActivity("请确认会员服务与隐私政策")
                    }
                    return@setOnClickListener
                }
                val paymentsResp = mViewModel.vipPaymentsLiveData.value
                val vipProduct =
                    vipRecycler.models?.filterIsInstance<VipProduct>()?.firstOrNull { it.select_default }
                if (paymentsResp != null && vipProduct != null) {
                    // The popup gets the whole payments response, and the payment method it
                    // returns is paired with the product id to create the order.
                    PayTypeSelectPopup.create(this@VipBuyActivity, paymentsResp) { payments ->
                        createOrder(
                            payments.paymentMethod,
                            vipProduct.product_id
                        )
                    }.show()
                } else {
                    with(ToastHelper) {
                        this@VipBuyActivity.showToastOnActivity("请选择会员服务")
                    }
                }
            }
            with(ClickDebouncer) {
                // Both protocol links open the same web activity, which the two extras tell which
                // page and title to show. The debounced listener ignores rapid repeated taps.
                tvProtocolService.setDebounceClickListener {
                    val intent = Intent(this@VipBuyActivity, ProtocolWebActivity::class.java)
                    intent.putExtra(
                        "extra_web_url",
                        "https://app.example/privacy/vip_service_agreement"
                    )
                    intent.putExtra(
                        "extra_web_title",
                        getString(R.string.vip_protocol_service)
                    )
                    startActivity(intent)
                }
                tvProtocolPrivacy.setDebounceClickListener {
                    val intent = Intent(this@VipBuyActivity, ProtocolWebActivity::class.java)
                    intent.putExtra(
                        "extra_web_url",
                        "https://app.example/privacy/privacy_policy"
                    )
                    intent.putExtra(
                        "extra_web_title",
                        getString(R.string.vip_protocol_privacy)
                    )
                    startActivity(intent)
                }
            }
        }
    }

    override fun createObserver() {
        mViewModel.vipPaymentsLiveData.observe(this) { paymentsResp ->
            vipAdapter.models = paymentsResp.available_product
        }
        mViewModel.vipOrderLiveData.observe(this) { vipOrderRsp ->
            orderId = vipOrderRsp.order_id
            // Only these two methods start a payment; for any other value the order id is still
            // stored but nothing else happens. For Alipay, polling starts from the callback given
            // to goAliPay.
            when (vipOrderRsp.payment_method) {
                "WECHAT_APP" -> {
                    PayUtil.sendWechatPay(vipOrderRsp.wechat_app_payment_param)
                }
                "ALIPAY_APP" -> {
                    PayUtil.goAliPay(
                        this@VipBuyActivity,
                        vipOrderRsp.alipay_app_payment_param
                    ) {
                        mViewModel.startPollingOrderStatus(orderId)
                    }
                }
            }
        }
        // The WeChat result arrives as a Boolean through the app-wide view model: true starts
        // polling the stored order id, and false shows a failure toast.
        App.viewModel.wxPayRspLiveData.observe(this) {
            if (it) {
                mViewModel.startPollingOrderStatus(orderId)
            } else {
                this@VipBuyActivity.showToastOnActivity(
                    "支付失败",
                    ToastType.FAIL
                )
            }
        }
        mViewModel.payResultLiveData.observe(this) {
            if (it) {
                this@VipBuyActivity.showToastOnActivity(
                    "支付成功",
                    ToastType.SUCCESS
                )
                // On success the user info is requested again and a success event is reported.
                App.viewModel.getUserInfo()
                App.viewModel.eventReport(Events.VIP_BUY_SUCCESS)
            } else {
                this@VipBuyActivity.showToastOnActivity(
                    "支付失败",
                    ToastType.FAIL
                )
            }
        }
        mViewModel.exchangeResultLiveData.observe(this) {
            VipExchangeResultPopup.create(this, it.first, it.second).show()
            // A redeemed code changes the VIP time: the user info is fetched again, as after a payment.
            if (it.first) App.viewModel.getUserInfo()
        }
        // The collection runs in lifecycleScope, so it lasts until the activity is destroyed, and
        // each emitted user redraws the VIP views.
        lifecycleScope.launch {
            SessionManager.userFlow.collect(VipStatusCollector(this@VipBuyActivity))
        }
    }

    /**
     * The response to this request arrives through vipOrderLiveData, whose observer starts the
     * payment.
     */
    fun createOrder(paymentType: String, productId: String) {
        mViewModel.vipOrder(
            VipOrderReq(
                paymentType,
                productId
            )
        )
    }

    /**
     * Hands each emitted user to updateVipStatus, which writes into the activity's binding.
     */
    private class VipStatusCollector(private val activity: VipBuyActivity) : FlowCollector<UserInfo?> {
        override suspend fun emit(value: UserInfo?) {
            updateVipStatus(value)
        }

        private suspend fun updateVipStatus(info: UserInfo?) {
            // A null user leaves the views unchanged. An active VIP gets the expiry text and the
            // buy-again label, and ivVipDesc is hidden. Otherwise the plain description and buy
            // label return, and ivVipDesc is shown again.
            info?.let {
                if (it.vip_active) {
                    activity.mBinding.tvVipDesc.text = activity.getString(R.string.vip_time_express, it.vip_endtime)
                    activity.mBinding.tvVipBuy.text = activity.getString(R.string.vip_buy_again)
                    activity.mBinding.ivVipDesc.visibility = View.GONE
                } else {
                    activity.mBinding.tvVipDesc.text = activity.getString(R.string.vip_desc)
                    activity.mBinding.tvVipBuy.text = activity.getString(R.string.vip_buy)
                    activity.mBinding.ivVipDesc.visibility = View.VISIBLE
                }
            }
        }
    }

}
