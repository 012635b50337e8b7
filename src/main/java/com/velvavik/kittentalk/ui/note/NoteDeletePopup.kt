/*
 * A small delete bubble that attaches to a note view: tapping its content dismisses it and then
 * runs the supplied deleteAction. create builds it with XPopup's builder, centred horizontally on
 * atView with no shadow and destroyed on dismiss. While the bubble shows, atView's background is
 * swapped to a highlight, and it is set back to a plain shape before dismissal. Once attached,
 * doAttach orients the background and icon margin by whether the bubble sits above or below the
 * target, and getPopupAnimator picks the matching slide.
 */
package com.velvavik.kittentalk.ui.note

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.TranslateAlphaAnimator
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.databinding.PopupNoteDeleteBinding
import app.util.DimenUtils.dp2px

@SuppressLint("ViewConstructor")
class NoteDeletePopup(context: Context, private val deleteAction: () -> Unit) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.popup_note_delete

    override fun onCreate() {
        super.onCreate()
        // The binding is not kept in a field; doAttach binds the same view again whenever it needs
        // the children.
        PopupNoteDeleteBinding.bind(popupImplView).apply {
            contentLayout.setOnClickListener {
                // dismiss comes first, so the bubble is already closing, and atView's background
                // already reset, when the caller's delete code runs.
                dismiss()

                deleteAction.invoke()
            }
        }
    }

    /**
     * Both branches set rotation and margins explicitly, so values from a previous
     * isShowUpToTarget() result never carry over. The 3dp margin sits on the same side as the
     * flipped background.
     */
    override fun doAttach() {
        super.doAttach()
        PopupNoteDeleteBinding.bind(popupImplView).apply {
            if (isShowUpToTarget()) { // 来自底部
                // Rotating by 180 flips the background shape vertically for the case where the
                // bubble opens above its target.
                bgView.rotation = 180f

                ivDelete.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    setMargins(0, 0, 0, 3.dp2px)
                }
            } else { // 来自顶部
                bgView.rotation = 0f

                ivDelete.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    setMargins(0, 3.dp2px, 0, 0)
                }
            }
        }
    }

    override fun getPopupAnimator(): PopupAnimator {
        // This uses the same isShowUpToTarget() check as doAttach(), so the slide direction matches
        // the background orientation.
        return if (isShowUpToTarget()) { // 来自底部
            TranslateAlphaAnimator(
                    popupContentView,
                    animationDuration,
                    PopupAnimation.TranslateAlphaFromBottom
            )
        } else { // 来自顶部
            TranslateAlphaAnimator(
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
                .isDestroyOnDismiss(true)
                .atView(atView)
                .moveUpToKeyboard(true)
                .hasShadowBg(false)
                .isCenterHorizontal(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter) // 设置动画类型
                .setPopupCallback(object : SimpleCallback() {
                    override fun beforeShow(view: BasePopupView?) {
                        super.beforeShow(view)

                        // Together with beforeDismiss this highlights the anchored item only while
                        // the bubble is up; both a tap on delete and an outside dismissal restore
                        // c_10_white_shape.
                        atView.setBackgroundResource(R.drawable.note_item_delete_bg_shape)
                    }

                    override fun beforeDismiss(view: BasePopupView?) {
                        super.beforeDismiss(view)

                        atView.setBackgroundResource(R.drawable.c_10_white_shape)
                    }
                })
                .asCustom(NoteDeletePopup(context, deleteAction)) as NoteDeletePopup
        }
    }
}
