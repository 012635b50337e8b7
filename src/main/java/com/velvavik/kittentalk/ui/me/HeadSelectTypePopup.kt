package com.velvavik.kittentalk.ui.me

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.databinding.PopupHeadSelectTypeBinding

/**
 * The selectType constructor argument means this view cannot be inflated from XML. Use show().
 */
@SuppressLint("ViewConstructor")
class HeadSelectTypePopup(context: Context, private val selectType: (type: Int) -> Unit) :
    BottomPopupView(context) {

    companion object {
        fun show(context: Context, selectType: (Int) -> Unit): HeadSelectTypePopup {
            return XPopup.Builder(context)
                .i(true)
                .k(-1)
                .asCustom(HeadSelectTypePopup(context, selectType)) as HeadSelectTypePopup
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_head_select_type
    }

    /**
     * Callers receive 0 for cameraText and 1 for pictureText. Cancelling never calls selectType,
     * so no callback means nothing was chosen.
     */
    private fun onSelectFirstType(view: View) {
        n()
        selectType.invoke(0)
    }

    private fun onSelectSecondType(view: View) {
        n()
        selectType.invoke(1)
    }

    private fun onCancelSelect(view: View) {
        n()
    }

    override fun B() {
        super.B()
        val binding = PopupHeadSelectTypeBinding.bind(popupImplView)
        with(binding) {
            cameraText.setOnClickListener { onSelectFirstType(it) }
            pictureText.setOnClickListener { onSelectSecondType(it) }
            cancelText.setOnClickListener { onCancelSelect(it) }
        }
    }
}
