/*
 * Replaces a text range with its own drawing: either the text plus a dashed underline at the line
 * bottom, or the text plus a filled block over the characters maskStart..maskEnd. Setters choose
 * whether masked text is layered above the block and set an optional text tint used in both modes.
 * getSize reports the plain text width.
 */
package com.velvavik.kittentalk.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.text.style.ReplacementSpan
import app.util.DimenUtils

/**
 * @description: 自定义 span 虚线下划线
 * 或在 maskStart..maskEnd 区间绘制蒙版层
 */
class CustomUnderlineSpan(
    private var isDrawMaskingLayer: Boolean = false,
    private var maskStart: Int = 0,
    private var maskEnd: Int = 0,
    private val underlineColor: Int = Color.parseColor("#26000000")
) :
    ReplacementSpan() {

    private val underlineStrokeWidth = DimenUtils.getDp2px(1).toFloat()

    private val dashPathEffect = DashPathEffect(
        floatArrayOf(
            DimenUtils.getDp2px(3).toFloat(),
            DimenUtils.getDp2px(3).toFloat()
        ), 0f
    )
    private val maskingLayerPaint by lazy {
        Paint().apply {
            color = Color.parseColor("#EBEBEB")
            style = Paint.Style.FILL
        }
    }
    private var isDrawTextOnMaskingLayer:Boolean = false

    fun isDrawTextOnMaskingLayer() = isDrawTextOnMaskingLayer

    private var wordMatchColor: Int? = null

    override fun draw(
        canvas: Canvas, text: CharSequence,
        start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int,
        paint: Paint
    ) {
        val previousColor = paint.color
        val previousStrokeWidth = paint.strokeWidth

        wordMatchColor?.let { paint.color = it }
        if (isDrawMaskingLayer) {
            // Draw order decides visibility: text drawn before the block is hidden under it, and
            // text drawn after the block shows on top of it.
            if (!isDrawTextOnMaskingLayer) canvas.drawText(text, start, end, x, y.toFloat(), paint)
            val wholeText = text.subSequence(start, end).toString()
            // Mask offsets are relative to the span start. For span text hello with maskStart 1
            // and maskEnd 3, the block covers el. A maskEnd past the end is cut to the text
            // length.
            val maskLeft = x + paint.measureText(wholeText, 0, maskStart)
            val maskRight = maskLeft + paint.measureText(wholeText, maskStart, if (maskEnd > wholeText.length) wholeText.length else maskEnd)

            // The block extends 2dp left and 1dp right of the measured range, and runs from 4dp
            // below the line top down to the line bottom.
            canvas.drawRect(maskLeft- DimenUtils.getDp2px(2)  , top.toFloat() + DimenUtils.getDp2px(4), maskRight +  DimenUtils.getDp2px(1), bottom.toFloat(), maskingLayerPaint)
            if (isDrawTextOnMaskingLayer) canvas.drawText(text, start, end, x, y.toFloat(), paint)
        } else {
            canvas.drawText(text, start, end, x, y.toFloat(), paint)
            val adjustBottom = bottom.toFloat()
            paint.color = underlineColor
            paint.strokeWidth = underlineStrokeWidth
            val strokeWidth = paint.measureText(text, start, end)
            paint.pathEffect = dashPathEffect
            canvas.drawLine(x, adjustBottom, x + strokeWidth, adjustBottom, paint)
            paint.pathEffect = null
        }

        // The paint passed in is the layout's own, so its color and stroke width are put back
        // after drawing.
        paint.color = previousColor
        paint.strokeWidth = previousStrokeWidth
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence, start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        return paint.measureText(text, start, end).toInt()
    }

    fun resetSpanParams() {
        isDrawTextOnMaskingLayer = false
        wordMatchColor = null
    }

    fun setIsDrawTextOnMaskingLayer(isDraw: Boolean) {
        isDrawTextOnMaskingLayer = isDraw
    }

    fun setWordMatchColor(color: Int?) {
        wordMatchColor = color
    }
}
