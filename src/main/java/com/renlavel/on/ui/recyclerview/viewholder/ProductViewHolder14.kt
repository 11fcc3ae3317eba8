/*
 * Shows a product card with a fixed size and hands the binding work to the ProductViewHolder base
 * class. Each override returns one view from the generated binding, and the base class fills those
 * views when bindData calls super. The holder supplies an AdRenewalProductViewHolder, built once
 * at construction, which getPresenter returns for every call. The size is applied in the
 * constructor, so every card created here has the same pixel dimensions whatever its layout
 * declares.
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
import kotlin.math.roundToInt
import product.item.CartActionListener
import product.item.ProductViewHolder

class ProductViewHolder14(
  private val binding: ProductRenewalMainTwoBinding,
) : ProductViewHolder(binding.root) {

  /**
   * Set only by bindData. It becomes null when the bound value is not a ProductEntity, but super
   * still runs in that case.
   */
  private var productEntity: ProductEntity? = null

  /**
   * The dp size is converted using the system display density, not the context's density. For
   * example, at a density of 2.75 the width is 144 × 2.75 = 396 px and the height is 268 × 2.75 =
   * 737 px.
   */
  private val itemWidth = (144 * Resources.getSystem().displayMetrics.density).roundToInt()
  private val itemHeight = (268 * Resources.getSystem().displayMetrics.density).roundToInt()

  private val rootView: View = binding.root

  private val productImageView: ImageView = binding.productImageView
  private val rRatedContainer: View = binding.rRatedContainer

  private val item19ImageView: ImageView = binding.imgItem19
  private val alcoholItem19ImageView: ImageView = binding.imgAlcoholItem19

  private val productTitleView: CharWrapTextView = binding.productTitleTextView
  private val brandView: CharWrapTextView = binding.brandTextView
  private val officialLabelView: TextView = binding.tvOfficialLabel

  private val priceContainer: View = binding.priceContainer
  private val discountPriceView: TextView = binding.discountPriceTextView
  private val discountPercentView: TextView = binding.discountPercentTextView

  private val rentalPriceLabelView: View = binding.rentalPriceLabelView
  private val extraFlagsView: FlexibleFlagsView = binding.extraFlagsView
  private val salesFlagContainer: RenewalProductUnitFlagView = binding.salesFlagContainer

  private val maxBenefitPriceContainer: View = binding.maxBenefitPriceContainer
  private val maxBenefitPriceView: TextView = binding.maxBenefitPriceTextView
  private val maxBenefitPricePrefixView: TextView = binding.maxBenefitPricePrefix
  private val cardBenefitView: TextView = binding.cardBenefitTextView
  private val addWishAnimationView: LottieAnimationView = binding.addWishAnimationView

  private val emblemImageView: ImageView = binding.emblemImage

  private val recommendFlagView: TextView = binding.recommendFlagView
  private val recommendFlagContainer: CardView = binding.recommendFlagContainer

  private val firstInfoView: View = binding.firstInfoLayout.root
  private val firstTitleView: TextView = binding.firstInfoLayout.titleTextView
  private val firstDescView: TextView = binding.firstInfoLayout.descTextView

  private val secondInfoView: View = binding.secondInfoLayout.root
  private val secondTitleView: TextView = binding.secondInfoLayout.titleTextView
  private val secondDescView: TextView = binding.secondInfoLayout.descTextView
  private val consultingLabelView: TextView = binding.consultingLabelView

  private val adLabelView: TextView = binding.tvAd

  /**
   * It is declared after every view field, so those fields are already assigned when the
   * AdRenewalProductViewHolder is built with this holder.
   */
  private val impressionTracker = createImpressionTracker()

  init {
    // This runs once per holder, so rebinding never changes the size.
    applyItemSize()
  }

  private fun applyItemSize() {
    // This needs itemView to already carry MarginLayoutParams. A missing or different params type
    // makes the cast throw in the constructor.
    val lp = itemView.layoutParams as ViewGroup.MarginLayoutParams
    lp.width = this.itemWidth
    lp.height = this.itemHeight
    // The params are assigned again so the view takes the new width and height.
    itemView.layoutParams = lp
  }

  override fun bindData(value: Any?, position: Int): Boolean {
    // The entity is stored before super runs, so getProductEntity already returns the new value
    // while the base class binds.
    this.productEntity = value as? ProductEntity
    return super.bindData(value, position)
  }

  fun getProductEntity(): ProductEntity? {
    return this.productEntity
  }

  override fun createImpressionTracker(): CartActionListener {
    // This is called during construction to fill impressionTracker. A second call would build a
    // separate instance.
    return AdRenewalProductViewHolder(itemView.context, this)
  }


  /**
   * The base class receives the title view as its character-wrapping text view, not the brand
   * view.
   */
  override fun getCharWrapTextView(): CharWrapTextView {
    return this.productTitleView
  }

  override fun getDiscountPercentView(): TextView {
    return this.discountPercentView
  }

  override fun getCardBenefitView(): TextView {
    return this.cardBenefitView
  }

  override fun getItem19ImageView(): ImageView {
    return this.item19ImageView
  }

  override fun getSecondDescView(): TextView {
    return this.secondDescView
  }

  /**
   * The card view given to the base class is the recommend-flag container.
   */
  override fun getCardView(): CardView {
    return this.recommendFlagContainer
  }

  override fun getPresenter(): CartActionListener {
    // This returns the same instance made at construction, not a new one each time.
    return impressionTracker
  }

  override fun getMaxBenefitPriceView(): TextView {
    return this.maxBenefitPriceView
  }

  override fun getFirstInfoView(): View {
    return this.firstInfoView
  }

  override fun getFlexibleFlagsView(): FlexibleFlagsView {
    return this.extraFlagsView
  }

  override fun getLottieAnimationView(): LottieAnimationView {
    return this.addWishAnimationView
  }

  override fun getRentalPriceLabelView(): View {
    return this.rentalPriceLabelView
  }

  override fun getAdLabelView(): TextView {
    return this.adLabelView
  }

  override fun getRRatedContainer(): View {
    return this.rRatedContainer
  }

  override fun getEmblemImageView(): ImageView {
    return this.emblemImageView
  }

  override fun getOfficialLabelView(): TextView {
    return this.officialLabelView
  }

  override fun getBrandView(): CharWrapTextView {
    return this.brandView
  }

  override fun getFirstDescView(): TextView {
    return this.firstDescView
  }

  override fun getDiscountPriceView(): TextView {
    return this.discountPriceView
  }

  override fun getSecondTitleView(): TextView {
    return this.secondTitleView
  }

  override fun getMaxBenefitPricePrefixView(): TextView {
    return this.maxBenefitPricePrefixView
  }

  override fun getSecondInfoView(): View {
    return this.secondInfoView
  }

  override fun getProductImageView(): ImageView {
    return this.productImageView
  }

  override fun getPriceContainer(): View {
    return this.priceContainer
  }

  override fun getFirstTitleView(): TextView {
    return this.firstTitleView
  }

  override fun getConsultingLabelView(): TextView {
    return this.consultingLabelView
  }

  /**
   * The sales flag container is the view that serves as the unit flag view.
   */
  override fun getRenewalProductUnitFlagView(): RenewalProductUnitFlagView {
    return salesFlagContainer
  }

  override fun getAlcoholItem19ImageView(): ImageView {
    return this.alcoholItem19ImageView
  }

  override fun getMaxBenefitPriceContainer(): View {
    return this.maxBenefitPriceContainer
  }

  override fun getRecommendFlagView(): TextView {
    return this.recommendFlagView
  }

  /**
   * This is the binding's root, which is the same view as itemView.
   */
  override fun getItemRootView(): View {
    return rootView
  }

}
