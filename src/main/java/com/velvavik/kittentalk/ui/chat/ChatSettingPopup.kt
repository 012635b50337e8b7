/*
 * Shows a bottom popup of chat settings that works with SessionManager's current user and
 * callbacks from the caller. onCreate binds the views, copies the user's practice preferences onto
 * five switches and picks its rows from isScene: scene chats show reset and, if
 * isSceneDeleteEnable, delete; other chats show only end chat. Tapping a preference row leaves the
 * switch alone and sends updateAction a request that sets that one preference to the opposite of
 * the switch. In this file the switches change only in applyPreference, so the caller calls it
 * again with the updated user to refresh them. create builds the popup through XPopup.Builder.
 */
package com.velvavik.kittentalk.ui.chat

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.data.UserInfo
import com.velvavik.kittentalk.data.request.ChatPracticePreference
import com.velvavik.kittentalk.data.request.UpdateUserInfoReq
import com.velvavik.kittentalk.databinding.PopupChatSettingBinding
import com.velvavik.kittentalk.manager.SessionManager
import app.util.ClickDebouncer.setDebounceClickListener

class ChatSettingPopup(
    context: Context,
    private val isScene: Boolean,
    private val isSceneDeleteEnable: Boolean,
    private val updateAction: (UpdateUserInfoReq) -> Unit,
    private val endChatAction: () -> Unit,
    private val resetAction: () -> Unit,
    private val deleteAction: () -> Unit,
) : BottomPopupView(context) {

    /**
     * Stays null until onCreate, so applyPreference called earlier changes nothing.
     */
    private var binding: PopupChatSettingBinding? = null

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view inflated from getImplLayoutId, so the binding class must match
        // popup_chat_setting.
        binding = PopupChatSettingBinding.bind(popupImplView)
        binding?.run {
            // With no current user the switches keep the states set in the layout.
            SessionManager.userFlow.value?.let { user ->
                applyPreference(user)
            }

            // Both branches set visibility on all three action rows, so none of them keeps the
            // layout default.
            if (isScene) {
                chatEndLayout.visibility = View.GONE
                chatResetLayout.visibility = View.VISIBLE
                if (isSceneDeleteEnable) {
                    chatDeleteLayout.visibility = View.VISIBLE
                    chatDeleteLayout.setDebounceClickListener {
                        deleteAction.invoke()
                    }
                } else {
                    chatDeleteLayout.visibility = View.GONE
                }
                chatResetLayout.setDebounceClickListener {
                    resetAction.invoke()
                }
            } else {
                chatEndLayout.visibility = View.VISIBLE
                chatResetLayout.visibility = View.GONE
                chatDeleteLayout.visibility = View.GONE

                chatEndLayout.setDebounceClickListener {
                    endChatAction.invoke()
                }
            }

            // Each row requests the opposite of its switch's current state
            teacherView.setDebounceClickListener {
                // For example, if switchTeacher is checked the request carries
                // teacher_chinese_default = false, and no other preference field is passed.
                updateAction.invoke(UpdateUserInfoReq(chat_practice_preference = ChatPracticePreference(teacher_chinese_default = !switchTeacher.isChecked)))
            }

            defaultTextView.setDebounceClickListener {
                updateAction.invoke(UpdateUserInfoReq(chat_practice_preference = ChatPracticePreference(show_voice_text_default = !switchDefaultText.isChecked)))
            }

            defaultTransView.setDebounceClickListener {
                updateAction.invoke(UpdateUserInfoReq(chat_practice_preference = ChatPracticePreference(chinese_translate_default = !switchDefaultTrans.isChecked)))
            }

            defaultCorrectionView.setDebounceClickListener {
                updateAction.invoke(UpdateUserInfoReq(chat_practice_preference = ChatPracticePreference(user_reply_correction = !switchDefaultCorrection.isChecked)))
            }

            defaultTaskTipsView.setDebounceClickListener {
                updateAction.invoke(UpdateUserInfoReq(chat_practice_preference = ChatPracticePreference(user_task_tips_display = !switchDefaultTaskTips.isChecked)))
            }
        }
    }

    /**
     * The caller can run this after a successful update to bring the five switches in line with
     * the new user data.
     */
    fun applyPreference(user: UserInfo) {
        binding?.run {
            user.chat_practice_preference.run {
                switchTeacher.isChecked = teacher_chinese_default
                switchDefaultText.isChecked = show_voice_text_default
                switchDefaultTrans.isChecked = chinese_translate_default
                switchDefaultCorrection.isChecked = user_reply_correction
                switchDefaultTaskTips.isChecked = user_task_tips_display
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_chat_setting
    }

    /**
     * Callers should build the popup here rather than calling the constructor directly.
     */
    companion object ChatSettingPopupBuilder {
        fun create(
            context: Context,
            isScene: Boolean,
            isSceneDeleteEnable: Boolean,
            updateAction: (UpdateUserInfoReq) -> Unit,
            endChatAction: () -> Unit,
            resetAction: () -> Unit,
            deleteAction: () -> Unit,
        ): ChatSettingPopup {
            // The cast holds because the object passed to asCustom is a ChatSettingPopup.
            return XPopup.Builder(context)
                .isViewMode(true)
                .asCustom(
                    ChatSettingPopup(
                        context,
                        isScene,
                        isSceneDeleteEnable,
                        updateAction,
                        endChatAction,
                        resetAction,
                        deleteAction
                    )
                ) as ChatSettingPopup
        }
    }
}
