package animation

import android.view.View

/**
 * An animation played on a view as it appears, e.g. AlphaFadeAnimation.
 */
interface ViewAnimation {
    fun animate(view: View)
}
