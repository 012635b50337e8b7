/*
 * Draws a horizontal progress bar with rounded ends. A rounded background fills the view, and a
 * left-aligned bar covers the fraction given by progress. Setting progress redraws the view.
 */
package com.velvavik.kittentalk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.withSave
import app.util.DimenUtils

class AppUpdateProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val radius = DimenUtils.getDp2px(30).toFloat()
    private val bgPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply { color = android.graphics.Color.parseColor("#26E39939") } }
    private val progressPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply { color = android.graphics.Color.parseColor("#E39939") } }
    private val rect = RectF()
    private val progressRect = RectF()
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        // Clipping to the rounded path keeps the square-ended progress rect inside the rounded
        // corners, and withSave restores the canvas afterwards.
        canvas.withSave {
            clipPath(path)
            drawRoundRect(rect, radius, radius, bgPaint)
            val rectWidth = width * progress
            // This is the indexed-set form of RectF.set, giving left 0, top 0, right rectWidth and
            // bottom height. With width 300 and progress 0.4, the bar is 120px wide.
            progressRect[0f, 0f, rectWidth] = height.toFloat()
            drawRect(progressRect, progressPaint)
        }
    }

    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }
}
