/*
 * Caps a RecyclerView's measured height at maxHeight and turns off its nested scrolling.
 */
package com.renlavel.on.product.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class ProductRecyclerViewInSlideUpLayer(context: Context, attr: AttributeSet) : RecyclerView(context, attr) {


    init {
        isNestedScrollingEnabled = false
    }

    /**
     * -1 means no cap; only a changed value triggers a new layout.
     */
    var maxHeight: Int = -1
        set(maxHeight) {
            if (field != maxHeight) {
                field = maxHeight
                requestLayout()
            }
        }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val hMode = MeasureSpec.getMode(heightSpec)
        val hSize = MeasureSpec.getSize(heightSpec)
        val mHeight = maxHeight
        var hSpec = heightSpec
        // Example with maxHeight 600: EXACTLY 1000 and UNSPECIFIED both become AT_MOST 600, while
        // AT_MOST 400 is left unchanged.
        if (mHeight >= 0 && (hMode == MeasureSpec.UNSPECIFIED || hSize > mHeight)) {
            hSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthSpec, hSpec)
    }
}
