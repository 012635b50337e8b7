/*
 * Draws a row of dots, one per color passed to setColors, and rotates which color each dot gets
 * every 200ms while the view is attached to a window. The runnable advances a shared offset on the
 * main looper and onDraw reads it. Attach, detach and setColors start or stop the cycle.
 */
package com.velvavik.kittentalk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import app.util.DimenUtils

class ChatLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val colorList = mutableListOf<Int>()
    private var currentColorIndex = 0

    /**
     * Dot diameter. The gap is the space between dots, so dot centers step by 14dp, starting at
     * 3dp.
     */
    private val mWidth: Int by lazy { DimenUtils.getDp2px(6).toInt() }
    private val gap: Int by lazy { DimenUtils.getDp2px(8).toInt() }

    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private val handler = Handler(Looper.getMainLooper())
    private val updateColorRunnable = object : Runnable {
        override fun run() {
            // Wraps within the list. The runnable is only posted when colorList is non-empty,
            // which keeps this modulo from dividing by zero.
            currentColorIndex = (currentColorIndex + 1) % colorList.size
            invalidate()
            handler.postDelayed(this, 200)
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (colorList.isNotEmpty()) {
            // Removing first keeps a repeated attach from scheduling two loops.
            handler.removeCallbacks(updateColorRunnable)
            handler.post(updateColorRunnable)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(updateColorRunnable)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (colorList.isNotEmpty()) {
            var left = 0f
            colorList.forEachIndexed { index, _ ->
                val colorIndex = (index + currentColorIndex) % colorList.size
                paint.color = colorList[colorIndex]
                canvas.drawCircle(
                    left + mWidth / 2f,
                    mWidth / 2f,
                    mWidth / 2f,
                    paint
                )
                left += (mWidth + gap)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setColors(list: List<Int>) {
        handler.removeCallbacks(updateColorRunnable)
        colorList.clear()
        colorList.addAll(list)
        if (list.isNotEmpty() && isAttachedToWindow) {
            handler.post(updateColorRunnable)
        }
    }
}
