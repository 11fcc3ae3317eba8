/*
 * Connects a ProductRenewalFourBinding to ProductViewHolder by returning the binding's image,
 * rated-container, 19-item and root views through overrides. Its presenter is an inner
 * SimpleProductItemView subclass. That subclass fixes the product image at 77 dp square, converted
 * with the system display density. For products that pass validateAdultProduct, it applies the
 * theme's tint to the product image.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import app.ui.binding.ProductRenewalFourBinding
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN01Theme
import kotlin.math.roundToInt
import product.display.ProductItem
import product.item.CartActionListener
import product.item.ProductViewHolder
import product.item.SimpleProductItemView

class PdBnN01ProductItemViewHolder(
    private val binding: ProductRenewalFourBinding,
    private val theme: PdBnN01Theme
) : ProductViewHolder(binding.root) {
    private val rootView = binding.root
    private val productImage = binding.productImageView
    private val ratedContainer = binding.rRatedContainer
    private val itemImage = binding.imgItem19
    private val alcoholImage = binding.imgAlcoholItem19
    /**
     * Built once during construction, so getPresenter returns the same instance on every call.
     */
    private val imageSizer = createImageSizer()

    val item19ImageView: ImageView?
        get() = itemImage

    override fun getPresenter(): CartActionListener = imageSizer

    override val ageLimitCoverView: View?
        get() = ratedContainer

    override val thumbnailImageView: ImageView?
        get() = productImage

    override var alcoholAdultOnlyImageView: ImageView? = alcoholImage

    override val rootLayoutView: View?
        get() = rootView

    private inner class ProductImageSizer(context: Context) : SimpleProductItemView(context, this@PdBnN01ProductItemViewHolder) {
        /** 이미지 폭 (px) */
        private val widthPx = (77.toFloat() * Resources.getSystem().displayMetrics.density).roundToInt()
        /** 이미지 높이 (px) */
        private val heightPx = (77.toFloat() * Resources.getSystem().displayMetrics.density).roundToInt()

        override fun getImageWidth(): Int {
            return widthPx
        }

        override fun getImageHeight(): Int {
            return heightPx
        }

        /**
         * Only adult products are tinted here; other products are left as they are.
         */
        override fun applyProduct(data: ProductItem) {
            if (data.validateAdultProduct()) {
                AdultImageUtils.applyThemeTint(binding.productImageView, theme)
            }
        }
    }

    /**
     * Each call creates a new presenter bound to this holder's context.
     */
    fun createImageSizer(): CartActionListener {
        return ProductImageSizer(itemView.context)
    }
}
