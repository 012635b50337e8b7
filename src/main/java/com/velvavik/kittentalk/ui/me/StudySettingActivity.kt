/*
 * Screen for editing the user's study level and study purpose. Tapping either row opens a picker
 * popup, and the popup's callback sends a partial UpdateUserInfoReq through
 * StudySettingViewModel.saveUserInfo, then reports an analytics event with the old and new values.
 * The text on screen is not set from the popup result. It comes from SessionManager.userFlow,
 * which is collected for the activity's lifetime and rewrites both text views on every non-null
 * emission.
 */
package com.velvavik.kittentalk.ui.me

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.base.BaseActivity
import com.velvavik.kittentalk.data.UserInfo
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.data.request.StudyPreference
import com.velvavik.kittentalk.data.request.UpdateUserInfoReq
import com.velvavik.kittentalk.databinding.ActivityStudySettingBinding
import com.velvavik.kittentalk.manager.SessionManager
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor that
 * Android needs to create the activity.
 */
class StudySettingActivity(
    override val vmClass: KClass<StudySettingViewModel> = StudySettingViewModel::class
) : BaseActivity<ActivityStudySettingBinding, StudySettingViewModel>() {
    override fun getNavigationBarColor(): Int? = R.color.c_main_bg

    override fun getTitleBarView(): View = mBinding.titleBinding.root


    override fun initListener() {
        mBinding.apply {
            studySettingLayout.setOnClickListener {
                // value is the chosen level entry and oldValue is the previous level's value
                // string, so the event pairs old and new values of the same kind.
                StudySpeakLevelSelectPopup.show(this@StudySettingActivity) { value, oldValue ->
                    val updateUserInfoReq =
                        UpdateUserInfoReq(study_preference = StudyPreference(study_level = value.value))
                    // Only study_level is set in the request's preference. This callback never
                    // touches the views; they change only when the userFlow collector below
                    // receives a new user.
                    mViewModel.saveUserInfo(updateUserInfoReq)
                    App.viewModel.eventReport(
                        Events.ME_STUDY_SETUP_LEVEL,
                        mapOf(
                            "pre_level" to oldValue,
                            "level" to value.value
                        )
                    )
                }.show()
            }
            studyPurposeLayout.setOnClickListener {
                StudyPurposeSelectPopup.factory(
                    this@StudySettingActivity
                ) { targetList, oldList ->
                    val updateUserInfoReq =
                        UpdateUserInfoReq(study_preference = StudyPreference(study_purpose = targetList))
                    mViewModel.saveUserInfo(updateUserInfoReq)
                    App.viewModel.eventReport(
                        Events.ME_STUDY_SETUP_TARGET,
                        mapOf(
                            "pre_targets" to oldList,
                            "targets" to targetList
                        )
                    )
                }.show()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            initTitle(titleBinding, true, getString(R.string.me_menu_study_setting))
        }
        App.viewModel.eventReport(Events.ME_STUDY_SETUP_PAGE)
    }

    override fun createObserver() {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so collection stops when the activity is destroyed; a null
            // user leaves the views as they are.
            SessionManager.userFlow.collect { showUserInfo(it) }
        }
    }

    /**
     * 显示用户信息
     */
    public fun showUserInfo(userInfo: UserInfo?) {
        userInfo?.let {
            mBinding.apply {
                tvStudySpeakLevel.text = it.study_preference.study_level.display_text
                tvStudyPurpose.text = it.study_preference.formatStudyPurpose()
            }
        }
    }
}
