/*
 * Handles the code-entry stage of phone login. It shows the last four characters of the number the
 * code went to, runs a 60-second countdown that keeps resend disabled, and submits the entered
 * code. The number arrives through the arguments built by newInstance. Each codeLiveData emission
 * restarts the countdown. codeErrorLiveData marks the code view as wrong, and editing the code
 * back to incomplete returns the view to normal. A complete code is wrapped in a "phone_sms"
 * LoginReq with extra parameters from createLoginExtra and passed to phoneLogin.
 */
package com.velvavik.kittentalk.ui.login

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import app.util.ClickDebouncer.setDebounceClickListener
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.base.BaseFragment
import com.velvavik.kittentalk.data.request.LoginReq
import com.velvavik.kittentalk.data.request.PhoneSmsReq
import com.velvavik.kittentalk.data.request.createLoginExtra
import com.velvavik.kittentalk.databinding.FragmentPhoneLoginCodeInputBinding
import kotlin.reflect.KClass

class PhoneLoginCodeInputFragment(
    override val vmClass: KClass<PhoneLoginViewModel> = PhoneLoginViewModel::class
) : BaseFragment<FragmentPhoneLoginCodeInputBinding, PhoneLoginViewModel>() {

    // 倒计时
    private var countDownTimer: CountDownTimer? = null

    /**
     * Read from arguments in onCreate. It stays "" when no arguments were set, and takeLast(4)
     * then yields an empty string.
     */
    private var phone = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // 启动时传递的参数，手机号
            phone = it.getString(EXTRA_PHONE).orEmpty()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // takeLast(4) of an 11-character number gives its last four characters, and a shorter
        // string is returned whole.
        mBinding.tvSendCodeDesc.text = getString(R.string.send_code_desc, phone.takeLast(4))

        startCountdown()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancelling here stops further ticks from writing to the binding after the view is gone.
        countDownTimer?.cancel()
    }

    override fun createObserver() {
        // Observed with viewLifecycleOwner, so the observers go away with the view. A resend's
        // response restarts the countdown from 60 s.
        mViewModel.codeLiveData.observe(viewLifecycleOwner) {
            startCountdown()
        }

        mViewModel.codeErrorLiveData.observe(viewLifecycleOwner) {
            mBinding.verificationView.setInputCodeError()
        }
    }

    override fun initListener() {
        mBinding.tvSendCodeAgain.setDebounceClickListener {
            mViewModel.getPhoneCode(phone)
        }
        // A full code sends the login request immediately, and any edit that leaves the code
        // incomplete clears an earlier error state.
        mBinding.verificationView.setListener { text, isComplete ->
            if (isComplete) {
                requestLogin(text)
            } else {
                //重置验证码输入框为正常状态
                mBinding.verificationView.setInputCodeNormal()
            }
        }
    }

    /**
     * 显示倒计时时间，剩余：1000ms展示为1s
     */
    private fun showCountdownText(remainingTime: Long) {
        // Integer division drops the remainder: 59999 ms shows "59s" and 999 ms shows "0s".
        mBinding.tvSendCodeTime.text = "${(remainingTime / 1000).toInt()}s"
    }

    private fun requestLogin(code: String) {
        val phoneSmsReq = PhoneSmsReq(phone, code)
        val extraInfo = createLoginExtra(requireContext())
        mViewModel.phoneLogin(
            LoginReq(
                "phone_sms",
                phone_sms = phoneSmsReq,
                extra_params = extraInfo)
        )
    }

    private fun startCountdown() {
        // Cancelling the previous timer first ensures a new code arriving mid-count leaves only
        // one countdown running.
        countDownTimer?.cancel()

        // The text is set to "60s" and resend is disabled before the timer starts, so the screen
        // is correct at once.
        showCountdownText(60000L)
        setResendButtonState(false)

        // Counts down 60000 ms in 1000 ms steps. onFinish re-enables resend and hides the time
        // text.
        countDownTimer = object : CountDownTimer(60000L, 1000L) {
            override fun onTick(millisecondsUntilDone: Long) {
                showCountdownText(millisecondsUntilDone)
            }

            override fun onFinish() {
                setResendButtonState(true)
            }
        }.apply {
            start()
        }
    }

    /**
     * Colour, time-text visibility and the enabled flag change together: disabled uses c_30_000000
     * and shows the countdown, enabled uses c_main and hides it.
     */
    private fun setResendButtonState(enabled: Boolean) {
        if (enabled) {
            mBinding.tvSendCodeAgain.setTextColor(ContextCompat.getColor(requireContext(), R.color.c_main))
            mBinding.tvSendCodeTime.visibility = View.GONE
            mBinding.tvSendCodeAgain.isEnabled = true
        } else {
            mBinding.tvSendCodeAgain.setTextColor(ContextCompat.getColor(requireContext(), R.color.c_30_000000))
            mBinding.tvSendCodeTime.visibility = View.VISIBLE
            mBinding.tvSendCodeAgain.isEnabled = false
        }
    }

    companion object {
        private const val EXTRA_PHONE = "EXTRA_PHONE"

        /**
         * PhoneLoginActivity looks up this tag to find an existing instance before adding another.
         */
        const val FRAGMENT_TAG = "PhoneLoginCodeInputFragment"

        /**
         * The number is passed through arguments rather than the constructor, so onCreate can read
         * it back when the fragment is recreated.
         */
        fun newInstance(phone: String): PhoneLoginCodeInputFragment {
            return PhoneLoginCodeInputFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_PHONE, phone)
                }
            }
        }
    }
}
