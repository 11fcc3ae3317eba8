/*
 * Sets a sold-out product item view's image to a 144dp square and picks the two-half single-line
 * flag layout. Both sizes are computed lazily, on first request, from the system display density.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import com.renlavel.on.ui.FlexibleFlagsView
import kotlin.math.roundToInt
import product.display.ProductItem
import product.item.ProductItemViews
import product.item.SoldOutProductItemView

class DefinedProductItemViewHolder(context: Context, definedProductItemView: ProductItemViews) : SoldOutProductItemView(context, definedProductItemView) {

    /**
     * Both specs are 144dp, which is 432px at density 3 after rounding, so either getter returns
     * the same value whichever spec it reads.
     */
    private val widthSpec: Int by lazy {
        (144 * Resources.getSystem().displayMetrics.density).roundToInt()
    }
    private val heightSpec: Int by lazy {
        (144 * Resources.getSystem().displayMetrics.density).roundToInt()
    }

    override fun getImageWidth(): Int {
        return heightSpec
    }

    override fun getImageHeight(): Int {
        return widthSpec
    }

    override fun getFlagsLayoutType(): FlexibleFlagsView.ColumnType {
        return FlexibleFlagsView.ColumnType.TWO_HALF_SINGLELINE
    }

    fun bindData(data: ProductItem, showOption: Boolean): Boolean {
        return true
    }
}
