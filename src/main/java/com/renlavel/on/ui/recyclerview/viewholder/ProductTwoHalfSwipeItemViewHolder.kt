/*
 * Product card for a swipe row that exposes its binding's views under the override slots
 * ProductViewHolder declares, so shared base code fills prices, flags, reviews and wish state
 * without knowing this layout. The presenter is not created with the holder; the first
 * getPresenter call builds a ProductItemViewHolder11 from the binding, position, listener, this
 * holder and actionHandler, and later calls reuse it. updateWish plays a one-shot Lottie animation
 * whose direction follows the item's add-wish state. Each override is initialized from a plain
 * field declared earlier, so declaration order matters.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.ProductUnitFlagView
import com.renlavel.on.ui.widget.CharWrapTextView
import app.ui.binding.ProductTwoHalfSwipeItemBinding
import product.item.CartActionListener
import product.item.ProductViewHolder
import app.util.AppHelpers
import app.inject.presenter.DibsViewModel

/**
 * Product card used inside a two-and-a-half swipe row. The base ProductViewHolder reaches each
 * view through the slots below. The position is fixed at construction and passed to the
 * presenter.
 */
class ProductTwoHalfSwipeItemViewHolder(
    val binding: ProductTwoHalfSwipeItemBinding,
    private val position: Int,
    val clickListener: ProductMainSwipeListEntity?,
    val actionHandler: DibsViewModel?
) : ProductViewHolder(binding.root) {
    /**
     * These fields read the binding once at construction; the override slots below alias these
     * same view objects.
     */
    val root: View = binding.root
    val contentTypeIcon: ImageView = binding.contentTypeIcon
    val productImage: ImageView = binding.productImageView
    val titleContainer: View = binding.productSaleWaitContainer.root
    val titleTextView: TextView = binding.productSaleWaitContainer.titleTextView
    val ratedContainer: View = binding.rRatedContainer
    val imgItem19: ImageView = binding.imgItem19
    val imgAlcoholItem19: ImageView = binding.imgAlcoholItem19
    val reactionTextView: TextView = binding.reactionTextView
    val salesFlagContainer: ProductUnitFlagView = binding.salesFlagContainer
    val wishAnimationView: LottieAnimationView = binding.addWishAnimationView
    val productTitleTextView: CharWrapTextView = binding.productTitleTextView
    val originPriceTextView: TextView = binding.originPriceTextView
    val originPriceUnitWon: TextView = binding.originPriceUnitWon
    val originPriceDimLine: View = binding.originPriceDimLineView
    val originPriceContainer: View = binding.originPriceContainer
    val discountPercentTextView: TextView = binding.discountPercentTextView
    val discountPriceTextView: TextView = binding.discountPriceTextView
    val discountPriceUnitWon: TextView = binding.discountPriceUnitWon
    val rentalPriceLabel: View = binding.rentalPriceLabelView
    val reviewGroup: View = binding.groupReview
    val reviewScoreTextView: TextView = binding.reviewScoreTextView
    val reviewCountTextView: TextView = binding.reviewCountTextView
    val productArriveFlag: ImageView = binding.productArriveFlagView
    val extraFlagContainer: ProductUnitFlagView = binding.extraFlagContainer
    val extraFlags: FlexibleFlagsView = binding.extraFlagsFlexibleFlagsView
    val purchaseDateTextView: TextView = binding.tvPurchaseDate
    val emblemImage: ImageView = binding.emblemImage
    val maxBenefitContainer: View = binding.maxBenefitPriceContainer
    val maxBenefitPriceTextView: TextView = binding.maxBenefitPriceTextView

    /**
     * Kotlin's default lazy is synchronized and runs createPresenter at most once, on first
     * access.
     */
    private val presenter: Lazy<CartActionListener> = lazy {
        createPresenter()
    }

    override fun getPresenter(): CartActionListener {
        return presenter.value
    }

    /**
     * Property initializers run in declaration order, so every override must stay below the field
     * it copies; placed above, it would read that field before assignment.
     */
    override var reviewTotalCountTextView: TextView? = reviewCountTextView

    /**
     * Clears isInitWishData before playing, chooses the forward or reversed asset by favorAll, and
     * plays it once because repeatCount is 0.
     */
    private fun startWishAnimation(
        lottieAnimationView: LottieAnimationView,
        item: RawProductItem?,
        favorAll: Boolean
    ) {
        // A null item skips this step but the animation still plays.
        item?.isInitWishData = false
        lottieAnimationView.setAnimation(if (favorAll) "01_like_mo_20.json" else "01_like_mo_20_r.json")
        lottieAnimationView.repeatCount = 0
        lottieAnimationView.playAnimation()
    }

    override var salePriceTextView: TextView? = discountPriceTextView

    override var discountRateTextView: TextView? = discountPercentTextView

    override var benefitPriceTextView: TextView? = maxBenefitPriceTextView

    override var flexibleFlagsView: FlexibleFlagsView? = extraFlags

    override var emblemImageView: ImageView? = emblemImage

    override var originalPriceStrikeLineView: View? = originPriceDimLine

    /**
     * The item may be null; its isAddWish is passed through unboxBoolean to pick the animation
     * direction.
     */
    fun updateWish(item: RawProductItem?) {
        val addWishBoolean = item?.isAddWish
        // This is the same view object held in wishAnimationView and lottieAnimationView.
        binding.addWishAnimationView.let {
            startWishAnimation(it, item, AppHelpers.unboxBoolean(addWishBoolean))
        }
    }

    override var charWrapTextView: CharWrapTextView? = productTitleTextView

    override var reviewRatingTextView: TextView? = reviewScoreTextView

    override var saleWaitTitleTextView: TextView? = titleTextView

    /**
     * Exposes the arrive flag, which has no override slot here, to outside callers.
     */
    fun getArriveFlagView(): ImageView {
        return productArriveFlag
    }

    override var lottieAnimationView: LottieAnimationView? = wishAnimationView

    override var reactionMessageTextView: TextView? = reactionTextView

    override var originalPriceTextView: TextView? = originPriceTextView

    override var salePriceUnitTextView: TextView? = discountPriceUnitWon

    override var rentalPriceTagView: View? = rentalPriceLabel

    /**
     * Declared val, unlike most slots here, so it cannot be reassigned through this class;
     * thumbnailImageView below is the same.
     */
    override val ageLimitCoverView: View? = ratedContainer

    override var salesFlagRowView: ProductUnitFlagView? = salesFlagContainer

    override var originalPriceUnitTextView: TextView? = originPriceUnitWon

    override var originalPriceGroupView: View? = originPriceContainer

    override var reviewRowView: View? = reviewGroup

    override var videoIconImageView: ImageView? = contentTypeIcon

    override var alcoholAdultOnlyImageView: ImageView? = imgAlcoholItem19

    override val thumbnailImageView: ImageView? = productImage

    override var lastPurchaseDateTextView: TextView? = purchaseDateTextView

    override var adultOnlyImageView: ImageView? = imgItem19

    fun getItemRootView(): View {
        return root
    }

    override var extraFlagRowView: ProductUnitFlagView? = extraFlagContainer

    override var benefitPriceGroupView: View? = maxBenefitContainer

    override var saleWaitLayerView: View? = titleContainer

    /**
     * Builds a new instance on every call. The lazy presenter calls it once, and a direct call
     * creates a separate presenter that getPresenter does not return.
     */
    fun createPresenter(): CartActionListener {
        return ProductItemViewHolder11(
            binding,
            position,
            clickListener,
            this,
            actionHandler
        )
    }
}
