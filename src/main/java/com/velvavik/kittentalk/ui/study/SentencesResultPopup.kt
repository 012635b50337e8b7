/*
 * Shows a centered result popup with a tips text and a single button that runs the caller's
 * nextAction. The factory turns off dismissal by an outside touch or a back press. processKeyEvent
 * also passes every key event on without consuming it. That leaves the button as the popup's only
 * built-in action.
 */
package com.velvavik.kittentalk.ui.study

import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import app.util.ClickDebouncer.setDebounceClickListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.databinding.PopupSentencesResultBinding

@SuppressLint("ViewConstructor")
class SentencesResultPopup(context: Context,
                           private val tips: String,
                           private val nextAction: () -> Unit) :
  CenterPopupView(context) {

  companion object {
    fun create(context: Context,
               tips: String,
               nextAction: () -> Unit): SentencesResultPopup =
        XPopup.Builder(context)
            .isViewMode(true)
            .dismissOnTouchOutside(false)
            .moveUpToKeyboard(true)
            .dismissOnBackPressed(false)
            .asCustom(SentencesResultPopup(context, tips, nextAction)) as SentencesResultPopup
  }

  override fun onCreate() {
    super.onCreate()

    PopupSentencesResultBinding.bind(popupImplView).apply {
      tvStudy.text = tips
      // The click only invokes nextAction and does not dismiss this popup, so closing it is up to
      // that callback or the caller.
      tvLetGo.setDebounceClickListener {
        nextAction.invoke()
      }
    }
  }

  override fun processKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
    // 不处理按键事件
    return false
  }

  override fun getImplLayoutId(): Int {
    return R.layout.popup_sentences_result
  }
}
