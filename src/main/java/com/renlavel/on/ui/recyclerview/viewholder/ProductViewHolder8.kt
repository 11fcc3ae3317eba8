package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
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
import com.renlavel.on.ui.widget.ExoPlayerView
import app.ui.binding.ProductRenewalMainOneBinding
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import product.item.CartActionListener
import product.item.ProductItemPresenter2
import product.item.ProductViewHolder
import app.util.DeviceUtils

class ProductViewHolder8(private val binding: ProductRenewalMainOneBinding, private val clickListener: ViewHolderParams?) : ProductViewHolder(binding.root) {
    private var productEntity: ProductEntity? = null
    /**
     * Built once when the holder is constructed and reused across every bind, so image sizes are
     * shared by all items this holder shows.
     */
    private val cartActionListener: CartActionListener = createFlagsHelper()
    fun createFlagsHelper(): CartActionListener = ProductFlagsDelegate(this, itemView.context)
    override fun getCartActionListener(): CartActionListener = cartActionListener
    override fun bind(item: Any, position: Int): Boolean {
        // A non-product item leaves productEntity null. Whether the item is accepted is decided by
        // super.bind.
        productEntity = item as? ProductEntity
        return super.bind(item, position)
    }
    override fun getRootItemView(): View = itemView
    override fun getProductImageView(): ImageView = binding.productImageView
    override fun getContentTypeIconView(): ImageView = binding.contentTypeIcon
    override fun getVideoView(): ExoPlayerView = binding.videoView
    override fun getFirstTitleLayout(): View = binding.firstTitleLayout.root
    override fun getFirstTitleTextView(): TextView = binding.firstTitleLayout.titleTextView
    override fun getFirstDescTextView(): TextView = binding.firstTitleLayout.descTextView
    override fun getSecondTitleLayout(): View = binding.secondTitleLayout.root
    override fun getSecondTitleTextView(): TextView = binding.secondTitleLayout.titleTextView
    override fun getSecondDescTextView(): TextView = binding.secondTitleLayout.descTextView
    override fun getBrandTextView(): CharWrapTextView = binding.brandTextView
    override fun getProductTitleTextView(): CharWrapTextView = binding.productTitleTextView
    override fun getOfficialLabelTextView(): TextView = binding.tvOfficialLabel
    override fun getOriginPriceTextView(): TextView = binding.originPriceTextView
    override fun getDiscountPercentTextView(): TextView = binding.discountPercentTextView
    override fun getDiscountPriceTextView(): TextView = binding.discountPriceTextView
    override fun getReactionTextView(): TextView = binding.reactionTextView
    override fun getEmblemImageView(): ImageView = binding.emblemImage
    override fun getRecommendFlagView(): TextView = binding.recommendFlagView
    override fun getRecommendFlagContainer(): CardView = binding.recommendFlagContainer
    override fun getSalesFlagContainer(): RenewalProductUnitFlagView = binding.salesFlagContainer
    override fun getConsultingLabelView(): TextView = binding.consultingLabelView
    override fun getRentalPriceLabelView(): View = binding.rentalPriceLabelView
    override fun getRRatedContainer(): View = binding.rRatedContainer
    override fun getItem19ImageView(): ImageView = binding.imgItem19
    override fun getAlcoholItem19ImageView(): ImageView = binding.imgAlcoholItem19
    override fun getCardBenefitTextView(): TextView = binding.cardBenefitTextView
    override fun getAddWishAnimationView(): LottieAnimationView = binding.addWishAnimationView
    override fun getMaxBenefitPriceContainer(): View = binding.maxBenefitPriceContainer
    override fun getMaxBenefitPricePrefixTextView(): TextView = binding.maxBenefitPricePrefix
    override fun getMaxBenefitPriceTextView(): TextView = binding.maxBenefitPriceTextView
    override fun getExtraFlagsView(): FlexibleFlagsView = binding.extraFlagsView
    override fun getAdTextView(): TextView = binding.tvAd

    /**
     * The factory's params are kept as the holder's clickListener.
     */
    class ProductViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val binding = ProductRenewalMainOneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductViewHolder8(binding, params)
        }
    }

    /**
     * Presents products with single-column flags and an image sized from the screen width, not
     * from the parent view.
     */
    class ProductFlagsDelegate(hj1: ProductViewHolder8, context: Context) : ProductItemPresenter2(context, hj1) {
        // screen width minus 32dp
        private val fullWidth: Int by lazy(ProductFlagsFullWidthProvider)
        // height at a fixed ratio of the full width
        private val halfWidth: Int by lazy(ProductFlagsHalfWidthProvider(this))
        /**
         * Both sizes are computed on first use and then kept for this delegate's lifetime, so a
         * later change in screen width is not picked up.
         */
        override fun getImageWidth(): Int = fullWidth
        override fun getImageHeight(): Int = halfWidth
        override fun getFlagsColumnType(): FlexibleFlagsView.ColumnType = FlexibleFlagsView.ColumnType.SINGLE

        private class ProductFlagsHalfWidthProvider(private val owner: ProductFlagsDelegate) : () -> Int {
            /**
             * Height is the width times 0.5640244, truncated. For example, a width of 1016px gives
             * 573px.
             */
            override fun invoke(): Int = (owner.getImageWidth() * 0.5640244f).toInt()
        }

        private object ProductFlagsFullWidthProvider : () -> Int {
            /**
             * Uses system display density rather than the view's context, taking 16dp off each
             * side. For example, 1080px at density 2.75 gives 1080 - 88 = 992px.
             */
            override fun invoke(): Int = DeviceUtils.getScreenWidth() - (16f * 2 * Resources.getSystem().displayMetrics.density).toInt()
        }
    }
}
