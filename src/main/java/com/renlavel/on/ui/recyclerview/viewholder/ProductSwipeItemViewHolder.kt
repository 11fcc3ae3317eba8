/*
 * A swipe-list product row that hands its views to BaseProductItemViewHolder through getter
 * overrides. Each getter returns a view read from the binding once, at construction. The cart
 * presenter is built lazily on the first getCartPresenter call, as a SwipeItemDecorator made from
 * the same binding, view type, optional entity and this holder, and later calls return that same
 * instance. The view type and entity are used only to build that decorator.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renlavel.on.ui.ProductUnitFlagView
import com.renlavel.on.ui.decorator.BaseProductItemViewHolder
import com.renlavel.on.ui.widget.CharWrapTextView
import databinding.ProductSwipeItemBinding
import product.CartHelper

/**
 * The binding's root becomes itemView. The entity defaults to null when the caller has no swipe
 * data.
 */
class ProductSwipeItemViewHolder(
    private val binding: ProductSwipeItemBinding,
    private val productViewType: Int,
    private val entity: ProductSwipeData? = null
) : BaseProductItemViewHolder(binding.root) {

    /**
     * Kotlin's default lazy is synchronized. If getCartPresenter is never called, the decorator is
     * never built.
     */
    private val lazyPriceHelper = lazy { createPriceHelper() }

    private val root: View = binding.root
    private val contentTypeIcon: ImageView = binding.contentTypeIcon
    private val productImage: ImageView = binding.productImageView
    /**
     * These two views come from a nested included binding: its root and its title.
     */
    private val saleWaitContainer: View = binding.productSaleWaitContainer.root
    private val saleWaitTitle: TextView = binding.productSaleWaitContainer.titleTextView
    private val ratedContainer: View = binding.rRatedContainer
    private val image19: ImageView = binding.imgItem19
    private val alcoholItem19Image: ImageView = binding.imgAlcoholItem19
    /**
     * This field is declared nullable, and getDescText returns it unchanged.
     */
    private val descText: TextView? = binding.descTextView
    private val salesFlagContainer: ProductUnitFlagView = binding.salesFlagContainer
    private val productTitle: CharWrapTextView = binding.productTitleTextView
    private val originPriceText: TextView = binding.originPriceTextView
    private val originPriceUnitWon: TextView = binding.originPriceUnitWon
    private val originPriceDimLine: View = binding.originPriceDimLineView
    private val originPriceContainer: View = binding.originPriceContainer
    private val discountPercentText: TextView = binding.discountPercentTextView
    private val discountPriceText: TextView = binding.discountPriceTextView
    private val discountPriceUnitWon: TextView = binding.discountPriceUnitWon
    private val rentalPriceLabel: View = binding.rentalPriceLabelView
    private val reviewGroup: View = binding.groupReview
    private val reviewScoreText: TextView = binding.reviewScoreTextView
    private val reviewCountText2: TextView = binding.reviewCountTextView
    private val extraFlagContainer: ProductUnitFlagView = binding.extraFlagContainer
    private val purchaseDateText: TextView = binding.tvPurchaseDate

    override fun getHiddenPriceText(): TextView? {
        return purchaseDateText
    }

    override fun getDescText(): TextView? {
        return descText
    }

    override fun getCartButtonView(): View? {
        return originPriceContainer
    }

    override fun getActionView(): View? {
        return rentalPriceLabel
    }

    override fun getBadgeImage(): ImageView? {
        return alcoholItem19Image
    }

    override fun getLockImage(): ImageView? {
        return image19
    }

    override fun getSaleTitleText(): TextView? {
        return saleWaitTitle
    }

    override fun getWishView(): View? {
        return saleWaitContainer
    }

    override fun getFlagView(): ProductUnitFlagView? {
        return extraFlagContainer
    }

    override fun getSecondUnitFlagView(): ProductUnitFlagView? {
        return salesFlagContainer
    }

    override fun getReviewBarView(): View? {
        return originPriceDimLine
    }

    override fun getBottomView(): View? {
        return reviewGroup
    }

    override fun getPlayIconImage(): ImageView? {
        return contentTypeIcon
    }

    override fun getMainImage(): ImageView? {
        return productImage
    }

    override fun getPriceTextView(): TextView? {
        return discountPriceUnitWon
    }

    override fun getCartContainer(): View? {
        return ratedContainer
    }

    /**
     * The first call builds the decorator, and every call after that returns the same object.
     */
    override fun getCartPresenter(): CartHelper? {
        return lazyPriceHelper.value
    }

    /**
     * The same view that was passed to the base class as itemView.
     */
    override fun getRootView(): View? {
        return root
    }

    override fun getBrandText(): TextView? {
        return reviewScoreText
    }

    override fun getTitleText(): CharWrapTextView? {
        return productTitle
    }

    override fun getCountText(): TextView? {
        return discountPercentText
    }

    override fun getBrandNameText(): TextView? {
        return originPriceText
    }

    override fun getRatingScoreText(): TextView? {
        return originPriceUnitWon
    }

    override fun getSubText(): TextView? {
        return discountPriceText
    }

    override fun getPriceText(): TextView? {
        return reviewCountText2
    }

    private fun createPriceHelper(): CartHelper {
        // Passes the same binding object the holder reads its views from, so the decorator and the
        // holder act on the same views.
        return SwipeItemDecorator(binding, productViewType, entity, this@ProductSwipeItemViewHolder)
    }
}
