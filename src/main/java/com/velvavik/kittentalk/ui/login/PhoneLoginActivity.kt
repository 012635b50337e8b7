/*
 * Drives phone-number login in two stages on one screen. A valid number is sent to getPhoneCode.
 * The first codeLiveData emission hides the phone entry group and inserts
 * PhoneLoginCodeInputFragment with that number. loginSuccessLiveData ends the flow: stacked
 * activities are finished, a success message is left in App.viewModel.homeToastLiveData for the
 * next screen, and either the welcome or the main screen starts. Analytics events are reported on
 * page entry and on success.
 */
package com.velvavik.kittentalk.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.util.ClickDebouncer.setDebounceClickListener
import app.util.ToastHelper.showToastOnActivity
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.base.BaseActivity
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.databinding.ActivityPhoneLoginBinding
import com.velvavik.kittentalk.manager.ActivityStack
import com.velvavik.kittentalk.ui.MainActivity
import kotlin.reflect.KClass

/**
 * 手机登录，使用手机和验证码进行登录
 */
class PhoneLoginActivity(
    override val vmClass: KClass<PhoneLoginViewModel> = PhoneLoginViewModel::class
) : BaseActivity<ActivityPhoneLoginBinding, PhoneLoginViewModel>() {

    /**
     * Set once the code stage is shown, so later code emissions, such as a resend, do not hide the
     * group or try to add the fragment again.
     */
    private var groupHidden = false

    /**
     * Holds the number last accepted by submitPhone. showCodeInputFragment reads it, so it must be
     * set before the code response arrives, which submitPhone does by assigning it before calling
     * getPhoneCode.
     */
    private var phone = ""

    override fun getTitleBarView(): View {
        return mBinding.titleInclude.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(mBinding.titleInclude, true, "")

        // Posted on the field with a 100 ms delay, so the focus and keyboard request runs after
        // the current setup has finished.
        mBinding.etPhone.postDelayed({
            showKeyboard(mBinding.etPhone)
        }, 100)

        App.viewModel.eventReport(Events.LOGIN_PHONE_AUTH_PAGE)
    }

    override fun createObserver() {
        mViewModel.codeLiveData.observe(this@PhoneLoginActivity) {
            if (!groupHidden) {
                mBinding.phoneGroup.visibility = View.INVISIBLE

                showCodeInputFragment()

                groupHidden = true
            }
        }

        mViewModel.loginSuccessLiveData.observe(this@PhoneLoginActivity) {
            // Other activities are finished first. The toast text is then stored in the shared
            // LiveData, where NewUserWelcomeActivity shows it and clears it.
            ActivityStack.instance.finishAll()

            App.viewModel.homeToastLiveData.value = getString(R.string.login_success)

            // isNewUser picks the destination: true opens NewUserWelcomeActivity, false opens
            // MainActivity.
            if (it.user_info.isNewUser) {
                startActivity(Intent(this@PhoneLoginActivity, NewUserWelcomeActivity::class.java))
            } else {
                startActivity(Intent(this@PhoneLoginActivity, MainActivity::class.java))
            }

            App.viewModel.eventReport(Events.LOGIN_PHONE_AUTH_SUCCESS)
        }
    }

    override fun initListener() {
        mBinding.tvSendCode.setDebounceClickListener {
            submitPhone()
        }
    }

    private fun submitPhone() {
        val phoneInput = mBinding.etPhone.text.toString().trim()
        // Only the trimmed length is checked. Exactly 11 characters proceed, and any other length
        // shows the phone_error toast with no request sent.
        if (phoneInput.length != 11) {
            this@PhoneLoginActivity.showToastOnActivity(getString(R.string.phone_error))
            return
        }

        phone = phoneInput
        mViewModel.getPhoneCode(phone)
    }

    private fun showCodeInputFragment() {
        // If a fragment with this tag already exists, it is kept as is. Otherwise commitNow adds
        // the new one synchronously, so it is in place as soon as this call returns.
        supportFragmentManager.findFragmentByTag(PhoneLoginCodeInputFragment.FRAGMENT_TAG).let {
            if (it is PhoneLoginCodeInputFragment) {
                return
            }

            val codeInputFragment = PhoneLoginCodeInputFragment.newInstance(phone)
            supportFragmentManager.beginTransaction()
                .replace(mBinding.codeInputContainerView.id, codeInputFragment, PhoneLoginCodeInputFragment.FRAGMENT_TAG)
                .commitNow()
        }
    }

    /**
     * 拉起软键盘,获取焦点
     */
    private fun showKeyboard(editText: EditText) {
        // Making the field focusable in both modes first lets requestFocus succeed before
        // showSoftInput is called with no flags.
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true

        editText.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }
}
