/*
 * Loads point-shop products and submits product exchanges through the shared API service, then
 * publishes each successful response into its own Result stream for the UI to observe. Both calls
 * go through BaseViewModel.request with the loading indicator on. A failure shows its error
 * message as a toast and leaves the streams unchanged.
 */
package com.velvavik.kittentalk.ui.me

import app.network.ApiServiceProvider
import com.kunminx.architecture.domain.message.MutableResult
import com.kunminx.architecture.domain.message.Result
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.base.BaseViewModel
import com.velvavik.kittentalk.data.PointProductData
import com.velvavik.kittentalk.data.request.ExchangePointProductReq

class PointShopViewModel:BaseViewModel() {
    private val _productLiveData =
        MutableResult<List<PointProductData>>()
    val productLiveData: Result<List<PointProductData>>
        get() = _productLiveData

    private val _exchangeLiveData = MutableResult<Any?>()
    val exchangeLiveData: Result<Any?>
        get() = _exchangeLiveData

    fun getPointProductList() {
        request({ ApiServiceProvider.apiService.getPointProductList() }, {
            _productLiveData.value = it
        }, {
            showToast(it.errorMsg)
        }, isShowLoading = true)
    }

    fun exchangePointProduct(productId: String) {
        request({ ApiServiceProvider.apiService.buyPointProduct(ExchangePointProductReq(productId)) }, {
            // Asks the app-wide view model to reload user info before the exchange result is
            // published.
            App.viewModel.getUserInfo()
            _exchangeLiveData.value = it
        }, {
            showToast(it.errorMsg)
        }, isShowLoading = true)
    }
}
