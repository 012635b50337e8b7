package com.velvavik.kittentalk.ui.note

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.databinding.PopupNoteDeleteBinding
import s2.c_2
import app.util.DimenUtils.dp2px
import v2.d

/**
 * This view is only built in code with a context and an action, so the standard view constructors
 * are not provided.
 */
@SuppressLint("ViewConstructor")
class NoteDeletePopup(context: Context, private val deleteAction: () -> Unit) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.popup_note_delete

    override fun B() {
        super.B()
        PopupNoteDeleteBinding.bind(popupImplView).apply {
            // A click anywhere in contentLayout, not just the icon, triggers deleteAction.
            contentLayout.setOnClickListener {
                n()

                deleteAction.invoke()
            }
        }
    }

    /**
     * Both branches set rotation and margins explicitly, so values from a previous O() result
     * never carry over. The 3dp margin sits on the same side as the flipped background.
     */
    override fun M() {
        super.M()
        PopupNoteDeleteBinding.bind(popupImplView).apply {
            if (O()) { // 来自底部
                backgroundView.rotation = 180f

                ivDelete.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    setMargins(0, 0, 0, 3.dp2px)
                }
            } else { // 来自顶部
                backgroundView.rotation = 0f

                ivDelete.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    setMargins(0, 3.dp2px, 0, 0)
                }
            }
        }
    }

    override fun getPopupAnimator(): c_2 {
        // This uses the same O() check as M(), so the slide direction matches the background
        // orientation.
        return if (O()) { // 来自底部
            s2.e(
                    popupContentView,
                    animationDuration,
                    PopupAnimation.TranslateAlphaFromBottom
            )
        } else { // 来自顶部
            s2.e(
                    popupContentView,
                    animationDuration,
                    PopupAnimation.TranslateAlphaFromTop
            )
        }
    }

    companion object {

        /**
         * 新建删除的 pop
         */
        fun create(context: Context, atView: View, deleteAction: () -> Unit): NoteDeletePopup {
            return XPopup.Builder(context)
                .g(true)
                .b(atView)
                .j(true)
                .e(false)
                .f(true)
                .l(PopupAnimation.ScaleAlphaFromCenter) // 设置动画类型
                .n(object : d() {
                    override fun h(view: BasePopupView?) {
                        super.h(view)

                        atView.setBackgroundResource(R.drawable.note_item_delete_bg_shape)
                    }

                    override fun i(view: BasePopupView?) {
                        super.i(view)

                        // The row is reset to c_10_white_shape rather than to its earlier
                        // background, so a row using a different background would not get it back.
                        atView.setBackgroundResource(R.drawable.c_10_white_shape)
                    }
                })
                .a(NoteDeletePopup(context, deleteAction)) as NoteDeletePopup
        }
    }
}
