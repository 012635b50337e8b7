/*
 * Fades a view's alpha from the given start value to fully opaque over 300 ms, starting fully
 * transparent when no value is passed.
 */
package animation

import android.animation.ObjectAnimator
import android.view.View

/**
 * 透明度渐变动画（由透明渐入不透明）
 */
class AlphaFadeAnimation @JvmOverloads constructor(private val alpha: Float = DEFAULT_ALPHA) :
    ViewAnimation {

    companion object {
        // 默认透明度
        const val DEFAULT_ALPHA = 0.0f

        // 动画时长
        private const val ANIM_DURATION: Long = 300
    }

    override fun animate(view: View) {
        ObjectAnimator.ofFloat(view, "alpha", alpha, 1f).apply { duration = ANIM_DURATION }.start()
    }
}
