/*
 * Draws a row of rounded vertical bars (white unless the wlvColor attribute says otherwise)
 * centred on the view's midline. Their heights are re-randomized on every draw and scaled by the
 * latest decibel proportion. onMeasure records the size, setDbProportion stores the adjusted level
 * and requests a redraw, and onDraw lays bars from left to right until the next one would not fit.
 */
package com.velvavik.kittentalk.view.wave

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.util.DimenUtils
import com.velvavik.kittentalk.R
import kotlin.random.Random

@Deprecated(message = "WaveRendererView")
class WaveLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val paint =
        Paint().apply {
            isDither = true
            isAntiAlias = true
            color = Color.WHITE
        }

    private var minHeight = DimenUtils.getDp2px(8)
    private var itemWidth = DimenUtils.getDp2px(3)
    private var itemGap = DimenUtils.getDp2px(8)

    private var index = 0
    private var mWidth = 0
    private var mHeight = 0
    private var lineLeftX = 0f
    private val cornerRadius by lazy { DimenUtils.getDp2px(4).toFloat() }

    //当前分贝的比例
    private var currentDbProportion = 0f


    init {
        initAttr(attrs)
    }

    private fun initAttr(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.WaveLineView, 0, 0)
        paint.color = array.getColor(R.styleable.WaveLineView_wlvColor, Color.WHITE)
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        lineLeftX = 0f
        index = 0
        // Each step advances by itemGap + itemWidth. With 3 px bars, 8 px gaps and a 110 px width
        // it draws 10 bars, at x = 0, 11, … 99.
        while (lineLeftX + itemGap + itemWidth <= mWidth) {
            //高度计算，画布绘制区域高度 * 要展开的比例（0-1）
            val percentOfHeight = seedScale(Random.nextFloat())
            // Height runs from minHeight at zero level up to the full view height. For example,
            // minHeight 24, height 120, seed 0.5 and proportion 0.8 give 24 + 0.5*96*0.8 = 62.4,
            // so top is 28.8 and bottom is 91.2.
            val height = minHeight + percentOfHeight * (mHeight - minHeight) * currentDbProportion
            val top = (mHeight / 2f - height / 2)
            val bottom = top + height

            //绘制线条
            canvas.drawRoundRect(lineLeftX, top, lineLeftX + itemWidth, bottom, cornerRadius, cornerRadius, paint)
            lineLeftX += itemGap + itemWidth
            index++
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = MeasureSpec.getSize(widthMeasureSpec)
        mHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    /**
     * 随机值大于0.7则变为1，小于0.2则变成0
     */
    private fun seedScale(seed: Float): Float {
        // Pushes the random seed to the extremes: 0.8 becomes 1, 0.1 becomes 0, and 0.5 stays 0.5.
        // As a result, bars more often reach full scale or stay at minHeight.
        return when {
            seed > 0.7 -> 1f
            seed < 0.2 -> 0f
            else -> seed
        }
    }

    /**
     * 当前分贝值的比例
     */
    fun setDbProportion(db: Float) {
        // Levels at or below 0.35 are halved (0.3 gives 0.15), which flattens quiet input; higher
        // levels pass through unchanged.
        currentDbProportion = if (db <= 0.35f) db * 0.5f else db
        invalidate()
    }

}
