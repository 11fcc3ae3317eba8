/*
 * Displays one product row: setData keeps a ProductInfo taken from a ProductSampleItem, and
 * bindView pushes its image, name, prices and ratings into the VhProductListItemBinding views.
 * Subclasses supply the binding, either by inflating it in init or through setView. Binding is
 * skipped until it exists, so data set earlier stays in item and appears only when bindView is
 * called again. The original-price and rating rows start hidden and are shown only when their text
 * differs from a zero placeholder.
 */
package com.renlavel.on.ui

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.core.model.ProductInfo
import com.renlavel.on.core.model.ProductSampleItem
import com.renlavel.on.databinding.VhProductListItemBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

open class ProductListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    lateinit var viewBinding: VhProductListItemBinding

    open fun isViewInflated() = ::viewBinding.isInitialized

    var item: ProductInfo? = null

    fun setData(data: ProductSampleItem) {
        // Items whose productItem is not a ProductInfo are ignored, leaving the previous item and
        // views unchanged.
        if (data.productItem !is ProductInfo) {
            return
        }
        item = data.productItem
        bindView()
    }

    /**
     * Does nothing here; subclasses that receive an already inflated binding override it to store
     * that binding.
     */
    open fun setView(view: VhProductListItemBinding) {
    }

    fun bindView() {
        if (!isViewInflated()) return
        val data = item ?: return

        data.run {
            setItemImage(data.imageUrl)
            setProductName(data.titleText)
            setProductPrice(data.priceText, data.originPriceText)
            setRatingAvg(data.ratingAvg)
            setRatingCnt(data.ratingCnt)
        }
    }

    private fun setItemImage(imageUrl: String?) {
        // The corner radius comes from the roundedImage_15 dimension, converted to pixels for the
        // screen density.
        val radiusPixel = context.resources.getDimensionPixelSize(R.dimen.roundedImage_15)
        GlideApp.with(this)
            .load(imageUrl)
            .transform(RoundedCorners(radiusPixel)) // 둥근 이미지
            .into(viewBinding.ivItem)
    }

    private fun setProductName(text: String?) {
        viewBinding.tvItemName.text = text
    }

    private fun setProductPrice(salePrice: String?, originPrice: String?) {
        viewBinding.tvItemPrice.text = salePrice
        // Visibility is reset on every call so that a reused view does not keep the previous
        // product's state.
        viewBinding.tvItemOriginPrice.visibility = View.GONE

        if (originPrice != "0원") { // 할인가가 있을때만
            viewBinding.tvItemOriginPrice.visibility = View.VISIBLE
            viewBinding.tvItemOriginPrice.apply {
                text = originPrice
                // Strike-through is added to the existing paint flags.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
    }

    private fun setRatingAvg(ratingAvg: String?) {
        viewBinding.llRatingAvgContainer.visibility = View.GONE

        if (ratingAvg != "0.0") {
            viewBinding.llRatingAvgContainer.visibility = View.VISIBLE
            viewBinding.tvRatingAvg.text = ratingAvg
        }
    }

    private fun setRatingCnt(ratingCnt: String?) {
        viewBinding.llRatingCntContainer.visibility = View.GONE

        if (ratingCnt != "0") {
            viewBinding.llRatingCntContainer.visibility = View.VISIBLE
            viewBinding.tvRatingCnt.text = ratingCnt
        }
    }
}
