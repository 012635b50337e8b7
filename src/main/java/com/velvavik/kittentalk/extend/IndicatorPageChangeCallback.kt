/*
 * Relays every ViewPager2 scroll-state, scroll-offset and page-selection event unchanged to a
 * MagicIndicator, so the indicator tracks paging without its own pager binding.
 */
package com.velvavik.kittentalk.extend

import androidx.viewpager2.widget.ViewPager2

import net.lucode.hackware.magicindicator.MagicIndicator

// Forwards ViewPager2 page events to the bound MagicIndicator.
class IndicatorPageChangeCallback : ViewPager2.OnPageChangeCallback() {
    /**
     * Must be assigned before registering this callback, or the first page event throws
     * UninitializedPropertyAccessException.
     */
    lateinit var indicator : MagicIndicator
    override fun onPageScrollStateChanged(state: Int) {
        indicator.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        indicator.onPageSelected(position)
    }

}
