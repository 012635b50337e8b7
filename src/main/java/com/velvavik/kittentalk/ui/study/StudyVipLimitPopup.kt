/*
 * Shows a bottom sheet telling the user that a study feature is limited to VIP members, with a way
 * to buy VIP and, optionally, a way to invite others. Callers use showChatLimit or
 * showScheduleLimit, which pick a title string and a background color and pass them to create,
 * which configures XPopup and returns the popup ready to show. onCreate binds the inflated layout,
 * fills in the description and wires each action so the sheet is dismissed before any activity is
 * started.
 */
package com.velvavik.kittentalk.ui.study

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import app.util.ClickDebouncer.setDebounceClickListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.databinding.PopupStudyVipLimitBinding
import com.velvavik.kittentalk.ui.me.InviteActivity
import com.velvavik.kittentalk.ui.vip.VipBuyActivity

@SuppressLint("ViewConstructor")
class StudyVipLimitPopup(
    context: Context,
    private val title: String,
    private val desc: String,
    private val showInvite: Boolean,
) : BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        PopupStudyVipLimitBinding.bind(popupImplView).apply {
            tvDesc.text = desc
            // Dismissing first keeps the sheet from staying behind the purchase screen; the
            // debounced listener keeps rapid taps from starting it twice.
            beVipLayout.setDebounceClickListener { _ ->
                dismiss()
                context.startActivity(Intent(context, VipBuyActivity::class.java))
            }

            ivClose.setDebounceClickListener { _ ->
                dismiss()
            }

            // When showInvite is false the invite link is removed from the layout, not just
            // disabled, so the chat variant offers only the purchase and close actions.
            if (showInvite) {
                tvInviteTips.visibility = View.VISIBLE
                tvInviteTips.setDebounceClickListener { _ ->
                    dismiss()
                    context.startActivity(Intent(context, InviteActivity::class.java))
                }
            } else {
                tvInviteTips.visibility = View.GONE
            }
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.popup_study_vip_limit
    }

    companion object {
        fun create(context: Context, title: String, desc: String, pageBackgroundColor: Int, showInvite: Boolean): StudyVipLimitPopup {
            return XPopup.Builder(context)
                .isViewMode(true)
                .navigationBarColor(pageBackgroundColor)
                .isDestroyOnDismiss(true)
                .asCustom(StudyVipLimitPopup(context, title, desc, showInvite)) as StudyVipLimitPopup
        }

        fun showChatLimit(context: Context, desc: String) {
            val title = context.getString(R.string.vip_limit_title_chat)
            create(context, title, desc, context.getColor(R.color.c_F6F5F2), false).show()
        }

        fun showScheduleLimit(context: Context, desc: String) {
            val title = context.getString(R.string.vip_limit_title_schedule)
            create(context, title, desc, context.getColor(R.color.white), true).show()
        }
    }

}
