/*
 * Shows the result of a finished study schedule and makes leaving the page pass through a
 * notification-permission check first. On start it reads the schedule id from the intent, asks the
 * view model to load the result and plays the settle-page sound; the observed result then fills
 * the counters and picks flame or normal styling. The study-up button and the back press each
 * store the next step in pendingAction and call runAfterNotifyCheck, which either runs it or shows
 * the popup. The popup's first callback runs the action, while its second sets
 * pendingPermissionCheck so onResume repeats the check after the user returns from settings.
 */
package com.velvavik.kittentalk.ui.study

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.util.ClickDebouncer
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.base.BaseActivity
import com.velvavik.kittentalk.data.ScheduleResult
import com.velvavik.kittentalk.databinding.ActivityStudyResultBinding
import com.velvavik.kittentalk.util.NotificationPermissions
import com.velvavik.kittentalk.util.VoicePlayer
import com.tencent.mmkv.MMKV
import kotlin.reflect.KClass

/**
 * 作用:计划结果页
 */
class StudyResultActivity(
    override val vmClass: KClass<StudyResultViewModel> = StudyResultViewModel::class
) : BaseActivity<ActivityStudyResultBinding, StudyResultViewModel>() {

    /**
     * Falls back to 0 when the intent has no EXTRA_SCHEDULE_ID, and that 0 is still passed to the
     * request.
     */
    private var scheduleId: Long = 0L

    // Set when the user was sent to the notification settings; re-checked on resume
    private var pendingPermissionCheck = false
    /**
     * Kept so a repeated check while the popup is already showing does not open a second one.
     */
    private var notifyPermissionPopup: NotifyPermissionPopup? = null
    /**
     * Each click or back press replaces it, so only the latest requested step runs once the check
     * passes.
     */
    private var pendingAction: (() -> Unit)? = null

    private val voicePlayer by lazy { VoicePlayer(this) }

    override fun createObserver() {
        // If either marketing flag is true, the shared homeCheckSuccessLiveData is set to true;
        // otherwise it is left untouched. The page is bound in every case.
        mViewModel.scheduleResultLiveData.observe(this) { result ->
            if (result.marketing?.raise_flag_finished == true) App.viewModel.homeCheckSuccessLiveData.value =
                true
            else if (result.marketing?.new_user_award_finished == true) App.viewModel.homeCheckSuccessLiveData.value =
                true
            bindScheduleResult(result)
        }
    }

    private fun bindScheduleResult(result: ScheduleResult) {
        // Flame styling needs new_flame present and already_studied_today true; for example,
        // studied_days 5 shows "连胜5天".
        if (result.new_flame != null && result.new_flame.already_studied_today) {
            mBinding.bgView.setBackgroundResource(R.drawable.ic_schedule_result_flame_bg)
            mBinding.tvStudyUp.setBackgroundResource(R.drawable.schedule_result_study_flame_bg_shape)
            mBinding.tvTips.text = "连胜" + result.new_flame.studied_days + "天"
        } else {
            mBinding.bgView.setBackgroundResource(R.drawable.ic_schedule_result_normal_bg)
            mBinding.tvStudyUp.setBackgroundResource(R.drawable.schedule_result_study_normal_bg_shape)
            mBinding.tvTips.text = getString(R.string.schedule_normal_tips)
        }
        mBinding.tvWordsCount.text = result.plan_statistic.words_count.toString()
        mBinding.tvSentencesCount.text = result.plan_statistic.sentences_count.toString()
        mBinding.tvChatCount.text = result.user_statistic.user_send_msg_count.toString()

    }

    override fun initListener() {
        with(ClickDebouncer) {
            mBinding.tvStudyUp.setDebounceClickListener {
                // The action reads the result when it runs, not when it is stored. It opens
                // ContinuousSettingActivity only if new_flame exists and
                // finish_continuous_study_days is true, and it finishes this page in every case,
                // including when no result has loaded.
                pendingAction = {
                    mViewModel.scheduleResultLiveData.value?.new_flame?.let {
                        if (it.finish_continuous_study_days) {
                            startActivity(
                                Intent(
                                    this@StudyResultActivity,
                                    ContinuousSettingActivity::class.java
                                )
                            )
                        }
                    }
                    finish()
                }
                runAfterNotifyCheck()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        scheduleId = intent.getLongExtra("EXTRA_SCHEDULE_ID", 0L)
        // Back is intercepted so leaving also goes through the notification check instead of
        // closing at once.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                pendingAction = { finish() }

                runAfterNotifyCheck()
            }
        })
        mViewModel.getScheduleResult(scheduleId)
        voicePlayer.playSettlePage()
    }

    override fun onDestroy() {
        super.onDestroy()
        voicePlayer.release()
    }

    override fun onPause() {
        super.onPause()
        voicePlayer.stopAndReset()
    }

    private fun showNotifyPermissionPopup() {
        if (notifyPermissionPopup?.isShow() == true) return
        notifyPermissionPopup = NotifyPermissionPopup.create(
            this,
            { noTipsChecked ->
                if (noTipsChecked) {
                    // Storing this flag makes later checks skip the permission test and run the
                    // action directly.
                    MMKV.defaultMMKV().encode("CACHE_NOTIFY_NO_TIPS", true)
                }
                pendingAction?.invoke()
            },
            {
                // Marked so that onResume re-runs the check when the user comes back from system
                // settings.
                pendingPermissionCheck = true
                NotificationPermissions.openNotificationSettings(this)
            }
        )
        notifyPermissionPopup?.show()
    }

    override fun onResume() {
        super.onResume()
        if (pendingPermissionCheck) {
            runAfterNotifyCheck()
            // Cleared after the check, so each return from settings triggers only one re-check. If
            // permission is still missing, the popup reappears.
            pendingPermissionCheck = false
        }
    }

    // Runs pendingAction, unless notifications are not granted and the tip is still wanted
    private fun runAfterNotifyCheck() {
        val notifyNoTips = MMKV.defaultMMKV().decodeBool("CACHE_NOTIFY_NO_TIPS", false)
        if (!notifyNoTips) {
            val granted =
                XXPermissions.isGrantedPermission(this, PermissionLists.getPostNotificationsPermission())
            // Returning here keeps pendingAction stored, so the popup callback or a later resume
            // can still run it.
            if (!granted) {
                showNotifyPermissionPopup()
                return
            }
        }
        pendingAction?.invoke()
    }
}
