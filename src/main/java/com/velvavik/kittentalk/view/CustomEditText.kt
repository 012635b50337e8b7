/*
 * An EditText that applies a numeric font weight, read from XML or set in code, while keeping the
 * current family and italic style. The weight is read once at construction and reapplied on the
 * next layout pass after the text changes. It is kept in mFontWeight, which fontWeight exposes,
 * with -1 meaning no weight was set.
 */
package com.velvavik.kittentalk.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.IntRange
import androidx.appcompat.widget.AppCompatEditText
import android.graphics.Typeface

open class CustomEditText @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attributeSet, defStyleAttr) {
    private var mNeedRestoreFontWeight = false
    private var mFontWeight: Int = FONT_WEIGHT_UNSPECIFIED

    val fontWeight: Int get() = mFontWeight
    companion object {
        private const val FONT_WEIGHT_UNSPECIFIED = -1
    }

    init {
        // The android: attribute is checked first and wins over the app attribute when both are
        // set. If neither is present, the weight stays unspecified and nothing is applied.
        val a = context.obtainStyledAttributes(attributeSet, com.velvavik.kittentalk.R.styleable.FontWeightTextView, 0, 0)
        if (a.hasValue(com.velvavik.kittentalk.R.styleable.FontWeightTextView_android_textFontWeight)) {
            mFontWeight = a.getInt(com.velvavik.kittentalk.R.styleable.FontWeightTextView_android_textFontWeight, FONT_WEIGHT_UNSPECIFIED)
        } else if (a.hasValue(com.velvavik.kittentalk.R.styleable.FontWeightTextView_textFontWeight)) {
            mFontWeight = a.getInt(com.velvavik.kittentalk.R.styleable.FontWeightTextView_textFontWeight, FONT_WEIGHT_UNSPECIFIED)
        }
        a.recycle()

        innerSetFontWeight()
    }

    private fun innerSetFontWeight() {
        if (mFontWeight == FONT_WEIGHT_UNSPECIFIED) {
            return
        }
        setFontWeight(mFontWeight)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // onTextChanged raises this flag. Clearing it after the weight is reapplied stops every
        // later layout from resetting the typeface again.
        if (mNeedRestoreFontWeight) {
            if (mFontWeight != FONT_WEIGHT_UNSPECIFIED) {
                setFontWeight(mFontWeight)
                mNeedRestoreFontWeight = false
            }
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        mNeedRestoreFontWeight = true
    }

    fun setFontWeight(@IntRange(from = 1, to = 1000) weight: Int) {
        mFontWeight = weight

        // Builds from the current typeface so the family and italic style carry over. A null
        // typeface counts as not italic.
        val newTypeface = Typeface.create(typeface, weight, typeface?.isItalic ?: false)
        newTypeface?.let {
            typeface = it
        }
    }
}
