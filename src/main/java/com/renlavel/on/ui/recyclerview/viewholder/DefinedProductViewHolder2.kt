package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import app.ui.binding.ProductSwipeItemBinding
import com.renlavel.on.ui.FlexibleFlagsView
import product.item.AbstractProductItemView
import product.item.ProductItemViews

class DefinedProductViewHolder2(
    val binding: ProductSwipeItemBinding,
    definedProductItemView: ProductItemViews
) : AbstractProductItemView(binding.root.context, definedProductItemView) {
    // 99dp in pixels
    private val itemWidth: Int by lazy { (99 * Resources.getSystem().displayMetrics.density).toInt() }
    /**
     * Image width and height are the same value, so the image keeps a fixed square size: 297 px
     * on a density-3.0 screen.
     */
    override val widthUnits by lazy { itemWidth }
    override val heightUnits by lazy { itemWidth }

    override fun getFlagsLayoutType(): FlexibleFlagsView.ColumnType = FlexibleFlagsView.ColumnType.TWO_HALF_COMPACT

    val isView9: Boolean
        get() = false
}
