/*
 * Stand-in for ShadowLayout (com.lihang), not served on Maven Central (JitPack only): a plain
 * FrameLayout that lays out its children; it draws no shadow, and shows a solid white placeholder
 * background when its layout gives it none.
 */
package com.lihang;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
    }
}
