/*
 * Applies each non-null UserInfo to the chat screen. It pushes preferences to the settings popup
 * if one exists and refreshes task tips only when their display setting changed. The remaining
 * free talk count is shown only in scene mode for users without an active vip; otherwise it is
 * hidden.
 */
package com.velvavik.kittentalk.ui.chat

import android.view.View
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.data.UserInfo
import kotlinx.coroutines.flow.FlowCollector

class UserInfoCollector(private val activity: ChatActivity) : FlowCollector<UserInfo?> {
    override suspend fun emit(value: UserInfo?) {
        value?.also { userInfo->
            activity.settingPopup?.applyPreference(userInfo)
            // Comparing first keeps updateTaskTips from running again on emissions that leave this
            // setting unchanged.
            if(activity.userTaskTipsDisplay != userInfo.chat_practice_preference.user_task_tips_display) {
                activity.userTaskTipsDisplay = userInfo.chat_practice_preference.user_task_tips_display
                activity.updateTaskTips()
            }
            val binding = activity.mBinding
            if(activity.isScene && !userInfo.vip_active) {
                binding.tvChatCount.visibility = View.VISIBLE
                binding.tvChatCount.text = activity.getString(R.string.chat_count, userInfo.remain_free_talk_time)
            } else {
                binding.tvChatCount.visibility = View.GONE
            }

        }
    }
}
