/*
 * Shows one product card at a fixed 144 by 254 size, feeding this layout's views to the
 * ProductViewHolder base through getter overrides. The base reaches the card's image, title,
 * price, flag, sold-out and sale-wait views only through these getters. Construction runs the size
 * and listener property initializers in order and then applies the fixed size to the root view.
 * Each onBind records the bound item, when it is a ProductEntity, before the base bind runs.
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
import app.util.DimensionUtils
import product.item.CartActionListener
import product.item.ProductViewHolder

class ProductViewHolder4(private val binding: ProductRenewalMainTwoBinding) :
    ProductViewHolder(binding.root) {

    /**
     * On a 2.0-density screen this call receives 288, and the height call receives 508.
     */
    private val itemWidth = DimensionUtils.dpToPx(
        144 * Resources.getSystem().displayMetrics.density //dp 값을 지정
    )
    private val itemHeight = DimensionUtils.dpToPx(
        254 * Resources.getSystem().displayMetrics.density //dp 값을 지정
    )

    /**
     * Set only by onBind and null whenever the last bound item was not a ProductEntity.
     */
    var productEntity: ProductEntity? = null
        private set

    /**
     * Built once during construction and returned by getCartActionListener for every bind.
     */
    private val presenter: CartActionListener = createPresenter()

    init {
        // The root's layoutParams must already be MarginLayoutParams here, or the cast in
        // applyLayoutParams throws.
        applyLayoutParams()
    }

    /**
     * These getters are how the base class finds each view of this particular layout.
     */
    override fun getView(): View {
        return binding.root
    }

    override fun getImageView(): ImageView {
        return binding.productImageView
    }

    override fun getView_rRated_container(): View {
        return binding.rRatedContainer
    }

    override fun getImageView2(): ImageView {
        return binding.imgItem19
    }

    override fun getImageView3(): ImageView {
        return binding.imgAlcoholItem19
    }

    override fun getCharWrapTextView(): CharWrapTextView {
        return binding.productTitleTextView
    }

    override fun getCharWrapTextView2(): CharWrapTextView {
        return binding.brandTextView
    }

    override fun getTextView2(): TextView {
        return binding.tvOfficialLabel
    }

    override fun getView_recommend_container(): View {
        return binding.priceContainer
    }

    override fun getTextView_recommend(): TextView {
        return binding.discountPriceTextView
    }

    override fun getTextView_productDiscountRate(): TextView {
        return binding.discountPercentTextView
    }

    override fun getRental_price_label(): View {
        return binding.rentalPriceLabelView
    }

    override fun getExtraFlagsView(): FlexibleFlagsView {
        return binding.extraFlagsView
    }

    override fun getFlagContainer(): RenewalProductUnitFlagView {
        return binding.salesFlagContainer
    }

    override fun getMaxBenefitPriceContainer(): View {
        return binding.maxBenefitPriceContainer
    }

    override fun getMaxBenefitPriceTextView(): TextView {
        return binding.maxBenefitPriceTextView
    }

    override fun getMaxBenefitPricePrefix(): TextView {
        return binding.maxBenefitPricePrefix
    }

    override fun getTextView3(): TextView {
        return binding.cardBenefitTextView
    }

    override fun getEnjoyBenefit(): LottieAnimationView {
        return binding.addWishAnimationView
    }

    override fun getEmblemImage(): ImageView {
        return binding.emblemImage
    }

    override fun getTextView_recommend_flag(): TextView {
        return binding.recommendFlagView
    }

    override fun getCardView(): CardView {
        return binding.recommendFlagContainer
    }

    /**
     * Sold-out and sale-wait views come from included layouts, so the containers are their roots.
     */
    override fun getSoldout_container(): View {
        return binding.productSoldOutContainer.root
    }

    override fun getTextView_soldout_title(): TextView {
        return binding.productSoldOutContainer.titleTextView
    }

    override fun getTextView_soldout_desc(): TextView {
        return binding.productSoldOutContainer.descTextView
    }

    override fun getSalewait_container(): View {
        return binding.productSaleWaitContainer.root
    }

    override fun getTextView_salewait_title(): TextView {
        return binding.productSaleWaitContainer.titleTextView
    }

    override fun getTextView_salewait_desc(): TextView {
        return binding.productSaleWaitContainer.descTextView
    }

    override fun getTextView6(): TextView {
        return binding.consultingLabelView
    }

    override fun getTvAd(): TextView {
        return binding.tvAd
    }

    override fun getCartActionListener(): CartActionListener {
        return presenter
    }

    /**
     * Each call makes a new listener built from the context and this holder; only the one made at
     * construction is returned by getCartActionListener.
     */
    fun createPresenter(): CartActionListener {
        return ProductViewHolder3(itemView.context, this)
    }

    override fun onBind(any: Any?, i: Int): Boolean {
        // Stored before delegating, so it is already current while the base bind runs; the return
        // value is whatever the base gives.
        productEntity = any as? ProductEntity
        return super.onBind(any, i)
    }


    private fun applyLayoutParams() {
        val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
        params.width = itemWidth
        params.height = itemHeight
        // Assigning the params back makes the view apply the new size on its next layout pass.
        itemView.layoutParams = params
    }
}
