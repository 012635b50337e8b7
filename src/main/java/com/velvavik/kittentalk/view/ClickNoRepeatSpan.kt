/*
 * A clickable text span, drawn in the given color with no underline, that runs its callback only
 * when at least 300ms have passed since the previous tap.
 */
package com.velvavik.kittentalk.view

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * @description: 防止重复点击的 ClickableSpan，无下划线
 */
class ClickNoRepeatSpan(
    private val color: Int = Color.WHITE,
    private val onRepeatClick: () -> Unit,
) : ClickableSpan(){

    /**
     * 防止多次点击
     */
    private var triggerLastTime: Long = 0
    private fun clickEnable(v: View): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val flag = (currentTimeMillis - triggerLastTime >= 300)
        // This is updated even on suppressed taps, so after a tap that fires, taps 200ms and 450ms
        // later are both dropped.
        triggerLastTime = currentTimeMillis
        return flag
    }

    override fun onClick(view: View) {
        if (clickEnable(view)) {
            onRepeatClick()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = color
        ds.linkColor = Color.WHITE
    }
}
