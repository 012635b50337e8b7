/*
 * Screen for spending points on products. initView sets the title, configures the list, requests
 * the products and reports a page event. createObserver keeps the avatar and point total in step
 * with the session user, fills the list when products arrive, and shows a toast on a successful
 * exchange. An exchange runs from the row button to a confirm popup, then a local balance check,
 * then the view model request.
 */
package com.velvavik.kittentalk.ui.me

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.util.DimenUtils
import app.util.ImageLoader
import app.util.ToastHelper
import com.drake.brv.utils.*
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.base.BaseActivity
import com.velvavik.kittentalk.data.PointProductData
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.databinding.ActivityPointShopBinding
import com.velvavik.kittentalk.databinding.AdapterPointProductItemBinding
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.ui.popup.CommonPopup
import kotlin.reflect.KClass
import kotlinx.coroutines.launch

class PointShopActivity(
    override val vmClass: KClass<PointShopViewModel> = PointShopViewModel::class
) : BaseActivity<ActivityPointShopBinding, PointShopViewModel>() {

    override fun getTitleBarView(): View = mBinding.titleInclude.root
    override fun initView(savedInstanceState: Bundle?) {
        val titleInclude = mBinding.titleInclude
        initTitle(titleInclude, true, "")
        // The adapter is set up before the product request, because assigning models to the list
        // relies on it.
        initRecyclerView()
        mViewModel.getPointProductList()
        App.viewModel.eventReport(Events.ME_POINT_PAGE)
    }

    override fun createObserver() {
        this.lifecycleScope.launch {
            // A null user is skipped, so the screen keeps the last avatar and points it showed.
            SessionManager.userFlow.collect {
                it?.let {
                    with(ImageLoader) { mBinding.ivUserHead.loadImage(it.user_avatar) }
                    mBinding.tvPoint.text = it.user_points.toString()
                }
            }
        }
        mViewModel.productLiveData.observe(this
        ) {
            // Each emission replaces the whole list.
            mBinding.productRecycler.models = it
        }
        mViewModel.exchangeLiveData.observe(this
        ) {
            // Only a toast is shown here; the shown points change only when userFlow emits.
            with(ToastHelper) { showToastOnActivity(getString(R.string.exchange_success)) }
        }
    }

    private fun initRecyclerView() {
        // 初始化 RecyclerView
        mBinding.productRecycler.linear()
            .dividerSpace(DimenUtils.getDp2px(20))
            .setup {
                addType<PointProductData>(R.layout.adapter_point_product_item)
                onBind {
                    // If the binding is null, the row is left unbound.
                    getBindingOrNull<AdapterPointProductItemBinding>()?.let { itemBinding ->
                        val model = getModel<PointProductData>()
                        itemBinding.tvProductName.text = model.product_name
                        itemBinding.tvPoint.text = model.point_cost.toString()
                        // The listener is reset on every bind, so a recycled row exchanges the
                        // product it currently shows.
                        itemBinding.tvExchange.setOnClickListener {
                            showExchangePopup(model)
                        }
                    }
                }
            }
    }

    private fun showExchangePopup(data: PointProductData) {
        val content = getString(
            R.string.point_exchange_content,
            data.product_name,
            data.point_cost.toString()
        )
        CommonPopup.create(
            this,
            content = content
        ) {
            confirmExchange(data)
        }.show()
    }

    private fun confirmExchange(data: PointProductData) {
        // With no session user the balance counts as 0. Example: 50 points against a cost of 80
        // gives a toast and no request.
        val currentPoints = (SessionManager.userFlow.value?.user_points ?: 0L)
        if (currentPoints < data.point_cost) {
            with(ToastHelper) { showToastOnActivity("积分余额不足") }
            return
        }
        // Only product_id is sent; the server side settles the actual deduction.
        mViewModel.exchangePointProduct(data.product_id)
    }
}
