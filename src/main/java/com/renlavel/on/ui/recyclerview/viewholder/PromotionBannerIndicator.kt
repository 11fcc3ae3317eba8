package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.renlavel.R
import kotlin.math.roundToInt

/**
 * The page dots under the promotion banner list: one 6dp dot per page, 8dp apart, the selected
 * page's dot drawn bright and the others dim.
 */
class PromotionBannerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    /** Rebuilds the dots for count pages with the dot at selectedPosition highlighted. */
    fun initIndicator(count: Int, selectedPosition: Int) {
        removeAllViews()
        val density = resources.displayMetrics.density
        val size = (6 * density).roundToInt()
        val gap = (8 * density).roundToInt()
        for (i in 0 until count) {
            addView(ImageView(context), LayoutParams(size, size).apply {
                if (i < count - 1) marginEnd = gap
            })
        }
        setSelectedPosition(selectedPosition)
    }

    /** Highlights the dot at position; a position outside the dots leaves them all dim. */
    fun setSelectedPosition(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).setBackgroundResource(
                if (i == position) R.drawable.dot_white1_6dp else R.drawable.dot_white1_op_40_6dp
            )
        }
    }
}
