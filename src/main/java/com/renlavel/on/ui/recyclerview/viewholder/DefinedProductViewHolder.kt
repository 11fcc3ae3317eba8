/*
 * Shows a product item with fixed settings. Binding goes through the base class, and the alcohol
 * check reads the item's own flag. There is no extra option, and flags use the compact two-half
 * column layout. The image width and height each come from one lazily computed size of 128 dp in
 * pixels, so the image is square. Each holder computes that size once.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import com.renlavel.on.ui.FlexibleFlagsView
import product.display.ProductItem
import product.item.AbstractProductItemView
import product.item.ProductItemViews
import app.ui.binding.ProductItemBinding7

class DefinedProductViewHolder(
    private val binding: ProductItemBinding7,
    definedProductItemView: ProductItemViews
) : AbstractProductItemView(binding.root.context, definedProductItemView) {

    /**
     * DefaultImageSize is a Function0<Int>, so its shared instance serves as the lazy initializer:
     * the size is computed on the first read and then cached for this holder.
     */
    private val defaultImageSize: Lazy<Int> = lazy(DefaultImageSize.DEFAULT)

    override fun bindData(data: ProductItem) {
        bindDataBase(data)
    }

    override fun matchesAlcohol(data: ProductItem) = data.isAlcoholCategory

    override fun hasExtraOption(): Boolean {
        return false
    }

    override fun flagsColumnType(): FlexibleFlagsView.ColumnType {
        return FlexibleFlagsView.ColumnType.TWO_HALF_COMPACT
    }

    private fun getDefaultSize(): Int {
        return defaultImageSize.value
    }

    /**
     * Width and height both read the same cached size, so they can never differ.
     */
    private val imageWidth: Lazy<Int> = lazy {
        getDefaultSize()
    }

    private val imageHeight: Lazy<Int> = lazy {
        getDefaultSize()
    }

    override fun getWidthUnits(): Int {
        return imageWidth.value
    }

    override fun getHeightUnits(): Int {
        return imageHeight.value
    }

    /**
     * The private constructor leaves DEFAULT as the only instance.
     */
    private class DefaultImageSize private constructor() : Function0<Int> {

        companion object {

            val DEFAULT = DefaultImageSize()
        }

        /**
         * The system display density is used, not the view's context, and toInt truncates. For
         * example, density 2.0 gives 256 and density 2.625 gives 336.
         */
        private val imageBaseSize: Int
            get() = (128 * Resources.getSystem().displayMetrics.density).toInt()

        override fun invoke(): Int {
            return imageBaseSize
        }
    }
}
