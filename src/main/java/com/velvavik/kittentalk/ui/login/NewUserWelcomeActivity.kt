/*
 * Shows the first screen after a new user registers. It reports a page event on entry, and the
 * start button opens NewUserSetupActivity and reports a click event. Back presses are routed to
 * the app's exitApp. Two values held on App.viewModel are observed: a pending version update and a
 * toast message. Each is reset after use, the version to null and the message to an empty string,
 * so a given prompt or toast is handled once.
 */
package com.velvavik.kittentalk.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.util.ClickDebouncer.setDebounceClickListener
import app.util.ToastHelper.showToastOnActivity
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.base.BaseActivity
import com.velvavik.kittentalk.base.EmptyViewModel
import com.velvavik.kittentalk.data.AppVersion
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.data.enums.ToastType
import com.velvavik.kittentalk.databinding.ActivityNewUserWelcomeBinding
import com.velvavik.kittentalk.ui.popup.AppUpdatePopup
import com.tencent.mmkv.MMKV
import kotlin.reflect.KClass

class NewUserWelcomeActivity(
    override val vmClass: KClass<EmptyViewModel> = EmptyViewModel::class
) : BaseActivity<ActivityNewUserWelcomeBinding, EmptyViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        // The callback is enabled from creation (true), so it replaces the default back behaviour
        // for as long as this activity lives.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                App.instance.exitApp()
            }
        })

        App.viewModel.eventReport(Events.REGISTER_START_PAGE)
    }

    override fun createObserver() {
        super.createObserver()

        App.viewModel.appVersionLiveData.observeSticky(this) { version ->
            version?.let {
                showUpdatePrompt(version)

                // Clearing the value after the prompt is shown stops a later observer from
                // receiving the same version again.
                App.viewModel.appVersionLiveData.value = null
            }
        }

        App.viewModel.homeToastLiveData.observeSticky(this) { message ->
            if (message.isNotBlank()) {
                showToastOnActivity(message, ToastType.SUCCESS)

                // Setting "" marks the message as consumed, and the isNotBlank check then skips
                // it, so blank or whitespace-only messages never show a toast.
                App.viewModel.homeToastLiveData.value = ""
            }
        }
    }

    override fun initListener() {
        mBinding.tvStart.setDebounceClickListener {
            startActivity(Intent(this, NewUserSetupActivity::class.java))

            App.viewModel.eventReport(Events.REGISTER_START_CLICK)
        }
    }

    // 显示版本更新提示
    private fun showUpdatePrompt(version: AppVersion) {
        // Example: has_upgrade true, must_upgrade false, and a stored "CACHE_VERSION_NO_TIPS"
        // equal to newest_version_detail.version returns with no popup. When must_upgrade is true,
        // the stored value is not read and the popup is shown.
        if (version.has_upgrade) {
            if (!version.must_upgrade) {
                val ignoreVersion = MMKV.defaultMMKV().decodeString("CACHE_VERSION_NO_TIPS") ?: ""
                if (ignoreVersion == version.newest_version_detail.version) {
                    return
                }
            }

            AppUpdatePopup.create(this, version).show()
        }
    }
}
