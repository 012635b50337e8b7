/*
 * Backs a VIP purchase flow with three operations: fetching payment options, placing an order, and
 * polling the order's status. Each outcome is published through a private MutableResult that is
 * exposed only as a read-only Result. The fetch and the order go through BaseViewModel.request
 * with a loading indicator and a toast on error. Polling runs in its own cancellable coroutine and
 * ends with a true or false pay result.
 */
package com.velvavik.kittentalk.ui.web

import androidx.lifecycle.viewModelScope
import app.network.ApiServiceProvider
import com.kunminx.architecture.domain.message.MutableResult
import com.kunminx.architecture.domain.message.Result
import com.velvavik.kittentalk.base.BaseViewModel
import com.velvavik.kittentalk.data.VipOrderRsp
import com.velvavik.kittentalk.data.VipPaymentsData
import com.velvavik.kittentalk.data.enums.OrderStatus
import com.velvavik.kittentalk.data.request.VipOrderReq
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WebViewModel : BaseViewModel() {

    private val vipPaymentsMutable = MutableResult<VipPaymentsData>()
    val vipPaymentsLiveData: Result<VipPaymentsData> = vipPaymentsMutable
    private val vipOrderMutable = MutableResult<VipOrderRsp>()
    val vipOrderLiveData: Result<VipOrderRsp> = vipOrderMutable
    private val payResultMutable = MutableResult<Boolean>()
    val payResultLiveData: Result<Boolean> = payResultMutable
    /**
     * Holds the running poll so that a new call can cancel the previous one, which keeps at most
     * one poll running.
     */
    private var pollingJob: kotlinx.coroutines.Job? = null
    fun getVipPayments() {
        request(
            block = { ApiServiceProvider.apiService.getVipPayments() },
            success = { data ->
                vipPaymentsMutable.setValue(data)
            },
            { e -> showToast(e.errorMsg) },
            isShowLoading = true

        )
    }

    fun startPollingOrderStatus(orderId: String) {
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            showLoading() // ✅ 开始轮询时加载中
            // With 8 attempts and a 2000 ms delay after each one, a failed poll reports false
            // after about 16 seconds plus request time.
            val maxAttempts = 8
            val intervalMs = 2000L
            repeat(maxAttempts) {
                try {
                    val response = ApiServiceProvider.apiService.getOrderStatus(orderId)
                    // A failed unwrap or network error is caught and printed, so that attempt
                    // counts as a miss and polling continues.
                    val result = response.unwrapResponse()
                    if (result.order_status == OrderStatus.SUCCESS.status) {
                        hideLoading() // ✅ 支付成功，隐藏 loading
                        payResultMutable.setValue(true)
                        // Leaves the whole coroutine, skipping the timeout branch below.
                        return@launch
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                delay(intervalMs)
            }
            // Reached only when none of the 8 attempts saw the SUCCESS status.
            hideLoading() // ✅ 超时隐藏 loading
            payResultMutable.setValue(false)
        }
    }

    fun vipOrder(req: VipOrderReq) {
        request(
            block = { ApiServiceProvider.apiService.buyVipProduct(req) },
            success = { data ->
                vipOrderMutable.setValue(data)
            },
            { e -> showToast(e.errorMsg) },
            isShowLoading = true

        )
    }
}
