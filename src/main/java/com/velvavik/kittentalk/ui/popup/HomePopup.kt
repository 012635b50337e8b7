/*
 * Shows a centered popup whose title, content and action button are filled from a PopupDetailData,
 * with the content and the button each shown as either an image or text. onCreate binds the
 * inflated layout, chooses the image or text view for content and button by whether the matching
 * backgroud_image is empty, and wires the clicks. The companion show() builds the popup through
 * XPopup. It attaches dismissAction to the popup callback and hands jumpAction to the instance, so
 * button clicks reach jumpAction while dismissal reaches dismissAction. For text content,
 * applyContentLayout sets gravity and margins once the text view has been laid out.
 */
package com.velvavik.kittentalk.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.data.PopupDetailData
import com.velvavik.kittentalk.databinding.PopupHomeBinding
import app.util.DimenUtils
import app.util.ImageLoader.loadImage
import app.util.TextViewHelper.whenLaidOut
import com.lxj.xpopup.interfaces.SimpleCallback

@SuppressLint("ViewConstructor")
class HomePopup(
    context: Context,
    private val popupDetailData: PopupDetailData,
    private val jumpAction: (url: String) -> Unit
) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()

        // The binding is built from popupImplView, the content view that CenterPopupView inflates
        // from the layout id returned by getImplLayoutId().
        val binding = PopupHomeBinding.bind(popupImplView)

        // The title is always shown as an image and has no text fallback, even when its
        // backgroud_image is empty.
        binding.ivTitle.loadImage(popupDetailData.title_detail.backgroud_image)

        // An empty backgroud_image selects the text view, and any non-empty value is treated as an
        // image source, so the text is then ignored; one view becomes VISIBLE and the other GONE,
        // so only one content view takes space.
        if (popupDetailData.content_detail.backgroud_image.isEmpty()) {
            binding.tvContent.visibility = View.VISIBLE
            binding.ivContent.visibility = View.GONE

            binding.tvContent.text = popupDetailData.content_detail.text

            // Gravity and margins are set only after layout, because they depend on the Int the
            // callback delivers, which is passed on as lines.
            binding.tvContent.whenLaidOut {
                applyContentLayout(binding, it)
            }
        } else {
            binding.tvContent.visibility = View.GONE
            binding.ivContent.visibility = View.VISIBLE

            binding.ivContent.loadImage(
                popupDetailData.content_detail.backgroud_image
            )
        }

        // The button follows the same empty-or-image rule as the content but is decided
        // independently, so text content can be paired with an image button.
        if (popupDetailData.button_detail.backgroud_image.isEmpty()) {
            binding.tvOperate.visibility = View.VISIBLE
            binding.ivOperate.visibility = View.GONE

            binding.tvOperate.text = popupDetailData.button_detail.text

            // Only the visible operate view gets a click listener. Both branches call dismiss() first
            // and then pass the same jump_url to jumpAction.
            binding.tvOperate.setOnClickListener {
                dismiss()
                jumpAction(popupDetailData.button_detail.jump_url)
            }
        } else {
            binding.tvOperate.visibility = View.GONE
            binding.ivOperate.visibility = View.VISIBLE

            binding.ivOperate.loadImage(
                popupDetailData.button_detail.backgroud_image
            )

            binding.ivOperate.setOnClickListener {
                dismiss()
                jumpAction(popupDetailData.button_detail.jump_url)
            }
        }

        // Closing only dismisses and never calls jumpAction, though the dismissAction given to
        // show() still runs through the popup callback.
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_home
    }

    companion object {
        /**
         * Each call builds a new HomePopup, and isDestroyOnDismiss(true) tears that instance down
         * after dismissal; moveUpToKeyboard(true) lets the popup move up when a soft keyboard
         * opens.
         */
        fun show(
            context: Context,
            popupDetailData: PopupDetailData,
            dismissAction: () -> Unit,
            jumpAction: (url: String) -> Unit
        ): HomePopup {
            // The result of asCustom() is cast back to HomePopup so callers get the concrete type. The
            // cast throws if asCustom() returns anything else.
            return XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .moveUpToKeyboard(true)
                .setPopupCallback(object : SimpleCallback() {
                    // dismissAction runs after the superclass onDismiss() has completed.
                    override fun onDismiss(popupView: BasePopupView) {
                        super.onDismiss(popupView)

                        dismissAction()
                    }
                })
                .asCustom(
                    HomePopup(
                        context,
                        popupDetailData,
                        jumpAction
                    )
                ) as HomePopup
        }

        // Multi-line content is top-aligned with extra margins; a single line is centered.
        private fun applyContentLayout(binding: PopupHomeBinding, lines: Int) {
            // For example, lines = 3 gives TOP|START gravity with 32 dp left, top and right
            // margins and a 20 dp bottom margin, while lines = 1 or 0 takes the else branch, which
            // centers the text with 32 dp side margins and no vertical margin.
            if (lines > 1) {
                binding.tvContent.gravity = Gravity.TOP or Gravity.START

                (binding.tvContent.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                    DimenUtils.getDp2px(32),
                    DimenUtils.getDp2px(32),
                    DimenUtils.getDp2px(32),
                    DimenUtils.getDp2px(20)
                )
            } else {
                binding.tvContent.gravity = Gravity.CENTER

                (binding.tvContent.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                    DimenUtils.getDp2px(32),
                    0,
                    DimenUtils.getDp2px(32),
                    0
                )
            }
        }
    }
}
