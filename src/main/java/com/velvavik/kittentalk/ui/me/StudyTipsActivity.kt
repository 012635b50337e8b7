/*
 * Screen showing whether system notifications are enabled for the app. onResume checks the
 * permission again every time, so returning from the system settings page updates the row text,
 * colour, tip and arrow. Tapping the row while notifications are off opens a prompt whose action
 * jumps to the notification settings; while they are on, the tap does nothing.
 */
package com.velvavik.kittentalk.ui.me

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.base.BaseActivity
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.databinding.ActivityStudyTipsBinding
import com.velvavik.kittentalk.ui.popup.CommonPopup
import com.velvavik.kittentalk.util.NotificationPermissions
import kotlin.reflect.KClass

class StudyTipsActivity(
    override val vmClass: KClass<StudyTipsViewModel> = StudyTipsViewModel::class
) : BaseActivity<ActivityStudyTipsBinding, StudyTipsViewModel>() {
    override fun getNavigationBarColor(): Int? = R.color.c_main_bg

    override fun getTitleBarView(): View = mBinding.titleBinding.root

    override fun initListener() {
        mBinding.apply {
            notifyLayout.setOnClickListener {
                if(!NotificationPermissions.isNotificationEnabled(this@StudyTipsActivity)) {

                    // The title is passed empty and leftAction is null, and the right label reuses
                    // notify_open_no. The trailing lambda opens the system notification settings.
                    CommonPopup.create(this@StudyTipsActivity, "", getString(R.string.notify_open_desc), leftAction = null, rightStr = getString(R.string.notify_open_no)) {
                        // 跳转到系统设置页面
                        NotificationPermissions.openNotificationSettings(this@StudyTipsActivity)
                    }.show()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            initTitle(titleBinding, true, getString(R.string.me_menu_study_tips))
        }
        App.viewModel.eventReport(Events.ME_STUDY_TIPS_PAGE)
    }


    /**
     * 更新通知开关UI
     */
    fun refreshNotifyState() {
        val isBind = NotificationPermissions.isNotificationEnabled(this)
        mBinding.apply {
            if (isBind) {
                tvNotifyOpen.text = getString(R.string.notify_open_yes)
                tvNotifyOpen.setTextColor(ContextCompat.getColor(this@StudyTipsActivity, R.color.c_666666))
                tvNotifyTips.text = getString(R.string.notify_open_yes_tips)
                ivArrow.visibility = View.GONE
                // Reported on every resume while notifications are enabled, not only right after
                // they were turned on.
                App.viewModel.eventReport(Events.ME_STUDY_TIPS_OPEN)
            } else {
                tvNotifyOpen.text = getString(R.string.notify_open_no)
                tvNotifyOpen.setTextColor(ContextCompat.getColor(this@StudyTipsActivity, R.color.c_main))
                tvNotifyTips.text = getString(R.string.notify_open_no_tips)
                ivArrow.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Refreshing here rather than once in initView catches permission changes made in the system
     * settings while this screen was in the background.
     */
    override fun onResume() {
        super.onResume()
        refreshNotifyState()
    }
}
