/*
 * A span that puts a given Typeface on the TextPaint for both drawing and measuring, so text is
 * measured in the same font it is drawn in.
 */
package product.item

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(val typeface: Typeface) : MetricAffectingSpan() {

    fun applyTypeface(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateDrawState(tp: TextPaint) {
        applyTypeface(tp)
    }

    override fun updateMeasureState(tp: TextPaint) {
        applyTypeface(tp)
    }
}
