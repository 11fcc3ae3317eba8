/*
 * Maps each view of ProductMainHalfItemBinding onto a nullable slot of AbstractProductView,
 * passing the root's context and the lifecycle owner to the base constructor. Slots declared var
 * can be reassigned after construction, while val slots stay fixed to the bound view. The cart
 * action presenter is built on the first getPresenter call, and the same instance is returned
 * after that.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.renlavel.on.ui.ProductUnitFlagView
import com.renlavel.on.ui.widget.CharWrapTextView
import app.ui.binding.ProductMainHalfItemBinding
import product.item.AbstractProductView
import product.item.CartActionListener

/**
 * Hands the views of ProductMainHalfItemBinding to the slots AbstractProductView declares, so the base
 * class can fill them in without knowing this layout.
 */
class ProductItemViewHolder(
    val binding: ProductMainHalfItemBinding,
    lifecycleOwner: LifecycleOwner
) : AbstractProductView(binding.root.context, lifecycleOwner) {
    override val charWrapTextView: CharWrapTextView? = binding.productTitleTextView

    override val discountRateTextView: TextView? = binding.discountPercentTextView

    override val promotionCommentTextView: TextView? = binding.cardBenefitTextView

    /**
     * General and alcohol adult-only marks use separate slots backed by separate views;
     * alcoholAdultOnlyImageView is mapped further down.
     */
    override val adultOnlyImageView: ImageView? = binding.imgItem19

    override var lastPurchaseDateTextView: TextView? = binding.tvPurchaseDate

    override var reactionMessageTextView: TextView? = binding.reactionTextView

    override var originalPriceGroupView: View? = binding.originPriceContainer

    override val rentalPriceTagView: View? = binding.rentalPriceLabelView

    override var extraFlagRowView: ProductUnitFlagView? = binding.extraFlagContainer

    override var originalPriceStrikeLineView: View? = binding.originPriceDimLineView

    /**
     * The age-limit cover is a container view rather than an image, so it is typed as View.
     */
    override val ageLimitCoverView: View? = binding.rRatedContainer

    override val reviewTotalCountTextView: TextView? = binding.reviewCountTextView

    override val emblemImageView: ImageView? = binding.emblemImage

    override var originalPriceTextView: TextView? = binding.originPriceTextView

    override val salePriceTextView: TextView? = binding.discountPriceTextView

    /**
     * The sale-wait title views come from the nested productSaleWait layout, not the root binding.
     */
    override val saleWaitTitleTextView: TextView? = binding.productSaleWait.titleTextView

    override val saleWaitLayerView: View? = binding.productSaleWait.root

    override var originalPriceUnitTextView: TextView? = binding.originPriceUnitWon

    override var reviewRowView: View? = binding.reviewContainer

    override var videoIconImageView: ImageView? = binding.contentTypeIcon

    override val thumbnailImageView: ImageView? = binding.productImageView

    override var salePriceUnitTextView: TextView? = binding.discountPriceUnitWon

    override val consultingLabelTextView: TextView? = binding.consultingLabelView

    override val alcoholAdultOnlyImageView: ImageView? = binding.imgAlcoholItem19

    override var salesFlagRowView: ProductUnitFlagView? = binding.salesFlagContainer

    /**
     * holderView is the binding root itself, that is, the whole item layout.
     */
    override val holderView: View? = binding.root

    override var reviewRatingTextView: TextView? = binding.reviewScoreTextView

    /**
     * Lazy so the presenter is built only when first requested, after all the view slots above
     * have been assigned.
     */
    private val presenterLazy = lazy { createPresenter() }

    override fun getPresenter(): CartActionListener {
        return presenterLazy.value
    }

    /**
     * Builds a new ProductItemViewHolder2 from the binding and this view on every call.
     * getPresenter goes through presenterLazy so that one instance is reused.
     */
    fun createPresenter(): CartActionListener {
        return ProductItemViewHolder2(binding, this)
    }
}
