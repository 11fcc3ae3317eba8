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
 * view through the getters below. The position is fixed at construction and passed to the
 * presenter.
 */
class ProductTwoHalfSwipeItemViewHolder(
    val binding: ProductTwoHalfSwipeItemBinding,
    private val position: Int,
    val clickListener: ProductModuleInfo,
    val actionHandler: DibsViewModel?
) : ProductViewHolder(binding.root) {
    /**
     * View references are resolved once at construction, so the getters return the same instances
     * for the holder's whole life.
     */
    val root: View = binding.root
    val contentTypeIcon: ImageView = binding.contentTypeIcon
    val productImage: ImageView = binding.productImageView
    /**
     * This is the sale-wait include's root, even though the field is named titleContainer.
     * getSaleWaitContainerView returns it.
     */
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
     * The presenter is built on the first getPresenter call and reused afterwards. The default
     * `lazy` is synchronized, so only one instance is kept.
     */
    private val presenter: Lazy<CartActionListener> = lazy {
        createPresenter()
    }

    override fun getPresenter(): CartActionListener {
        return presenter.value
    }

    override fun getReviewCountView(): TextView {
        return reviewCountTextView
    }

    private fun startWishAnimation(
        lottieAnimationView: LottieAnimationView,
        item: RawProductItem?,
        favorAll: Boolean
    ) {
        // The flag is cleared before playing, which marks the item's wish state as changed by the
        // user rather than initial data.
        item?.isInitWishData = false
        // The forward file is used when the item is wished and the "_r" file otherwise. A
        // repeatCount of 0 plays it exactly once.
        lottieAnimationView.setAnimation(if (favorAll) "01_like_mo_20.json" else "01_like_mo_20_r.json")
        lottieAnimationView.repeatCount = 0
        lottieAnimationView.playAnimation()
    }

    override fun getDiscountPriceView(): TextView {
        return discountPriceTextView
    }

    override fun getDiscountPercentView(): TextView {
        return discountPercentTextView
    }

    override fun getMaxBenefitPriceView(): TextView {
        return maxBenefitPriceTextView
    }

    override fun getFlexibleFlagsView(): FlexibleFlagsView {
        return extraFlags
    }

    override fun getEmblemImageView(): ImageView {
        return emblemImage
    }

    override fun getOriginPriceDimLineView(): View {
        return originPriceDimLine
    }

    /**
     * The item may be null. The animation still plays, with the wish state taken from
     * unboxBoolean.
     */
    fun updateWish(item: RawProductItem?) {
        val addWishBoolean = item?.isAddWish
        binding.addWishAnimationView.let {
            startWishAnimation(it, item, AppHelpers.unboxBoolean(addWishBoolean))
        }
    }

    override fun getCharWrapTextView(): CharWrapTextView {
        return productTitleTextView
    }

    override fun getReviewScoreView(): TextView {
        return reviewScoreTextView
    }

    override fun getSaleWaitTitleView(): TextView {
        return titleTextView
    }

    override fun getArriveFlagView(): ImageView {
        return productArriveFlag
    }

    override fun getLottieAnimationView(): LottieAnimationView {
        return wishAnimationView
    }

    override fun getReactionView(): TextView {
        return reactionTextView
    }

    override fun getOriginPriceView(): TextView {
        return originPriceTextView
    }

    override fun getDiscountPriceUnitView(): TextView {
        return discountPriceUnitWon
    }

    override fun getRentalPriceLabelView(): View {
        return rentalPriceLabel
    }

    override fun getRatedContainerView(): View {
        return ratedContainer
    }

    override fun getSalesFlagView(): ProductUnitFlagView {
        return salesFlagContainer
    }

    override fun getOriginPriceUnitView(): TextView {
        return originPriceUnitWon
    }

    override fun getOriginPriceLayout(): View {
        return originPriceContainer
    }

    override fun getReviewGroupView(): View {
        return reviewGroup
    }

    override fun getContentTypeIconView(): ImageView {
        return contentTypeIcon
    }

    override fun getAlcoholItemImageView(): ImageView {
        return imgAlcoholItem19
    }

    override fun getProductImageView(): ImageView {
        return productImage
    }

    override fun getPurchaseDateView(): TextView {
        return purchaseDateTextView
    }

    override fun getAdultItemImageView(): ImageView {
        return imgItem19
    }

    override fun getItemRootView(): View {
        return root
    }

    override fun getExtraFlagView(): ProductUnitFlagView {
        return extraFlagContainer
    }

    override fun getMaxBenefitContainerView(): View {
        return maxBenefitContainer
    }

    override fun getSaleWaitContainerView(): View {
        return titleContainer
    }

    /**
     * Each call builds a new presenter bound to this holder and its fixed position. getPresenter
     * keeps only the first one it creates.
     */
    override fun createPresenter(): CartActionListener {
        return ProductPresenterImpl(
            binding,
            position,
            clickListener,
            this,
            actionHandler
        )
    }
}
