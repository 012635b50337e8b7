/*
 * Shows a centered popup with an icon, a description and two buttons for one kind of permission,
 * chosen by an integer type. show() builds the instance through XPopup in view mode and destroys
 * it on dismissal. onCreate fills the icon and text for the type and wires the two buttons, and
 * only the right button forwards to okAction.
 */
package com.velvavik.kittentalk.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.databinding.PopupPermissionBinding
import app.util.ClickDebouncer.setDebounceClickListener

@SuppressLint("ViewConstructor")
class PermissionPopup(
    context: Context,
    private val type: Int,
    private val okAction: () -> Unit
) : CenterPopupView(
    context
) {
    override fun onCreate() {
        super.onCreate()

        val binding = PopupPermissionBinding.bind(popupImplView)

        // Types 1, 2 and 3 choose the voice, camera and image icon and description; any other
        // value matches no branch and leaves whatever the layout itself defines.
        when (type) {
            1 -> {
                binding.ivPermission.setImageResource(R.drawable.ic_permission_voice)
                binding.tvContent.text = context.getString(R.string.permission_desc_voice)
            }

            2 -> {
                binding.ivPermission.setImageResource(R.drawable.ic_permission_camera)
                binding.tvContent.text = context.getString(R.string.permission_desc_camera)
            }

            3 -> {
                binding.ivPermission.setImageResource(R.drawable.ic_permission_image)
                binding.tvContent.text = context.getString(R.string.permission_desc_image)
            }
        }

        binding.tvLeft.setDebounceClickListener {
            dismiss()
        }
        // tvLeft only calls dismiss(). tvRight calls dismiss() and then okAction, so okAction never runs from
        // tvLeft.
        binding.tvRight.setDebounceClickListener {
            dismiss()
            okAction()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_permission
    }

    companion object {
        /**
         * No dismiss callback is attached here, so the only signal a caller receives is okAction
         * being called after a right-button click.
         */
        fun show(
            context: Context,
            type: Int, okAction: () -> Unit
        ): PermissionPopup {
            return XPopup.Builder(context)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(
                    PermissionPopup(
                        context,
                        type, okAction
                    )
                ) as PermissionPopup
        }
    }
}
