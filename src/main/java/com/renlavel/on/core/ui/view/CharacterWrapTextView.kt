/*
 * Draws its own text, split into lines by how many characters fit the width rather than at word
 * boundaries. measureWrappedHeight fills the lines list using paint.breakText, and onMeasure,
 * onSizeChanged and onTextChanged rerun it, so onDraw paints the latest stored lines, one per
 * lineHeight. When maxLines cuts text off, the last line is trimmed and given "..." on the side
 * set by ellipsize. onDraw never calls super, so TextView's own text drawing does not happen.
 */
package com.renlavel.on.core.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.renlavel.R

open class CharacterWrapTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Subclasses return true to make onDraw cut moreString's length off each line and draw
     * moreString at the right edge in grey.
     */
    open fun getIsMoreText(): Boolean {
        return false
    }

    enum class EllipsizePosition { START, END, NONE }

    /**
     * MIDDLE, MARQUEE and null all fall to NONE, so they draw no ellipsis.
     */
    private val ellipsizedProperty: EllipsizePosition get() = when (ellipsize) {
        TextUtils.TruncateAt.START -> EllipsizePosition.START
        TextUtils.TruncateAt.END -> EllipsizePosition.END
        else -> EllipsizePosition.NONE
    }

    // Runs before the properties below are initialised, so moreTextPaint is still null here
    init {
        resetPaints()
    }

    private var lineCount: Int = 0
    /**
     * Characters removed from a truncated last line before "..." is added.
     */
    private var ellipsisOffset: Int = 1
    private var truncated: Boolean = true
    /**
     * Rebuilt from empty by each measurement with positive width, and drawn in order by onDraw.
     */
    private val lines: MutableList<String> = mutableListOf()
    private val moreTextPaint: Paint = Paint()
    val moreString: String by lazy { context.getString(R.string.more_view_text) }

    /**
     * Only redraws; the stored lines are not remeasured.
     */
    private fun setEllipsizeOffsetMode(ellipsizeOffsetMode: Int) {
        ellipsisOffset = ellipsizeOffsetMode
        postInvalidate()
    }

    /**
     * With offset 1, "abcdef" becomes "abcde...".
     */
    open fun ellipsizeText(text: String): String {
        return text.substring(0, text.length-ellipsisOffset) + "..."
    }

    /**
     * Returns the padding plus the given height, adding lineHeight per line only when height is 0.
     * Example: width 300 with 10 px padding on each side leaves 280 px per line. Width below 1
     * returns before lines is touched.
     */
    fun measureWrappedHeight(text: String, width: Int, height: Int): Int {
        lineCount = 0
        var measuredWrappedHeight = paddingTop + height + paddingBottom
        if (width < 1) {
            return measuredWrappedHeight
        }
        val availableWidth = width - paddingLeft - paddingRight
        lines.clear()
        var currentText = text
        while (true) {
            val textLength = paint.breakText(
                currentText,
                true,
                availableWidth.toFloat(),
                null
            )
            if (textLength > 0) {
                lines += currentText.substring(0, textLength)
                ++lineCount
                currentText = currentText.substring(textLength)
                if (height == 0) {
                    measuredWrappedHeight += lineHeight
                }
            }
            // A maxLines of -1 skips the limit check.
            if (maxLines != -1) {
                if (lineCount == maxLines) {
                    // truncated is written only here, when the limit is reached; it is set when text remains.
                    truncated = !TextUtils.isEmpty(currentText)
                    break
                }
            }
            // A breakText result of 0, from an empty remainder or no character fitting, ends the
            // loop after the limit check.
            if (textLength <= 0) {
                break
            }
        }
        return measuredWrappedHeight
    }

    /**
     * Called before each remeasure so both paints track the view's current text size;
     * moreTextPaint always gets the same fixed grey.
     */
    fun resetPaints() {
        paint?.apply {
            textColors?.defaultColor?.let { color = it }
            textSize = this@CharacterWrapTextView.textSize
        }
        moreTextPaint?.apply {
            textColors?.let { color = Color.parseColor("#999999") }
            textSize = this@CharacterWrapTextView.textSize
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()

        // The shift raises text by half the font descent, and a single line is moved back down 2
        // px.
        val correctionOffset = if (lines.size == 1) { 2 } else { 0 }
        canvas.translate(0.0f, -paint.descent() / 2f + correctionOffset)
        var baseLineY = paddingTop + lineHeight
        // A last line shorter than a third of the first line keeps no ellipsis: a first line of 30
        // characters sets the threshold at 10.
        val topEllipsizeSize: Int = if (lines.isNotEmpty()) {
            lines[0].length / 3
        } else {
            0
        }
        lines.forEachIndexed { index, line ->
            val finalLine = if (index == lines.size - 1
                && index == maxLines - 1
                && truncated
                && line.length >= topEllipsizeSize)
            {
                when (ellipsizedProperty) {
                    EllipsizePosition.END -> ellipsizeText(line)
                    EllipsizePosition.START ->
                        "..." + line.substring(0, line.length - ellipsisOffset)
                    EllipsizePosition.NONE -> line
                }

            } else {
                line
            }

            if (getIsMoreText()) {
                val removedLine = finalLine.substring(0, finalLine.length - moreString.length)
                canvas.drawText(removedLine, paddingLeft.toFloat(), baseLineY.toFloat(), paint)
                val bounds = Rect().apply {
                    moreTextPaint.getTextBounds(moreString, 0, moreString.length, this)
                }

                // x is measuredWidth minus the text bounds' width and left offset, putting
                // moreString's right edge at the view's edge.
                canvas.drawText(moreString, measuredWidth.toFloat() - bounds.width() - bounds.left, baseLineY.toFloat(), moreTextPaint)
            } else {
                canvas.drawText(finalLine, paddingLeft.toFloat(), baseLineY.toFloat(), paint)
            }
            baseLineY += lineHeight
        }
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width is the spec size in every measure mode.
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Height comes from super's measurement without padding, so lines add height only when
        // super measured no content height.
        val heightSize = measuredHeight - paddingTop - paddingBottom
        val measuredHeight = measureWrappedHeight(text.toString(), widthSize, heightSize)
        setMeasuredDimension(widthSize, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // A change in height alone keeps the current lines.
        if (w == oldw) {
            return
        }
        resetPaints()
        measureWrappedHeight(text.toString(), w, h)
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        resetPaints()
        // Before first layout the width is 0, so lines is left unchanged.
        measureWrappedHeight(text.toString(), width, height)
    }
}
