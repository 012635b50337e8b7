/*
 * Shows a bottom sheet with two choices and a cancel row, and reports the chosen index to the
 * caller's selectType. show builds the sheet through XPopup in view mode. onCreate binds the
 * layout and maps each row to a handler that dismisses first and then calls back.
 */
package com.velvavik.kittentalk.ui.me

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.databinding.PopupHeadSelectTypeBinding

@SuppressLint("ViewConstructor")
class HeadSelectTypePopup(context: Context, private val selectType: (type: Int) -> Unit) :
    BottomPopupView(context) {

    companion object {
        /**
         * Returns the popup cast back to its own type so callers keep a typed reference.
         */
        fun show(context: Context, selectType: (Int) -> Unit): HeadSelectTypePopup {
            return XPopup.Builder(context)
                .isViewMode(true)
                .navigationBarColor(-1)
                .asCustom(HeadSelectTypePopup(context, selectType)) as HeadSelectTypePopup
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_head_select_type
    }

    /**
     * Callers receive 0 for tvCamera and 1 for tvPicture. Cancelling never calls selectType,
     * so no callback means nothing was chosen.
     */
    private fun onSelectFirstType(view: View) {
        dismiss()
        selectType.invoke(0)
    }

    /**
     * Dismissing before invoking means the sheet is already closing when the caller reacts to the
     * choice.
     */
    private fun onSelectSecondType(view: View) {
        dismiss()
        selectType.invoke(1)
    }

    private fun onCancelSelect(view: View) {
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopupHeadSelectTypeBinding.bind(popupImplView)
        with(binding) {
            // Swapping these two listeners would swap the indices that callers receive.
            tvCamera.setOnClickListener { onSelectFirstType(it) }
            tvPicture.setOnClickListener { onSelectSecondType(it) }
            tvCancel.setOnClickListener { onCancelSelect(it) }
        }
    }
}
