/*
 * Shows a centered result dialog after a words exercise whose only exit is the tvLetGo button,
 * which runs the caller's nextAction. create turns off dismissal by outside touch and by back
 * press, so closing or replacing the dialog is left to that callback.
 */
package com.velvavik.kittentalk.ui.study

import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import app.util.ClickDebouncer.setDebounceClickListener
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.databinding.PopupWordsResultBinding

@SuppressLint("ViewConstructor")
class WordsResultPopup(
    context: Context,
    private val nextAction: () -> Unit,
) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        PopupWordsResultBinding.bind(popupImplView).apply {
            // The popup does not dismiss itself here, so nextAction must do so if the dialog
            // should close.
            tvLetGo.setDebounceClickListener {
                nextAction()
            }
        }
    }

    override fun processKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        // Key events are not handled by this popup
        return false
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_words_result
    }

    companion object {
        fun create(context: Context, nextAction: () -> Unit): WordsResultPopup {
            return XPopup.Builder(context)
                .isViewMode(true)
                .dismissOnTouchOutside(false)
                .moveUpToKeyboard(true)
                .dismissOnBackPressed(false)
                .asCustom(WordsResultPopup(context, nextAction)) as WordsResultPopup
        }
    }
}
