/*
 * Fetches ViewModels through ViewModelProvider with an optional factory, and hides the soft
 * keyboard.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified VM : ViewModel> ComponentActivity.getViewModel(factory: ViewModelProvider.Factory? = null): VM =
    if (factory != null) {
        ViewModelProvider(this, factory)[VM::class.java]
    } else {
        ViewModelProvider(this)[VM::class.java]
    }

inline fun <reified VM : ViewModel> Fragment.getViewModel(factory: ViewModelProvider.Factory? = null): VM =
    if (factory != null) {
        // Scoped to the host activity, so a fragment gets the same instance as the activity and
        // sibling fragments, and the ViewModel outlives the fragment.
        ViewModelProvider(requireActivity(), factory)[VM::class.java]
    } else {
        ViewModelProvider(requireActivity())[VM::class.java]
    }

/**
 * With no focused view, a new unattached View supplies the window token.
 */
fun Activity.hideKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        (this.currentFocus ?: View(this)).windowToken, 0
    )
}
