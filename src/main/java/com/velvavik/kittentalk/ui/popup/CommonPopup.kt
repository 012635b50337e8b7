/*
 * Centered two-button dialog with a title, a message and an action for each button. create fills
 * the title and button labels from string resources when the caller omits them, so a caller
 * passing only content and rightAction gets the tips title with cancel and sure buttons, and
 * cancel simply closes. The popup is built with isDestroyOnDismiss(true).
 */
package com.velvavik.kittentalk.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.databinding.PopupCommonBinding

@SuppressLint("ViewConstructor")
class CommonPopup constructor(
    context: Context,
    val title: String,
    val content: String,
    val leftStr: String,
    val leftAction: (() -> Unit)?,
    val rightStr: String,
    val rightAction: () -> Unit
) : CenterPopupView(context) {

    companion object {
        fun create(
            context: Context,
            title: String = context.getString(R.string.tips),
            content: String,
            leftStr: String = context.getString(R.string.cancel),
            leftAction: (() -> Unit)? = null,
            rightStr: String = context.getString(R.string.sure),
            rightAction: () -> Unit
        ): CommonPopup {
            return XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .asCustom(
                    CommonPopup(
                        context,
                        title,
                        content,
                        leftStr,
                        leftAction,
                        rightStr,
                        rightAction
                    )
                ) as CommonPopup
        }
    }

    override fun onCreate() {
        super.onCreate()
        PopupCommonBinding.bind(popupImplView).apply {
            // An empty title hides the title view altogether instead of showing a blank line.
            if (title.isEmpty()) {
                tvTitle.visibility = View.GONE
            } else {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = title
            }
            tvContent.text = content
            tvLeft.text = leftStr
            tvRight.text = rightStr
            tvLeft.setOnClickListener {
                // Each button dismisses first and only then runs its action, so an action that
                // opens another popup does so after this one has been dismissed. The left action
                // is optional; when it is null the left button only closes the dialog.
                dismiss()
                leftAction?.invoke()
            }
            tvRight.setOnClickListener {
                dismiss()
                rightAction.invoke()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_common
    }

}
