/*
 * Shows a centered popup that reports whether an invite succeeded or failed. The caller gets an
 * instance through create, which wraps a new popup in an XPopup builder. When the popup is
 * created, onCreate fills the shared layout from the isSuccess flag: fixed success texts, or a
 * fixed failure title with the caller's errorMsg as its description. The confirm button only
 * dismisses the popup.
 */
package com.velvavik.kittentalk.ui.me

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.databinding.PopupInviteResultBinding

@SuppressLint("ViewConstructor")
class InviteResultPopup(
    context: Context,
    private val isSuccess: Boolean,
    private val errorMsg: String
) : CenterPopupView(context) {

    companion object {
        /**
         * The cast holds because asCustom is handed the InviteResultPopup built on the same line.
         */
        fun create(
            context: Context,
            isSuccess: Boolean,
            errorMsg: String
        ): InviteResultPopup = XPopup.Builder(context)
            .isViewMode(true)
            .asCustom(InviteResultPopup(context, isSuccess, errorMsg)) as InviteResultPopup
    }

    /**
     * The base class uses this layout to inflate popupImplView, which onCreate then binds.
     */
    override fun getImplLayoutId(): Int = R.layout.popup_invite_result

    override fun onCreate() {
        super.onCreate()
        // This binds the views that are already inflated rather than inflating a second copy.
        val binding = PopupInviteResultBinding.bind(popupImplView)
        if (isSuccess) {
            binding.tvResult.text = context.getString(R.string.invite_success)
            binding.tvSure.text = context.getString(R.string.sure_)
            binding.tvResultDesc.text = context.getString(R.string.invite_success_desc)
            // Both icons are set in each branch, so exactly one shows whatever the layout's
            // default visibility is.
            binding.ivResultSuccess.visibility = VISIBLE
            binding.ivResultFail.visibility = GONE
        } else {
            binding.tvResult.text = context.getString(R.string.invite_fail)
            binding.tvSure.text = context.getString(R.string.sure_)
            // errorMsg is used only here; on success it is ignored.
            binding.tvResultDesc.text = errorMsg
            binding.ivResultSuccess.visibility = GONE
            binding.ivResultFail.visibility = VISIBLE
        }

        binding.tvSure.setOnClickListener {
            dismiss()
        }
    }

}
