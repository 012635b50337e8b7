/*
 * Shows the user's invite code, the number of invited users and the reward class time. initView
 * sets the title and requests the data. The observer registered in createObserver renders each
 * InviteData that arrives.
 */
package com.velvavik.kittentalk.ui.me

import android.os.Bundle
import android.view.View
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.base.BaseActivity
import com.velvavik.kittentalk.data.InviteData
import com.velvavik.kittentalk.databinding.ActivityInviteBinding
import kotlin.reflect.KClass

class InviteActivity(
    override val vmClass: KClass<InviteViewModel> = InviteViewModel::class
) : BaseActivity<ActivityInviteBinding, InviteViewModel>() {

    override fun createObserver() {
        super.createObserver()

        // Each emission overwrites all three text fields.
        mViewModel.inviteLiveData.observe(this) { showInviteInfo(it) }
    }

    override fun getTitleBarView(): View? {
        return mBinding.titleInclude.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(mBinding.titleInclude, true, "")

        mViewModel.getInviteInfo()
    }

    fun showInviteInfo(inviteData: InviteData) {
        mBinding.tvInviteCode.text = inviteData.invitation_code
        // invited_user_count and award_class_time are each formatted into their own string
        // resources.
        mBinding.tvInviteCount.text = getString(R.string.invite_count, inviteData.invited_user_count)
        mBinding.tvInviteSchedule.text = getString(R.string.invite_schedule, inviteData.award_class_time)
    }

}
