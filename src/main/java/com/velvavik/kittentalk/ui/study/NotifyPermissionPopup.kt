/*
 * Shows a bottom sheet about notification permission. One area runs openAction, the close icon
 * dismisses, and a check icon toggles its selected state. Whenever the sheet is dismissed, the
 * check state is reported to dismissAction before the base dismissal runs. The factory turns off
 * dismissal by touching outside.
 */
package com.velvavik.kittentalk.ui.study

import android.annotation.SuppressLint
import android.content.Context
import app.util.ClickDebouncer.setDebounceClickListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.databinding.PopupNotifyPermissionBinding

@SuppressLint("ViewConstructor")
class NotifyPermissionPopup(
    context: Context,
    private val openAction: () -> Unit,
    private val dismissAction: (Boolean) -> Unit
) : BottomPopupView(context) {

    /**
     * Null until onCreate binds the layout, so it stays unset if the sheet is dismissed before
     * creation.
     */
    private var binding: PopupNotifyPermissionBinding? = null

    override fun getImplLayoutId(): Int = R.layout.popup_notify_permission

    override fun onCreate() {
        super.onCreate()
        binding = PopupNotifyPermissionBinding.bind(popupImplView).apply {
            openLayout.setDebounceClickListener {
                openAction()
            }
            ivClose.setOnClickListener {
                dismiss()
            }
            ivCheck.setDebounceClickListener {
                // The toggled state is not acted on here; it is read only when the sheet closes.
                ivCheck.isSelected = !ivCheck.isSelected
            }
        }
    }

    // Reports whether the check box was ticked when the popup closes
    override fun onDismiss() {
        // If binding is null, the callback receives false. It runs before super.onDismiss so it
        // sees the view state.
        dismissAction(binding?.ivCheck?.isSelected == true)
        super.onDismiss()
    }

    companion object NotifyPermissionPopupFactory {
        fun create(
            context: Context,
            dismissAction: (Boolean) -> Unit,
            openAction: () -> Unit
        ): NotifyPermissionPopup {
            // The factory takes dismissAction before openAction, while the constructor takes them
            // in the opposite order.
            val popupView = NotifyPermissionPopup(context, openAction, dismissAction)
            return XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(popupView) as NotifyPermissionPopup
        }
    }
}
