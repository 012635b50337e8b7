/*
 * Settings screen that shows the signed-in user's id and the app version, links to the privacy
 * policy and user agreement pages, and offers copy-id, logout and account-clearing actions.
 * initView fills in these fields and starts a version check on SettingViewModel. createObserver
 * passes each version result to updateVersionView. Only when an upgrade exists does that method
 * show the update marker and make the version row open the download link. Logout waits for
 * confirmation in a popup before it reaches the view model, while the clear action calls the view
 * model directly.
 */
package com.velvavik.kittentalk.ui.me

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.AppUtils
import app.util.ClickDebouncer
import app.util.ClipboardHelper
import app.util.ToastHelper
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.base.BaseActivity
import com.velvavik.kittentalk.data.AppVersion
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.data.enums.ToastType
import com.velvavik.kittentalk.databinding.ActivitySettingBinding
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.ui.popup.CommonPopup
import com.velvavik.kittentalk.ui.web.ProtocolWebActivity
import kotlin.reflect.KClass

class SettingActivity(
    override val vmClass: KClass<SettingViewModel> = SettingViewModel::class
) : BaseActivity<ActivitySettingBinding, SettingViewModel>() {
    override fun getNavigationBarColor(): Int? {
        return R.color.c_main_bg
    }

    override fun getTitleBarView(): View {
        return mBinding.titleBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(
            mBinding.titleBinding,
            true,
            getString(R.string.me_menu_setting)
        )
        // Reads the session flow's current value once, so later user changes are not reflected
        // here; with no user the field is left empty.
        mBinding.tvUserId.text = SessionManager.userFlow.value?.user_id
        mBinding.tvVersion.text = AppUtils.getAppVersionName()
        mBinding.lastLine.visibility = View.GONE
        // The clear-user row is hidden, so its listener set in initListener cannot be reached by
        // tapping.
        mBinding.userClearLayout.visibility = View.GONE

        // The result comes back later through versionLiveData, which is observed in
        // createObserver.
        mViewModel.checkVersion()

        App.viewModel.eventReport(Events.ME_SETUP_PAGE)
    }

    private fun updateVersionView(version: AppVersion) {
        // A listener is attached only in this branch, so the version row does nothing on tap
        // unless an upgrade was reported.
        if (version.has_upgrade) {
            mBinding.tvUpdate.visibility = View.VISIBLE
            mBinding.versionArrow.visibility = View.VISIBLE
            // apply puts ClickDebouncer's setDebounceClickListener extension in scope for the
            // binding views.
            ClickDebouncer.apply {
                mBinding.versionLayout.setDebounceClickListener {
                    openNewestVersionDownload(version, it)
                }
            }
        } else {
            mBinding.tvUpdate.visibility = View.GONE
            mBinding.versionArrow.visibility = View.GONE
        }
    }

    private fun openNewestVersionDownload(version: AppVersion, view: View) {
        openUrl(version.newest_version_detail.download_url)
    }

    private fun openPrivacyPolicy(view: View) {
        val intent = Intent(this, ProtocolWebActivity::class.java)
        intent.putExtra("extra_web_url", "https://docs.example/privacy/privacy_policy")
        intent.putExtra("extra_web_title", getString(R.string.privacy))
        startActivity(intent)
    }

    private fun openUserAgreement(view: View) {
        val intent = Intent(this, ProtocolWebActivity::class.java)
        intent.putExtra("extra_web_url", "https://docs.example/privacy/user_agreement")
        intent.putExtra("extra_web_title", getString(R.string.protocol))
        startActivity(intent)
    }

    private fun copyUserId(view: View) {
        // If there is no user or no user_id, nothing is copied and no toast is shown.
        SessionManager.userFlow.value?.user_id?.let {
            ClipboardHelper.copyText(this, it)
            with(ToastHelper) {
                showToastOnActivity(getString(R.string.copy_success), ToastType.SUCCESS)
            }
        }
    }

    private fun onLogoutClick(view: View) {
        showLogoutDialog()
    }

    private fun onClearUserClick(view: View) {
        mViewModel.deleteAccount()
    }

    private fun showLogoutDialog() {
        // The right button's action is the only path to logoutUser, so the session is untouched
        // unless the user confirms.
        CommonPopup.create(
            this, "",
            getString(R.string.login_out_tips),
            rightStr = getString(R.string.login_out_sure),
            rightAction = {
                logoutUser()
            }
        ).show()
    }


    private fun logoutUser() {
        mViewModel.loginOut()
    }

    private fun openUrl(url: String) {
        // 创建打开链接的意图
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // With CATEGORY_BROWSABLE, only activities that can be opened from a link will match.
        // resolveActivity checks that one exists, so startActivity is not called when nothing can
        // handle the URL.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // 尝试启动浏览器
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            // 如果没有浏览器，可以显示一个消息
            with(ToastHelper) {
                showToastOnActivity("无法打开浏览器")
            }
        }
    }

    override fun initListener() {
        ClickDebouncer.apply {
            mBinding.privacyLayout.setDebounceClickListener {
                openPrivacyPolicy(it)
            }
            mBinding.protocolLayout.setDebounceClickListener {
                openUserAgreement(it)
            }
            // Copy and logout use plain click listeners, so unlike the other rows they are not
            // debounced.
            mBinding.tvUserIdCopy.setOnClickListener {
                copyUserId(it)
            }
            mBinding.tvLoginOut.setOnClickListener {
                onLogoutClick(it)
            }
            mBinding.tvUserClear.setDebounceClickListener {
                onClearUserClick(it)
            }
        }
    }

    override fun createObserver() {
        // Each new version value runs updateVersionView again, which resets the marker visibility
        // and, on an upgrade, the row's click listener.
        mViewModel.versionLiveData.observe(this) {
            updateVersionView(it)
        }
    }

}
