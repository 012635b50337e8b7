/*
 * Fetches home-screen data from the server and republishes each result through a private
 * MutableResult paired with a read-only Result for observers. Most methods go through the base
 * class's request helper, passing a suspend call, a success handler, an optional failure handler
 * and a loading-indicator flag. A few methods instead launch their own coroutine in viewModelScope
 * and only print exceptions. startPollingOrderStatus is the one long-running task: it re-checks an
 * order and finishes by publishing true or false on payResultLiveData. All of these coroutines are
 * cancelled with viewModelScope when the view model is cleared.
 */
package com.velvavik.kittentalk.ui

import androidx.lifecycle.viewModelScope
import app.network.ApiServiceProvider
import com.kunminx.architecture.domain.message.MutableResult
import com.kunminx.architecture.domain.message.Result
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.base.BaseViewModel
import com.velvavik.kittentalk.data.AwardData
import com.velvavik.kittentalk.data.H5ActivityData
import com.velvavik.kittentalk.data.HomePopupData
import com.velvavik.kittentalk.data.MyMenuControl
import com.velvavik.kittentalk.data.PlanData
import com.velvavik.kittentalk.data.PlanInfo
import com.velvavik.kittentalk.data.SceneItemData
import com.velvavik.kittentalk.data.StartScheduleData
import com.velvavik.kittentalk.data.VipOrderRsp
import com.velvavik.kittentalk.data.VipPaymentsData
import com.velvavik.kittentalk.data.VipRemindData
import com.velvavik.kittentalk.data.enums.OrderStatus
import com.velvavik.kittentalk.data.request.HomePopupAckReq
import com.velvavik.kittentalk.data.request.VipOrderReq
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {
    /**
     * On success the list is published; on failure the server's error message is shown as a toast.
     */
    fun getSceneList(isShowLoading: Boolean) {
        request({ ApiServiceProvider.apiService.getSceneList() }, {
            sceneListMutable.setValue(it)
        }, {
            showToast(it.errorMsg)
        }, isShowLoading)
    }

    /**
     * This is declared below the method that writes it, which is fine because properties are
     * initialized during construction, before any method can run.
     */
    private val sceneListMutable = MutableResult<List<SceneItemData>>()
    val sceneListLiveData: Result<List<SceneItemData>> = sceneListMutable

    /**
     * If the flame-protect call throws, the user-info refresh on App.viewModel is skipped and the
     * exception is only printed.
     */
    fun continuousEnd() {
        viewModelScope.launch {
            try {
                ApiServiceProvider.apiService.getFlameProtect().unwrapResponse()
                App.viewModel.getUserInfo()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun homePopupAck(eventId: String) {
        // The success handler is empty and no failure handler or loading flag is passed, so
        // request's defaults apply.
        request({ ApiServiceProvider.apiService.acknowledgeHomePopup(HomePopupAckReq(eventId)) }, { })
    }

    /**
     * Holds the running poll so that starting a new one can cancel it, which keeps at most one
     * poll per view model.
     */
    private var pollingJob: Job? = null

    private val homePopupMutable = MutableResult<HomePopupData>()
    val homePopupLiveData: Result<HomePopupData> = homePopupMutable

    private val h5ActivityListMutable = MutableResult<List<H5ActivityData>?>()
    val h5ActivityListLiveData: Result<List<H5ActivityData>?> = h5ActivityListMutable

    private val planInfoMutable = MutableResult<PlanInfo?>()
    val planInfoLiveData: Result<PlanInfo?> = planInfoMutable

    private val vipActivityMutable = MutableResult<AwardData?>()
    val vipActivityLiveData: Result<AwardData?> = vipActivityMutable

    private val startScheduleMutable = MutableResult<Pair<PlanData, StartScheduleData>?>()
    val startScheduleLiveData: Result<Pair<PlanData, StartScheduleData>?> = startScheduleMutable

    private val myMenuControlMutable = MutableResult<MyMenuControl?>()
    val myMenuControlLiveData: Result<MyMenuControl?> = myMenuControlMutable

    fun startPollingOrderStatus(orderId: String) {
        // Cancel any earlier poll so that two loops never publish results for different orders.
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            showLoading()
            // Check the order up to 8 times, 2 seconds apart
            var attempts = 0
            // At most 8 requests are made, with a 2000 ms delay after each unsuccessful one,
            // including the last. The worst case is therefore about 16 seconds plus request time
            // before false is published.
            while (attempts < 8) {
                try {
                    val orderStatusResponse =
                        ApiServiceProvider.apiService.getOrderStatus(orderId = orderId)
                            .unwrapResponse()
                    // Only the SUCCESS status ends the loop early. Any other status, or a thrown
                    // error, uses up an attempt.
                    if (orderStatusResponse.order_status == OrderStatus.SUCCESS.status) {
                        hideLoading()
                        payResultMutable.setValue(true)
                        // Returning here skips the hideLoading and false result below.
                        return@launch
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                delay(2000L)
                attempts++
            }
            // Reached only when all 8 attempts ended without success.
            hideLoading()
            payResultMutable.setValue(false)
        }
    }

    private val vipRemindMutable = MutableResult<VipRemindData?>()
    val vipRemindLiveData: Result<VipRemindData?> = vipRemindMutable
    private val vipPaymentsMutable = MutableResult<VipPaymentsData>()
    val vipPaymentsLiveData: Result<VipPaymentsData> = vipPaymentsMutable
    private val vipOrderMutable = MutableResult<VipOrderRsp>()
    val vipOrderLiveData: Result<VipOrderRsp> = vipOrderMutable
    private val payResultMutable = MutableResult<Boolean?>()
    val payResultLiveData: Result<Boolean?> = payResultMutable
    /**
     * Success publishes true with a null message; failure publishes false with the server's error
     * message.
     */
    private val inviteResultMutable = MutableResult<Pair<Boolean, String?>?>()
    val inviteResultLiveData: Result<Pair<Boolean, String?>?> = inviteResultMutable

    fun getVipRemind() {
        viewModelScope.launch {
            try {
                val vipRemindRsp = ApiServiceProvider.apiService.getVipRemind().unwrapResponse()
                // When the server says not to show the reminder, nothing is published and no
                // acknowledgement is sent.
                if (!vipRemindRsp.show_homepage_vip_remind) return@launch
                vipRemindMutable.setValue(vipRemindRsp)
                // The acknowledgement is sent after publishing and asks the server to skip the
                // reminder next time. If it fails, the error is only printed and the reminder
                // stays published.
                val ackBody = mutableMapOf("skip_homepage_vip_remind" to true)
                ApiServiceProvider.apiService.ackVipRemind(ackBody)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Failures are ignored and no loading indicator is shown.
     */
    fun getHomePopup() {
        request({ ApiServiceProvider.apiService.getHomePopup() }, { result ->
            homePopupMutable.setValue(result)
        }, {}, false)
    }

    /**
     * The loading indicator is shown, but failures are ignored silently.
     */
    fun getH5ActivityList() {
        request({ ApiServiceProvider.apiService.getH5ActivityList() }, { result ->
            h5ActivityListMutable.setValue(result)
        }, {
        }, true)
    }

    fun getPlanInfo(planId: String) {
        request({ ApiServiceProvider.apiService.getPlanItemInfo(planId) }, { result ->
            planInfoMutable.setValue(result)
        }, { error ->
            showToast(error.errorMsg)
        }, true)
    }

    fun getVipActivity() {
        request({ ApiServiceProvider.apiService.getNewUserAward() }, { result ->
            vipActivityMutable.setValue(result)
        }, { error ->
            showToast(error.errorMsg)
        }, false)
    }

    /**
     * The PlanData argument is paired with the response so that observers know which plan the
     * schedule belongs to.
     */
    fun startSchedule(planData: PlanData) {
        request({ ApiServiceProvider.apiService.selectAndBeginPractice(planId = planData.plan_id) }, { result ->
            startScheduleMutable.setValue(planData to result)
        }, { error ->
            showToast(error.errorMsg)
        }, true)
    }

    /**
     * There is no loading indicator or toast here; on failure nothing is published.
     */
    fun getMyMenuControl() {
        viewModelScope.launch {
            try {
                val menuControl =
                    ApiServiceProvider.apiService.getMyMenuControl().unwrapResponse()
                myMenuControlMutable.setValue(menuControl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun uploadInviteCode(code: String) {
        request({ ApiServiceProvider.apiService.uploadInvitationCode(mapOf("invitation_code" to code)) }, {
            inviteResultMutable.setValue(true to null)
        }, {
            inviteResultMutable.setValue(false to it.errorMsg)
        }, true)
    }

    fun getVipPayments() {
        request({ ApiServiceProvider.apiService.getVipPayments() }, { result ->
            vipPaymentsMutable.setValue(result)
        }, { error ->
            showToast(error.errorMsg)
        }, true)
    }

    /**
     * On success the order response is published; on failure the error message is shown as a
     * toast.
     */
    fun vipOrder(req: VipOrderReq) {
        request({ ApiServiceProvider.apiService.buyVipProduct(req) }, {
            vipOrderMutable.setValue(it)
        }, {
            showToast(it.errorMsg)
        }, true)
    }

}
