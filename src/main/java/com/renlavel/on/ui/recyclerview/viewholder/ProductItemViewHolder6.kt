/*
 * Binds a product card of a fixed 144 by 254 dp size by handing this layout's views to the shared
 * logic of ProductViewHolder. Each binding view is cached in a field and exposed through the base
 * holder's overridden slots, so the base code fills the views while this class only sets the size
 * and records the bound product. Property initializers and the init block run in declaration
 * order: the views first, then the binder that reads them, then the size, then the slot overrides.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.airbnb.lottie.LottieAnimationView
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.RenewalProductUnitFlagView
import com.renlavel.on.ui.widget.CharWrapTextView
import app.ui.binding.ProductRenewalMainTwoBinding
import product.item.CartActionListener
import product.item.ProductViewHolder
import app.util.DimensionUtils

class ProductItemViewHolder6(val binding: ProductRenewalMainTwoBinding) :
    ProductViewHolder(binding.root) {
    /**
     * Set on every bind; it is null when the item is not a ProductEntity, even though super.bind
     * still receives that item.
     */
    var boundProduct: ProductEntity? = null

    /**
     * Pixel sizes are fixed at construction from system density; at density 3.0 they are 432 by
     * 762px.
     */
    val widthPx: Int = DimensionUtils.round(144 * Resources.getSystem().displayMetrics.density)
    val heightPx: Int = DimensionUtils.round(254 * Resources.getSystem().displayMetrics.density)

    val rootView: View = binding.root
    val productImageView: ImageView = binding.productImageView
    val ratedContainer: View = binding.rRatedContainer
    val item19ImageView: ImageView = binding.imgItem19
    val alcoholImageView: ImageView = binding.imgAlcoholItem19
    val productTitleView: CharWrapTextView = binding.productTitleTextView
    val brandView: CharWrapTextView = binding.brandTextView
    val officialLabelView: TextView = binding.tvOfficialLabel
    val priceContainer: View = binding.priceContainer
    val discountPriceView: TextView = binding.discountPriceTextView
    val discountPercentView: TextView = binding.discountPercentTextView
    val rentalPriceLabelView: View = binding.rentalPriceLabelView
    val extraFlagsView: FlexibleFlagsView = binding.extraFlagsView
    val salesFlagView: RenewalProductUnitFlagView = binding.salesFlagContainer
    val maxBenefitContainer: View = binding.maxBenefitPriceContainer
    val maxBenefitPriceView: TextView = binding.maxBenefitPriceTextView
    val maxBenefitPrefixView: TextView = binding.maxBenefitPricePrefix
    val cardBenefitView: TextView = binding.cardBenefitTextView
    val addWishAnimationView: LottieAnimationView = binding.addWishAnimationView
    val emblemView: ImageView = binding.emblemImage
    val recommendFlagView: TextView = binding.recommendFlagView
    val recommendFlagContainer: CardView = binding.recommendFlagContainer
    /**
     * The sold-out and sale-wait overlays are included layouts, so their root and text views come
     * from nested bindings.
     */
    val secondRoot: View = binding.productSoldOutContainer.root
    val secondTitleView: TextView = binding.productSoldOutContainer.titleTextView
    val secondDescView: TextView = binding.productSoldOutContainer.descTextView
    val thirdRoot: View = binding.productSaleWaitContainer.root
    val thirdTitleView: TextView = binding.productSaleWaitContainer.titleTextView
    val thirdDescView: TextView = binding.productSaleWaitContainer.descTextView
    val consultingLabelView: TextView = binding.consultingLabelView
    val adView: TextView = binding.tvAd

    // Created after the views above, since the binder reads them through this holder
    val binder: CartActionListener = createBinder()

    init {
        applyItemSize()
    }

    /**
     * These overrides map the base holder's slots to this layout's views; changing one
     * changes which view the base holder uses for that slot.
     */
    override val rootLayoutView: View?
        get() = rootView
    /**
     * Slots with backing fields are assigned once here and can be reassigned later; the
     * getter-based slots above and below always return the cached field.
     */
    override var benefitPriceGroupView: View? = maxBenefitContainer
    override var priceRowView: View? = priceContainer
    override var saleWaitLayerView: View? = thirdRoot
    override val ageLimitCoverView: View?
        get() = ratedContainer
    override var rentalPriceTagView: View? = rentalPriceLabelView
    override var soldOutLayerView: View? = secondRoot
    override var charWrapTextView: CharWrapTextView? = productTitleView
    override var brandLabelTextView: CharWrapTextView? = brandView
    override var discountRateTextView: TextView? = discountPercentView
    override var promotionCommentTextView: TextView? = cardBenefitView
    override var saleWaitDescTextView: TextView? = thirdDescView
    /**
     * Slot names and views differ here: the recent-view slot shows the max benefit price, and the
     * review rating slot shows the ad label.
     */
    override var recentViewTextView: TextView? = maxBenefitPriceView
    override var reviewRatingTextView: TextView? = adView
    override var officialLabelTextView: TextView? = officialLabelView
    override var soldOutDescTextView: TextView? = secondDescView
    override var salePriceTextView: TextView? = discountPriceView
    override var saleWaitTitleTextView: TextView? = thirdTitleView
    override var benefitPricePrefixTextView: TextView? = maxBenefitPrefixView
    override var soldOutTitleTextView: TextView? = secondTitleView
    override var consultingLabelTextView: TextView? = consultingLabelView
    override var recommendFlagTextView: TextView? = recommendFlagView
    override var adultOnlyImageView: ImageView? = item19ImageView
    override var emblemImageView: ImageView? = emblemView
    override val thumbnailImageView: ImageView?
        get() = productImageView
    override var alcoholAdultOnlyImageView: ImageView? = alcoholImageView
    override var flexibleFlagsView: FlexibleFlagsView? = extraFlagsView
    override var renewalProductUnitFlagView: RenewalProductUnitFlagView? = salesFlagView
    override var lottieAnimationView: LottieAnimationView? = addWishAnimationView
    /**
     * Returns the same binder on every call, since it is created once during construction.
     */
    override fun getPresenter(): CartActionListener = binder
    override var cardView: CardView? = recommendFlagContainer

    fun applyItemSize() {
        // The hard cast requires the root to already carry margin layout params; a null value or
        // another params type throws ClassCastException.
        val lp = itemView.layoutParams as ViewGroup.MarginLayoutParams
        lp.width = widthPx
        lp.height = heightPx
        // Reassigning the params, rather than only mutating them, makes the view request a new
        // layout with the new size.
        itemView.layoutParams = lp
    }

    override fun bind(item: Any?, position: Int): Boolean {
        boundProduct = item as? ProductEntity
        // The product is recorded before delegating, and the return value is the base holder's
        // result unchanged.
        return super.bind(item, position)
    }

     /**
      * Runs from a field initializer, so only the views declared above are set; it passes this
      * holder's context and the holder itself to DefinedProductItemViewHolder.
      */
     fun createBinder() : CartActionListener {
        val context = itemView.context
        return DefinedProductItemViewHolder(context, this)
    }
}
