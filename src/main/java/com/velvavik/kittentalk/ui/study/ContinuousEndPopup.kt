/*
 * Shows a bottom popup built from continuousDay and endDay, with two controls that both close it.
 * onCreate calls usePoint(true) before binding anything, then binds the layout, fills the
 * description from endDay and wires both controls to dismiss(). show() builds the instance through
 * XPopup in view mode, with a white navigation bar and destruction on dismissal.
 */
package com.velvavik.kittentalk.ui.study

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.databinding.PopupContinuousEndBinding
import app.util.ClickDebouncer.setDebounceClickListener

@SuppressLint("ViewConstructor")
class ContinuousEndPopup(
    context: Context,
    private val continuousDay: Int,
    private val endDay: Int,
    private val usePoint: (use: Boolean) -> Unit
) : BottomPopupView(
    context
) {
    override fun onCreate() {
        super.onCreate()

        // usePoint receives true each time onCreate runs, before any view is bound, and nothing in
        // this class ever passes false.
        usePoint(true)

        val binding = PopupContinuousEndBinding.bind(popupImplView)

        val titleSpan = SpannableString(
            context.getString(R.string.continuous_end_title, continuousDay)
        )
        val startIndex = titleSpan.indexOf(continuousDay.toString())

        titleSpan.setSpan(
            RelativeSizeSpan(24f / 22f),
            startIndex,
            startIndex + continuousDay.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        titleSpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#E42E2E")),
            startIndex,
            startIndex + continuousDay.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // endDay is passed as the single format argument of continuous_end_desc, so the
        // description shows that number wherever the resource places it.
        binding.tvDesc.text = context.getString(R.string.continuous_end_desc, endDay)

        // beVipLayout and ivClose behave the same here. Both only call dismiss(), and neither reports
        // back through usePoint.
        binding.beVipLayout.setDebounceClickListener {
            dismiss()
        }
        binding.ivClose.setDebounceClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_continuous_end
    }

    companion object {
        fun show(
            context: Context,
            continuousDay: Int,
            endDay: Int,
            usePoint: (use: Boolean) -> Unit
        ): ContinuousEndPopup {
            // navigationBarColor sets the system navigation bar to the app's white color while
            // this bottom popup is shown. isDestroyOnDismiss(true) discards the instance after
            // dismissal, and each call here builds a fresh ContinuousEndPopup.
            return XPopup.Builder(context)
                .isViewMode(true)
                .navigationBarColor(context.getColor(R.color.white))
                .isDestroyOnDismiss(true)
                .asCustom(
                    ContinuousEndPopup(
                        context,
                        continuousDay,
                        endDay,
                        usePoint
                    )
                ) as ContinuousEndPopup
        }
    }
}
