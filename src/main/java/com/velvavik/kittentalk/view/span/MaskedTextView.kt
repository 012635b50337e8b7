/*
 * Draws a TextView either normally or, while the mask is on, as one rounded block per laid-out
 * line in place of the text. showMaskLayer sets the flag and requests a redraw. onDraw then reads
 * the current Layout to size each block, and setMaskColor changes the paint used on the next draw.
 */
package com.velvavik.kittentalk.view.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import app.util.DimenUtils
import com.velvavik.kittentalk.view.CustomerTextView

/**
 * Description: 带遮罩的TextView，显示遮罩时按行绘制圆角色块代替文字
 */
class MaskedTextView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    CustomerTextView(context, attr) {

    private val maskPaint = Paint().apply { color = Color.parseColor("#D4D5DB") }

    private var isDrawMaskingLayer = false

    private val cornerRadius by lazy { DimenUtils.getDp2px(4).toFloat() }

    override fun onDraw(canvas: Canvas) {

        // Without a Layout there are no line bounds to mask, so the text is drawn normally.
        val textLayout = layout ?: run {
            super.onDraw(canvas)
            return
        }

        if (isDrawMaskingLayer) {
            val lineNumber = textLayout.lineCount
            canvas.save()
            // Layout coordinates start at the text area, so shifting by the total padding puts
            // each block where its line would appear; save/restore keeps the shift from leaking.
            canvas.translate(totalPaddingLeft.toFloat(), totalPaddingTop.toFloat())
            //根据每一行的高度循环绘制灰色背景
            (0 until lineNumber).forEach {
                val left = textLayout.getLineLeft(it)
                val right = textLayout.getLineRight(it)
                val top = textLayout.getLineTop(it).toFloat()
                val bottom = textLayout.getLineBottom(it).toFloat()
                // Pushing the top down 4dp leaves a gap between blocks on adjacent lines. Left and
                // right follow each line's own text, so a short last line gets a short block.
                val arcTop = top + DimenUtils.getDp2px(4)
                val arcBottom = bottom
                canvas.drawRoundRect(left, arcTop, right, arcBottom, cornerRadius, cornerRadius, maskPaint)
            }
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }

    /**
     * 修改遮罩的背景色
     */
    fun setMaskColor(color: Int) {
        maskPaint.color = color
    }

    /**
     * 显示/隐藏遮罩
     */
    fun showMaskLayer(isShow: Boolean) {
        isDrawMaskingLayer = isShow
        invalidate()
    }


}
