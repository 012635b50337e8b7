/*
 * Holds the VIP purchase requests and publishes each outcome through its own observable result:
 * payment options, created order, coupon exchange and final payment state. The first three go
 * through the base request helper with a loading indicator. Payment options and order errors
 * become toasts, while exchange errors are delivered in the result pair. Payment confirmation is a
 * separate coroutine that polls the order status and emits true or false once.
 */
package com.velvavik.kittentalk.ui.vip

import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.domain.message.MutableResult
import com.kunminx.architecture.domain.message.Result
import com.velvavik.kittentalk.base.BaseViewModel
import com.velvavik.kittentalk.data.VipOrderRsp
import com.velvavik.kittentalk.data.VipPaymentsData
import com.velvavik.kittentalk.data.enums.OrderStatus
import com.velvavik.kittentalk.data.request.VipOrderReq
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.network.ApiServiceProvider.apiService

class VipBuyViewModel : BaseViewModel() {
    private val _vipPaymentsResult = MutableResult<VipPaymentsData>()
    val vipPaymentsLiveData: Result<VipPaymentsData> = _vipPaymentsResult

    private val _vipOrderResult = MutableResult<VipOrderRsp>()
    val vipOrderLiveData: Result<VipOrderRsp> = _vipOrderResult

    private val _payResult = MutableResult<Boolean>()
    val payResultLiveData: Result<Boolean> = _payResult

    /**
     * The first value is the success flag; the second is the server error message, or empty on
     * success.
     */
    private val _exchangeResult = MutableResult<Pair<Boolean, String>>()
    val exchangeResultLiveData: Result<Pair<Boolean, String>> = _exchangeResult

    fun getVipPayments() {
        request(
            block = {
                apiService.getVipPayments()
            },
            success = {
                _vipPaymentsResult.setValue(it)
            },
            error = {
                showToast(it.errorMsg)
            },
            isShowLoading = true
        )
    }

    fun exchange(code: String) {
        request(
            block = {
                apiService.useCoupon(mapOf("cd_key" to code))
            },
            success = {
                _exchangeResult.setValue(Pair(true, ""))
            },
            error = {
                _exchangeResult.setValue(Pair(false, it.errorMsg))
            },
            isShowLoading = true
        )
    }

    /**
     * Only one poll runs at a time; each new call cancels the previous job before starting its
     * own.
     */
    private var pollingJob: Job? = null

    // Polls the order status up to 8 times, 2 seconds apart, until it reports success.
    fun startPollingOrderStatus(orderId: String) {
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            showLoading()
            for (i in 0 until 8) {
                try {
                    // A thrown error, such as a failed unwrapResponse, is only printed and still
                    // uses up one of the eight attempts.
                    val orderStatus = apiService.getOrderStatus(orderId).unwrapResponse()
                    if (orderStatus.order_status == OrderStatus.SUCCESS.status) {
                        hideLoading()
                        _payResult.setValue(true)
                        return@launch
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The delay also runs after the eighth attempt, so with no success the false
                // result comes after about 8 × 2 s = 16 s plus request time.
                delay(2000)
            }
            // Reached only when no attempt matched SUCCESS; loading is hidden here because the
            // early return path hides it separately.
            hideLoading()
            _payResult.setValue(false)
        }
    }

    /**
     * On success, the order response is published for the observer to act on; failures only show a
     * toast.
     */
    fun vipOrder(
        req: VipOrderReq
    ) {
        request(
            block = {
                apiService.buyVipProduct(req)
            },
            success = {
                _vipOrderResult.setValue(it)
            },
            error = {
                showToast(it.errorMsg)
            },
            isShowLoading = true
        )
    }
}
