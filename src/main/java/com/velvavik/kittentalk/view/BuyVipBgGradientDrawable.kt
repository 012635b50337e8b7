/*
 * Fills its bounds with a vertical three-color gradient inside a shape whose top corners are
 * rounded by cornerRadius and whose bottom corners are square. The gradient and path are rebuilt
 * on every draw from the current bounds. Alpha and the color filter both go through the one shared
 * paint.
 */
package com.velvavik.kittentalk.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

class BuyVipBgGradientDrawable(
    private val cornerRadius: Float = 0f,
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val rectF = RectF()
    override fun draw(canvas: Canvas) {
        val height = bounds.height().toFloat()
        val width = bounds.width().toFloat()
        rectF.set(bounds.left.toFloat(), bounds.top.toFloat(), bounds.left + width, bounds.top + height)

        // The stops sit at 0, 1/16 and about 0.37 of the height. For a drawable 512px tall they
        // fall at 0, 32 and about 189px, and CLAMP holds the last color for the rest of the
        // height.
        val gradient = LinearGradient(
            0f, rectF.top,
            0f, rectF.top + height,
            intArrayOf(
                Color.parseColor("#FECD99"),
                Color.parseColor("#FFE0BE"),
                Color.parseColor("#FFFFFF")
            ),
            floatArrayOf(
                0f,
                32f / 512,
                0.3683f
            ),
            Shader.TileMode.CLAMP
        )

        paint.shader = gradient
        path.reset()
        // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left.
        path.addRoundRect(
            rectF,
            floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                0f,
                0f,
                0f,
                0f,
            ),
            Path.Direction.CW
        )
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
