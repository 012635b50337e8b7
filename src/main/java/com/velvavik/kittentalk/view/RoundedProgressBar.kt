/*
 * Draws a rounded background track and, over it, a filled pill from the left whose width follows
 * the stored progress; colours come from XML attributes with fallbacks, and setProgress stores the
 * value and triggers a redraw.
 */
package com.velvavik.kittentalk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.velvavik.kittentalk.R

/**
 * A pill-shaped progress bar like AppUpdateProgress, with its colours from XML. Progress is a
 * fraction of the width, 0 to 1.
 */
class RoundedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Stored as given; only drawing clamps it to 0..1, so currentProgress can return e.g. 1.5.
     */
    private var progress = 0f
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused for both shapes, so onDraw allocates nothing.
     */
    private val rect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundedProgressBar, 0, 0)
        bgPaint.color = a.getColor(R.styleable.RoundedProgressBar_bgColor, Color.parseColor("#26E39939"))
        progressPaint.color = a.getColor(R.styleable.RoundedProgressBar_progressColor, Color.parseColor("#E39939"))
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the height makes both ends full semicircles.
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, bgPaint)
        // Below the bar height the filled part is still drawn as a full-height pill.
        val progressWidth = width * progress.coerceIn(0f, 1f)
        // At zero progress only the track is drawn; e.g. width 300 and progress 0.4 fill 120 px.
        if (progressWidth > 0f) {
            rect.set(0f, 0f, progressWidth.coerceAtLeast(height.toFloat()), height.toFloat())
            canvas.drawRoundRect(rect, radius, radius, progressPaint)
        }
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    fun currentProgress(): Float = progress
}
