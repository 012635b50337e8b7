package com.velvavik.kittentalk.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.velvavik.kittentalk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// App is not in the build yet (README, "Not yet built"): a plain Application hosts the layouts.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LayoutBindingsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.App_Theme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun phoneLoginBindsItsIncludedTitleBar() {
        val binding = ActivityPhoneLoginBinding.inflate(inflater, FrameLayout(context), false)

        assertEquals(R.id.titleInclude, binding.titleInclude.root.id)
        assertEquals(R.id.ivBack, binding.titleInclude.ivBack.id)
        assertEquals(R.id.tvTitle, binding.titleInclude.tvTitle.id)
        assertEquals(R.id.etPhone, binding.etPhone.id)
        assertEquals(R.id.tvSendCode, binding.tvSendCode.id)
        assertEquals(R.id.codeInputContainerView, binding.codeInputContainerView.id)
    }

    @Test
    fun codeInputBindsTheVerificationView() {
        val binding = FragmentPhoneLoginCodeInputBinding.inflate(inflater, FrameLayout(context), false)

        assertEquals(R.id.verificationView, binding.verificationView.id)
        assertEquals(R.id.tvSendCodeAgain, binding.tvSendCodeAgain.id)
        assertEquals(R.id.tvSendCodeTime, binding.tvSendCodeTime.id)
    }

    @Test
    fun homeChatBindsTheRefreshLayout() {
        val binding = FragmentHomeChatBinding.inflate(inflater, FrameLayout(context), false)

        assertEquals(R.id.smartRefresh, binding.smartRefresh.id)
        assertEquals(R.id.sceneRecycler, binding.sceneRecycler.id)
        assertEquals(R.id.tvTabChatTitle, binding.tvTabChatTitle.id)
    }
}
