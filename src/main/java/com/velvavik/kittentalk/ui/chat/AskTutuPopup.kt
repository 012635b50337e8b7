/*
 * Shows a bottom popup built through the XPopup builder in view mode. It is destroyed on dismiss,
 * and touching outside it does not close it. The sure button runs sureAction and then dismisses,
 * while the close button only dismisses; both paths reach DismissCallback, which runs
 * dismissDiscard. While the popup is shown, the caller drives the wave view through
 * updateDbProportion and stopWave. The binding is set only in onCreate, so calls made before that
 * do nothing.
 */
package com.velvavik.kittentalk.ui.chat

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.util.ClickDebouncer
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.databinding.PopupAskTutuBinding
import com.lxj.xpopup.interfaces.SimpleCallback

@SuppressLint("ViewConstructor")
class AskTutuPopup(context: Context, private val sureAction: () -> Unit) : BottomPopupView(context) {

    companion object {
        fun create(
            context: Context,
            dismissDiscard: () -> Unit,
            sureAction: () -> Unit
        ): AskTutuPopup {
            return XPopup.Builder(context)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .navigationBarColor(context.getColor(R.color.c_F6F5F2))
                .dismissOnTouchOutside(false)
                .setPopupCallback(DismissCallback(dismissDiscard))
                .asCustom(AskTutuPopup(context, sureAction)) as AskTutuPopup
        }
    }

    private var _binding: PopupAskTutuBinding? = null
    private val binding get() = _binding

    override fun onCreate() {
        super.onCreate()
        // The binding is attached to popupImplView only after the base onCreate has run; until
        // then every binding?. call in this class is skipped.
        _binding = PopupAskTutuBinding.bind(popupImplView)
        binding?.apply {
            with(ClickDebouncer) {
                ivSure.setDebounceClickListener { v -> onSureClicked(v) }
                ivClose.setDebounceClickListener { v -> onCloseClicked(v) }
            }
        }
    }

    private fun onSureClicked(view: View) {
        // sureAction runs before dismiss, so on this path it always comes before dismissDiscard.
        sureAction()
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    fun stopWave() {
        binding?.waveLineView?.stopAnim()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_ask_tutu
    }

    /**
     * 更新动画幅度
     */
    fun updateDbProportion(db: Float) {
        binding?.waveLineView?.setDbProportion(db)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The wave view is released after the base teardown, and the binding reference is kept.
        binding?.waveLineView?.release()
    }

    class DismissCallback(private val dismissDiscard: () -> Unit) : SimpleCallback() {
        override fun onDismiss(popupView: BasePopupView) {
            super.onDismiss(popupView)
            // This runs on every dismissal, whichever button caused it.
            dismissDiscard()
        }
    }
}
