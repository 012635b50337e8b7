/*
 * Builds the text view and, during construction, reads a font weight from its XML attributes,
 * preferring android:textFontWeight over the plain textFontWeight, then applies it through
 * setFontWeight, which rebuilds the current typeface at that weight.
 */
package com.velvavik.kittentalk.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.IntRange
import androidx.appcompat.widget.AppCompatTextView
import android.graphics.Typeface

/**
 * The TextView twin of CustomEditText: reads the FontWeightTextView weight from XML and applies it.
 */
open class CustomerTextView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    init {
        val a = context.obtainStyledAttributes(attributeSet, com.velvavik.kittentalk.R.styleable.FontWeightTextView, 0, 0)
        // The platform attribute wins when present; when neither is set, the fallback read gives
        // -1 and the typeface is left as it is.
        val weight = if (a.hasValue(com.velvavik.kittentalk.R.styleable.FontWeightTextView_android_textFontWeight)) {
            a.getInt(com.velvavik.kittentalk.R.styleable.FontWeightTextView_android_textFontWeight, -1)
        } else {
            a.getInt(com.velvavik.kittentalk.R.styleable.FontWeightTextView_textFontWeight, -1)
        }
        a.recycle()
        if (weight != -1) setFontWeight(weight)
    }

    fun setFontWeight(@IntRange(from = 1, to = 1000) weight: Int) {
        // Keeps the current italic style.
        typeface = Typeface.create(typeface, weight, typeface?.isItalic ?: false)
    }
}
