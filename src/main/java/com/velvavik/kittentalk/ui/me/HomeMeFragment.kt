/*
 * Shows the signed-in user's profile card, VIP state and a menu of entries that open other
 * screens. User data comes from SessionManager.userFlow, which is collected for the life of the
 * view and drawn by updateUserInfo. Menu visibility comes from myMenuControlLiveData. Invite code
 * entry runs from InviteInputPopup to mViewModel.uploadInviteCode, and the outcome returns through
 * inviteResultLiveData to InviteResultPopup. onResume asks for user info and menu control again,
 * so each return to this screen refreshes both.
 */
package com.velvavik.kittentalk.ui.me

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import app.util.ImageLoader
import app.util.StringLogger
import app.util.TextViewHelper
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.base.BaseFragment
import com.velvavik.kittentalk.data.UserInfo
import com.velvavik.kittentalk.databinding.FragmentHomeMeBinding
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.ui.MainViewModel
import com.velvavik.kittentalk.ui.vip.VipBuyActivity
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * 我的
 */

class HomeMeFragment(
    override val vmClass: KClass<MainViewModel> = MainViewModel::class
) : BaseFragment<FragmentHomeMeBinding, MainViewModel>() {

    /**
     * Kept so that a later tap can dismiss the previous input popup before a new one is built.
     */
    private var inviteInputPopup: InviteInputPopup? = null
    /**
     * Kept so that showInviteResultPopup can check isShow() before building another result popup.
     */
    private var inviteResultPopup: InviteResultPopup? = null

    companion object {
        fun create() = HomeMeFragment()
    }

    override fun initView(savedInstanceState: Bundle?) {


    }

    fun showInviteInputPopup() {
        // Any popup held from an earlier tap gets dismiss() before the reference is replaced, so this
        // field only ever points at the newest instance.
        inviteInputPopup?.dismiss()

        // InviteInputPopup.show only builds the popup and does not display it, so the explicit
        // show() below is required. The lambda passes the trimmed, non-blank code on to the view
        // model.
        inviteInputPopup = InviteInputPopup.show(requireContext()) { mViewModel.uploadInviteCode(it) }

        inviteInputPopup?.show()
    }

    fun showInviteResultPopup(data: Pair<Boolean, String?>) {
        // A new result is ignored while the current result popup is still showing. A null popup
        // compares false, so the first result always gets through.
        if (inviteResultPopup?.isShow() == true) {
            return
        }

        // A null message becomes an empty string, so (false, null) is shown as create(context,
        // false, "").
        inviteResultPopup = InviteResultPopup.create(requireContext(), data.first, data.second ?: "")

        inviteResultPopup?.show()
    }

    override fun createObserver() {
        // The collector is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // never touches mBinding after that.
        viewLifecycleOwner.lifecycleScope.launch {
            SessionManager.userFlow.collect { updateUserInfo(it) }
        }

        mViewModel.myMenuControlLiveData.observe(viewLifecycleOwner) { control ->
            control ?: return@observe
            // The shadow shows if either entry shows. For example, info true and code false gives
            // a visible shadow and friend row, while the input row and divider are hidden.
            mBinding.inviteShadow.visibility =
                if (control.show_invitation_info || control.show_write_invitation_code) View.VISIBLE else View.GONE

            mBinding.inviteFriendLayout.visibility = if (control.show_invitation_info) {
                View.VISIBLE
            } else {
                View.GONE
            }
            mBinding.inviteInputLayout.visibility = if (control.show_write_invitation_code) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The divider only shows when both invite rows are visible.
            mBinding.inviteLine.visibility =
                if (control.show_invitation_info && control.show_write_invitation_code) View.VISIBLE else View.GONE
        }

        // A null result is dropped and no popup appears.
        mViewModel.inviteResultLiveData.observe(viewLifecycleOwner) { showInviteResultPopup(it ?: return@observe) }
    }

    private fun updateUserInfo(userInfo: UserInfo?) {
        // A null user leaves the profile views unchanged.
        userInfo?.let {

            with(ImageLoader) { mBinding.ivUserHead.loadImage(it.user_avatar) }

            mBinding.tvUserName.text = it.user_name

            // Each branch sets the same six views and the avatar foreground to opposite states, so
            // switching between VIP and non-VIP leaves no stale views.
            if (it.vip_active) {
                mBinding.ivVipHead.visibility = View.VISIBLE
                mBinding.ivVipNo.visibility = View.GONE
                mBinding.ivVipYes.visibility = View.VISIBLE

                mBinding.tvOpenVip.visibility = View.GONE
                mBinding.ivVip.visibility = View.GONE
                mBinding.tvVipTime.visibility = View.VISIBLE
                // vip_endtime is formatted into the vip_time string resource.
                mBinding.tvVipTime.text = getString(R.string.vip_time, it.vip_endtime)

                with(TextViewHelper) { mBinding.tvVipTime.applyGradient() }

                mBinding.ivUserHead.foreground =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.head_vip_force_shape)

            } else {
                mBinding.ivVipHead.visibility = View.GONE
                mBinding.ivVipNo.visibility = View.VISIBLE
                mBinding.ivVipYes.visibility = View.GONE

                mBinding.tvOpenVip.visibility = View.VISIBLE
                mBinding.ivVip.visibility = View.VISIBLE
                mBinding.tvVipTime.visibility = View.GONE

                mBinding.ivUserHead.foreground =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.head_normal_force_shape)
            }
        }
    }

    override fun initListener() {
        mBinding.infoLayout.setOnClickListener {
            val intent = Intent(activity, UserInfoActivity::class.java)
            startActivity(intent)
        }

        mBinding.vipLayout.setOnClickListener {
            val intent = Intent(activity, VipBuyActivity::class.java)
            startActivity(intent)
        }

        mBinding.inviteFriendLayout.setOnClickListener {
            val intent = Intent(activity, InviteActivity::class.java)
            startActivity(intent)
        }

        mBinding.inviteInputLayout.setOnClickListener {
            showInviteInputPopup()
        }

        mBinding.studySettingLayout.setOnClickListener {
            val intent = Intent(activity, StudySettingActivity::class.java)
            startActivity(intent)
        }

        mBinding.studyTipsLayout.setOnClickListener {
            val intent = Intent(activity, StudyTipsActivity::class.java)
            startActivity(intent)
        }

        mBinding.suggestLayout.setOnClickListener {
            val intent = Intent(activity, SuggestActivity::class.java)
            startActivity(intent)
        }

        mBinding.settingLayout.setOnClickListener {
            val intent = Intent(activity, SettingActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * The profile row is returned as the view the base class treats as the title bar.
     */
    override fun getTitleBarView(): View? {
        return mBinding.infoLayout
    }


    override fun onResume() {
        super.onResume()
        with(StringLogger) { "onResume".logInfo("111") }
        // Both requests run on every resume, so coming back from any screen opened below fetches
        // user and menu state again.
        App.viewModel.getUserInfo()

        mViewModel.getMyMenuControl()
    }

}
