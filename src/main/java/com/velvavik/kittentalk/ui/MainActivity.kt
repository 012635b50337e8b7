/*
 * Hosts the four home tabs and reacts to app-wide and screen-level LiveData with popups, toasts
 * and payment steps. Tab clicks go through selectTab, which switches fragments by tag, reusing any
 * the fragment manager already holds. The VIP purchase runs as a chain: vipRemindLiveData fetches
 * payments, vipPaymentsLiveData shows VipBuyPopup, its choice places an order, vipOrderLiveData
 * starts the WeChat or Alipay payment, and payResultLiveData reports the outcome. onResume
 * refreshes user, VIP and popup data each time the screen returns. The WebSocket connection opens
 * in initView and closes in onDestroy.
 */
package com.velvavik.kittentalk.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.base.BaseActivity
import com.velvavik.kittentalk.data.AppVersion
import com.velvavik.kittentalk.data.UserInfo
import com.velvavik.kittentalk.data.VipPaymentsData
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.data.enums.ToastType
import com.velvavik.kittentalk.data.request.VipOrderReq
import com.velvavik.kittentalk.databinding.ActivityMainBinding
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.net.ws.WebSocketManager
import com.velvavik.kittentalk.sherpa_onnx.VoiceEngine
import com.velvavik.kittentalk.ui.chat.HomeChatFragment
import com.velvavik.kittentalk.ui.me.HomeMeFragment
import com.velvavik.kittentalk.ui.note.HomeNoteFragment
import com.velvavik.kittentalk.ui.popup.AppUpdatePopup
import com.velvavik.kittentalk.ui.popup.CheckSuccessPopup
import com.velvavik.kittentalk.ui.popup.HomePopup
import com.velvavik.kittentalk.ui.study.ContinuousEndPopup
import com.velvavik.kittentalk.ui.study.HomeStudyFragment
import com.velvavik.kittentalk.ui.study.StudyActivity
import com.velvavik.kittentalk.ui.vip.VipBuyPopup
import com.velvavik.kittentalk.ui.web.WebActivity
import com.velvavik.kittentalk.util.NotificationPermissions
import com.velvavik.kittentalk.util.PayUtil
import com.tencent.mmkv.MMKV
import app.util.StringLogger.logDebug
import app.util.ToastHelper.dismissToast
import app.util.ToastHelper.showToastOnActivity
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import kotlin.system.exitProcess

