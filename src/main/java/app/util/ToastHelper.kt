/*
 * Shows a custom toast as an EasyWindow over an activity, choosing the icon from ToastType. The
 * activity, fragment and top-of-stack entry points all lead into showToastView. All toast windows
 * share one tag, so showing a new one or dismissing cancels the previous toast first.
 */
package app.util

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.data.enums.ToastType
import com.velvavik.kittentalk.manager.ActivityStack
import com.hjq.window.EasyWindow

object ToastHelper {
    fun showToastView(
        msg: String?,
        t: ToastType,
        activity: Activity?
    ) {
        // A null message shows nothing and leaves any current toast in place.
        msg?.let {
            EasyWindow.cancelByTag("window_tag_toast")
            EasyWindow.with(activity)
                .setContentView(R.layout.layout_toast)
                .setDuration(2000)
                .setAnimStyle(R.style.ScaleAnimStyle)
                .setOutsideTouchable(true)
                .setImageDrawable(
                    android.R.id.icon,
                    when (t) {
                        ToastType.SUCCESS -> R.drawable.ic_toast_success
                        ToastType.FAIL -> R.drawable.ic_toast_fail
                        else -> R.drawable.ic_toast_tips
                    }
                )
                .setText(android.R.id.message, it)
                .setTag("window_tag_toast")
                .show()
        }
    }

    fun Activity.showToastOnActivity(
        msg: String?,
        t: ToastType = ToastType.TIPS
    ) {
        showToastView(msg, t, this)
    }

    fun Fragment.showToastOnFragment(
        msg: String?,
        t: ToastType
    ) {
        // requireActivity throws if the fragment is not attached.
        showToastView(msg, t, requireActivity())
    }

    fun AppCompatActivity.dismissToast(){
        EasyWindow.cancelByTag("window_tag_toast")
    }

    fun showToastOnTopActivity(
        msg: String?,
        t: ToastType = ToastType.TIPS
    ) {
        // The target activity comes from ActivityStack, so callers need no context.
        val activity = ActivityStack.instance.topActivity
        showToastView(msg, t, activity)
    }
}
