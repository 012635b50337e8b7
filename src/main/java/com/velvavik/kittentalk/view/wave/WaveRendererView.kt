/*
 * Draws the same randomized rounded-bar wave as WaveLineView, but through RenderView's onRender
 * callback rather than View.onDraw. setDbProportion stores the level and starts the animation if
 * it is not already running. Each onRender call then has its background cleared through
 * doDrawBackground, takes its size from the canvas and draws a fresh row of bars with new random
 * heights.
 */
package com.velvavik.kittentalk.view.wave

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.util.AttributeSet
import app.util.DimenUtils
import com.velvavik.kittentalk.R
import kotlin.random.Random

/**
 * Description: 基于RenderView绘制的波形线条
 */
class WaveRendererView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RenderView(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    private var mWidth = 0
    private var mHeight = 0
    private var lineLeftX = 0f

    private val cornerRadius = DimenUtils.getDp2px(4).toFloat()

    //当前分贝的比例
    private var currentDbProportion = 0f
    private var itemWidth = DimenUtils.getDp2px(3)
    private var itemGap = DimenUtils.getDp2px(8)
    private var minHeight = DimenUtils.getDp2px(8)

    init {
        //同样使用公共的布局属性
        setZOrderOnTop(true)
        // Placing the surface on top with a translucent format lets whatever lies behind it show
        // through the cleared areas.
        holder?.setFormat(PixelFormat.TRANSLUCENT)
        val array = context.obtainStyledAttributes(attrs, R.styleable.WaveLineView, 0, 0)
        paint.color = array.getColor(R.styleable.WaveLineView_wlvColor, Color.WHITE)
        array.recycle()
    }

    override fun doDrawBackground(canvas: Canvas?) {
        // CLEAR mode erases the previous frame's bars instead of painting over them.
        canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
    }

    override fun onRender(canvas: Canvas?, millisPassed: Long) {
        lineLeftX = 0f
        // Size is read from the canvas on every frame; a null canvas gives width 0, so no bar is
        // drawn.
        mWidth = canvas?.width ?: 0
        mHeight = canvas?.height ?: 0

        while (lineLeftX + itemGap + itemWidth <= mWidth) {
            //高度计算，画布绘制区域高度 * 要展开的比例（0-1）
            val percentOfHeight = seedScale(Random.nextFloat())
            val height = minHeight + percentOfHeight * (mHeight - minHeight) * currentDbProportion
            val top = (mHeight / 2f - height / 2)
            val bottom = top + height

            //绘制线条
            canvas?.drawRoundRect(lineLeftX, top, lineLeftX + itemWidth, bottom, cornerRadius, cornerRadius, paint)
            lineLeftX += itemGap + itemWidth
        }

    }

    /**
     * 随机值大于0.7则变为1，小于0.2则变成0
     */
    private fun seedScale(seed: Float): Float {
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
        // Here the halving threshold is 0.15, so 0.1 becomes 0.05 while 0.2 stays 0.2. Once the
        // animation is running, later calls only update the value that the next onRender reads.
        currentDbProportion = if (db <= 0.15f) db * 0.5f else db

        if (!isRunning()) startAnim()

    }

}