class MainActivity(
    override val vmClass: KClass<MainViewModel> = MainViewModel::class
) : BaseActivity<ActivityMainBinding, MainViewModel>() {

    private var currentFragment: Fragment? = null

    private var selectedTab = -1

    private var lastBackPressTime = 0L
    private val exitIntervalMillis = 2000L
    private val maxBackPressCount = 2
    private var backPressesLeft = maxBackPressCount

    private var studyFragment: HomeStudyFragment? = null
    private var chatFragment: HomeChatFragment? = null
    private var noteFragment: HomeNoteFragment? = null
    private var meFragment: HomeMeFragment? = null

    /**
     * Back presses are counted down within a time window. For example, the first tap at time T
     * resets the count to 2 and lowers it to 1, which shows the toast. A second tap within 2000 ms
     * brings it to 0 and exits the app. A second tap after 2500 ms resets the count first, so the
     * toast shows again.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // When this activity is not the task root, it finishes and ends the process instead of
            // counting taps.
            if (!isTaskRoot) {
                finish()
                exitProcess(0)
            }
            val now = System.currentTimeMillis()

            // The countdown restarts when the previous tap is too long ago
            if (now - lastBackPressTime >= exitIntervalMillis) {
                backPressesLeft = maxBackPressCount
            }
            lastBackPressTime = now

            backPressesLeft--
            if (backPressesLeft == 0) {
                this@MainActivity.dismissToast()
                App.instance.exitApp()
                // The count is reset so that a later back press, if the app is still alive, starts
                // the countdown again.
                backPressesLeft = maxBackPressCount
                return
            }

            val message = getString(R.string.more_taps_to_exit)
            this@MainActivity.showToastOnActivity(message)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        App.viewModel.startConnectWs()
        val scheduleId = intent.getLongExtra("EXTRA_SCHEDULE_ID", 0L)
        // The savedInstanceState check keeps a recreated activity, such as one rebuilt after a
        // configuration change, from opening StudyActivity a second time for the same schedule.
        if (scheduleId > 0L && savedInstanceState == null) {
            val intent = Intent(this, StudyActivity::class.java).apply {
                putExtra("EXTRA_SCHEDULE_ID", scheduleId)
                putExtra("EXTRA_STUDY_TYPE", "words")
                putExtra("EXTRA_PLAN_ID", App.viewModel.homeScheduleLiveData.value?.current_unit_plan?.plan_id)
            }
            startActivity(intent)
            // A zero transition makes the jump straight into the study screen show no animation.
            overridePendingTransition(0, 0)
        }
        onBackPressedDispatcher.addCallback(backPressCallback)
        showStudyTab()
        setupBlurBackground()
        // This flag is read once: the permission request runs and then the key is removed, so
        // later launches do not ask again.
        if (MMKV.defaultMMKV().decodeBool("CACHE_HOME_NOTIFY_REQUEST", false)) {
            NotificationPermissions.requestNotificationPermission(this)
            MMKV.defaultMMKV().remove("CACHE_HOME_NOTIFY_REQUEST")
        }
    }

    override fun createObserver() {
        // The sticky observers clear their value after handling it, so the same update check or
        // toast is not replayed when the activity observes again.
        App.viewModel.appVersionLiveData.observeSticky(this) {
            if (it != null) {
                checkAppUpdate(it)
                App.viewModel.appVersionLiveData.value = null
            }
        }
        App.viewModel.homeToastLiveData.observeSticky(this) {
            if (it.isNotBlank()) {
                showToastOnActivity(it, ToastType.SUCCESS)
                App.viewModel.homeToastLiveData.value = ""
            }
        }
        App.viewModel.homeCheckSuccessLiveData.observe(this) {
            if (it) {
                showCheckSuccessPopup()
                App.viewModel.homeCheckSuccessLiveData.value = false
            }
        }
        // Every user emission is passed to showFlamePopup, which ignores users without a
        // protectable flame and skips showing if the popup is already visible.
        lifecycleScope.launch {
            SessionManager.userFlow.collect { user ->
                showFlamePopup(user)
            }
        }

        mViewModel.homePopupLiveData.observe(this) { data ->
            if (!data.need_popup) return@observe
            val detail = data.popup_detail ?: return@observe
            HomePopup.show(this, detail, {
                mViewModel.homePopupAck(detail.event_id)
            }, { url ->
                if (url.isNotEmpty()) {
                    startActivity(Intent(this, WebActivity::class.java).apply {
                        putExtra("extra_web_url", url)
                    })
                }
            }).show()
        }

        mViewModel.vipRemindLiveData.observe(this) {
            mViewModel.getVipPayments()
        }
        mViewModel.vipPaymentsLiveData.observe(this) { data ->
            showVipBuyPopup(data)
        }

        // orderId is kept in a field because the payment callbacks arrive later and need it to
        // start polling.
        mViewModel.vipOrderLiveData.observe(this) { rsp ->
            orderId = rsp.order_id
            when (rsp.payment_method) {
                "WECHAT_APP" -> {
                    // The observer is attached before the WeChat request is sent so the result is
                    // not missed. removeObservers drops every observer this activity holds on
                    // wxPayRspLiveData, so one order handles one result.
                    App.viewModel.wxPayRspLiveData.observe(this) { result ->
                        App.viewModel.wxPayRspLiveData.removeObservers(this)
                        if (result == true) {
                            mViewModel.startPollingOrderStatus(orderId)
                        } else {
                            showToastOnActivity("支付失败", ToastType.FAIL)
                        }
                    }
                    PayUtil.sendWechatPay(rsp.wechat_app_payment_param)
                }

                "ALIPAY_APP" -> {
                    PayUtil.goAliPay(this, rsp.alipay_app_payment_param) {
                        mViewModel.startPollingOrderStatus(orderId)
                    }
                }

                else -> {}
            }
        }
        mViewModel.payResultLiveData.observe(this) { result ->
            if (result == true) {
                showToastOnActivity("支付成功", ToastType.SUCCESS)
                App.viewModel.getUserInfo()
                App.viewModel.eventReport(Events.VIP_BUY_POPUP_SUCCESS)
            } else {
                showToastOnActivity("支付失败", ToastType.FAIL)
            }
        }
    }

    /**
     * Nothing shows when there is no upgrade. An optional upgrade is also skipped when the stored
     * no-tips version equals the newest version. A mandatory upgrade always shows the popup.
     */
    private fun checkAppUpdate(appVersion: AppVersion) {
        if (!appVersion.has_upgrade) return
        if (!appVersion.must_upgrade) {
            val version =
                MMKV.defaultMMKV().decodeString("CACHE_VERSION_NO_TIPS").orEmpty()
            if (version == appVersion.newest_version_detail.version) return
        }
        val popup = AppUpdatePopup.create(this, appVersion)
        popup.show()
    }

    private fun showCheckSuccessPopup() {
        val popup = CheckSuccessPopup.create(this)
        popup.show()
    }

    override fun getNavigationBarColor() = R.color.c_e7e7e7

    private fun showFlamePopup(user: UserInfo?) {
        if (user == null) return
        val flame = user.flame_detail ?: return
        if (!flame.can_protect) return

        // The reference is kept so that repeated user emissions do not stack a second popup over a
        // visible one.
        if (continuousEndPopup?.isShow == true) return
        val popup = ContinuousEndPopup.show(
            this@MainActivity,
            flame.studied_days,
            flame.unstudied_days,
        ) {
            mViewModel.continuousEnd()
        }
        continuousEndPopup = popup
        popup.show()
    }

    private var continuousEndPopup: ContinuousEndPopup? = null
    private var vipBuyPopup: VipBuyPopup? = null

    private var orderId = ""

    private fun showVipBuyPopup(vipData: VipPaymentsData) {
        // onResume can request VIP data every time the screen returns, so this guard keeps only
        // one purchase popup on screen.
        if (vipBuyPopup?.isShow == true) return
        val popup = VipBuyPopup.show(this, vipData) { type, id ->
            mViewModel.vipOrder(VipOrderReq(type, id))
        }
        vipBuyPopup = popup
        popup.show()
    }

    override fun onResume() {
        super.onResume()
        "MainActivity OnResume".logDebug()
        // These refreshes run on every return to the foreground, not only on first creation.
        App.viewModel.getUserInfo()
        mViewModel.getVipRemind()
        mViewModel.getHomePopup()
        VoiceEngine.checkRecognizer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This closes the connection that initView opened through startConnectWs.
        WebSocketManager.disconnect()
    }

    override fun initListener() {
        mBinding.apply {
            tabStudyLayout.setOnClickListener {
                selectTab(0, studyFragment ?: HomeStudyFragment.newInstance(), "HomeStudyFragment")
            }
            tabChatLayout.setOnClickListener {
                selectTab(1, chatFragment ?: HomeChatFragment.createFragment(), "HomeChatFragment")
                App.viewModel.eventReport(Events.FREE_CHAT_TAB_PAG)
            }
            tabNoteLayout.setOnClickListener {
                // The note-list refresh and the event reports fire on every tab click, even when
                // selectTab returns early for the tab already shown.
                App.viewModel.homeNoteListRefreshLiveData.value = true
                selectTab(2, noteFragment ?: HomeNoteFragment.newInstance(), "HomeNoteFragment")
                App.viewModel.eventReport(Events.NOTE_TAB_PAGE)
            }
            tabMeLayout.setOnClickListener {
                selectTab(3, meFragment ?: HomeMeFragment.create(), "HomeMeFragment")
                App.viewModel.eventReport(Events.ME_TAB_PAGE)
            }
        }
    }

    private fun selectTab(tabIndex: Int, fragment: Fragment, tag: String) {
        mBinding.apply {
            // Reselecting the current tab does nothing. selectedTab starts at -1, so the first
            // showStudyTab call from initView always goes through.
            if (tabIndex == selectedTab) return
            selectedTab = tabIndex
            tabStudyLayout.isSelected = tabIndex == 0
            tabChatLayout.isSelected = tabIndex == 1
            tabNoteLayout.isSelected = tabIndex == 2
            tabMeLayout.isSelected = tabIndex == 3
            switchFragment(fragment, tag)
        }
    }

    fun showStudyTab() {
        selectTab(0, studyFragment ?: HomeStudyFragment.newInstance(), "HomeStudyFragment")
    }

    private fun setupBlurBackground() {
        // The blur view draws a blurred copy of blurTarget at radius 20, using the window
        // background to clear each frame.
        mBinding.blurView
            .setupWith(mBinding.blurTarget)
            .setFrameClearDrawable(window.decorView.background)
            .setBlurRadius(20f)
    }

    private fun switchFragment(newFragment: Fragment, tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        // When no fragment is tracked yet, for example after recreation, every fragment in the
        // container is hidden so that restored tabs do not overlap.
        currentFragment?.let { transaction.hide(it) }
            ?: supportFragmentManager.fragments.forEach { if (it.id == R.id.container) transaction.hide(it) }

        // Looking the fragment up by tag first reuses one the manager already holds. The passed-in
        // instance is used only when none exists, which prevents duplicate tabs.
        val target = supportFragmentManager.findFragmentByTag(tag) ?: newFragment
        if (target.isAdded) {
            transaction.show(target)
        } else {
            transaction.add(R.id.container, target, tag)
        }
        currentFragment = target
        transaction.commit()
    }
}
