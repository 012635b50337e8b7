/*
 * Builds a row of equal-width text cells with a transparent, cursorless EditText stacked over
 * them, so taps and typing go to the EditText while the cells mirror its text one character each.
 * A text watcher copies the text into the cells and calls the listener; dispatchDraw draws an
 * underline beneath each cell after the children, and the two colour setters change the cell text
 * colour and the underline paint together.
 */
package com.velvavik.kittentalk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.velvavik.kittentalk.R

/**
 * Code input: vTextCount cells, each showing one typed digit over an underline. The typing goes
 * to an invisible EditText laid over the cells; the listener hears every change, with
 * isComplete true once all cells are filled.
 */
class VerificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read once from XML, default 6; it sets the cell count and the EditText's length limit.
     */
    private val textCount: Int
    private val textColor: Int
    private val lineColor: Int
    private val errorColor = Color.parseColor("#EC5454")
    private val cells = ArrayList<TextView>()
    private val cellLayout = LinearLayout(context)
    private val editText = EditText(context)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * 8 dp in pixels; each cell gets half of it on both sides, e.g. at density 2 the 16 px gap is
     * made of two 8 px margins.
     */
    private val cellGap = resources.displayMetrics.density * 8
    private var listener: ((text: String, isComplete: Boolean) -> Unit)? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.VerificationView, 0, 0)
        textCount = a.getInt(R.styleable.VerificationView_vTextCount, 6)
        textColor = a.getColor(R.styleable.VerificationView_vTextColor, Color.BLACK)
        lineColor = a.getColor(R.styleable.VerificationView_vLineColor, Color.parseColor("#CCCCCC"))
        val textSize = a.getDimension(R.styleable.VerificationView_vTextSize, resources.displayMetrics.scaledDensity * 24)
        a.recycle()

        setWillNotDraw(false)
        linePaint.strokeWidth = resources.displayMetrics.density * 1
        repeat(textCount) {
            val cell = TextView(context)
            cell.gravity = Gravity.CENTER
            cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            cells.add(cell)
            // Width 0 with weight 1 splits the row evenly among the cells.
            cellLayout.addView(cell, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply {
                marginStart = (cellGap / 2).toInt()
                marginEnd = (cellGap / 2).toInt()
            })
        }
        addView(cellLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        editText.background = null
        editText.setTextColor(Color.TRANSPARENT)
        editText.isCursorVisible = false
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        // Keeps the text no longer than the number of cells, so every character has a cell.
        editText.filters = arrayOf(InputFilter.LengthFilter(textCount))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                // Cells past the end of the text are blanked, which also clears them after a
                // deletion; e.g. text 12 fills cells 0 and 1 and empties the rest.
                cells.forEachIndexed { index, cell -> cell.text = text.getOrNull(index)?.toString() ?: "" }
                listener?.invoke(text, text.length == textCount)
            }
        })
        addView(editText, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Sets the initial colours; until then the line paint would draw in Paint's default black.
        setInputCodeNormal()
    }

    fun setListener(listener: (text: String, isComplete: Boolean) -> Unit) {
        this.listener = listener
    }

    /**
     * Turns the digits and their underlines red until setInputCodeNormal.
     */
    fun setInputCodeError() = applyColors(errorColor, errorColor)

    fun setInputCodeNormal() = applyColors(textColor, lineColor)

    private fun applyColors(digitColor: Int, underlineColor: Int) {
        cells.forEach { it.setTextColor(digitColor) }
        linePaint.color = underlineColor
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Moving up by half the stroke keeps the whole line inside the view's bottom edge.
        val y = height - linePaint.strokeWidth / 2
        // Cell bounds are relative to cellLayout, so its own left is added.
        val x = cellLayout.left.toFloat()
        cells.forEach { canvas.drawLine(x + it.left, y, x + it.right, y, linePaint) }
    }
}
