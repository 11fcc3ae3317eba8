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
     * Minimum and maximum span width are the same value, so the item keeps a fixed width: 297 px
     * on a density-3.0 screen.
     */
    override val minSpanWidth by lazy { itemWidth }
    override val maxSpanWidth by lazy { itemWidth }

    override val previewViewPager: FlexibleFlagsView.ColumnType
        get() = FlexibleFlagsView.ColumnType.TWO_HALF_COMPACT

    override val isView9: Boolean
        get() = false
}
