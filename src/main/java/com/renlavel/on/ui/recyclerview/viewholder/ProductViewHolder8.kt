/*
 * Binds a product card by handing the ProductViewHolder base this layout's views through its
 * overridable view slots. The presenter it returns is a ProductFlagsDelegate. That delegate fixes
 * the image width at the screen width less 32dp, derives the height from that width, and lays out
 * flags in a single column. bind only records the product entity before handing control to the
 * base bind. A nested factory inflates the layout and passes the factory params along as
 * clickListener.
 */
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
     * Created once during construction from this holder and its context, and returned by every
     * getPresenter call.
     */
    private val cartActionListener: CartActionListener = createFlagsHelper()
    fun createFlagsHelper(): CartActionListener = ProductFlagsDelegate(this, itemView.context)
    override fun getPresenter(): CartActionListener = cartActionListener
    override fun bind(item: Any?, position: Int): Boolean {
        // A non-product item sets the stored entity to null; the result is whatever the base bind
        // returns.
        productEntity = item as? ProductEntity
        return super.bind(item, position)
    }
    fun getRootItemView(): View = itemView
    /**
     * thumbnailImageView and ageLimitCoverView read the binding on each access. The var slots
     * below are assigned once at construction and can be reassigned later.
     */
    override val thumbnailImageView: ImageView?
        get() = binding.productImageView
    override var videoIconImageView: ImageView? = binding.contentTypeIcon
    override var exoPlayerView: ExoPlayerView? = binding.videoView
    override var soldOutLayerView: View? = binding.productSoldOutContainer.root
    override var soldOutTitleTextView: TextView? = binding.productSoldOutContainer.titleTextView
    override var soldOutDescTextView: TextView? = binding.productSoldOutContainer.descTextView
    override var saleWaitLayerView: View? = binding.productSaleWaitContainer.root
    override var saleWaitTitleTextView: TextView? = binding.productSaleWaitContainer.titleTextView
    override var saleWaitDescTextView: TextView? = binding.productSaleWaitContainer.descTextView
    override var brandLabelTextView: CharWrapTextView? = binding.brandTextView
    override var charWrapTextView: CharWrapTextView? = binding.productTitleTextView
    override var officialLabelTextView: TextView? = binding.tvOfficialLabel
    override var originalPriceTextView: TextView? = binding.originPriceTextView
    override var discountRateTextView: TextView? = binding.discountPercentTextView
    override var salePriceTextView: TextView? = binding.discountPriceTextView
    override var reactionMessageTextView: TextView? = binding.reactionTextView
    override var emblemImageView: ImageView? = binding.emblemImage
    override var recommendFlagTextView: TextView? = binding.recommendFlagView
    override var cardView: CardView? = binding.recommendFlagContainer
    override var renewalProductUnitFlagView: RenewalProductUnitFlagView? = binding.salesFlagContainer
    override var consultingLabelTextView: TextView? = binding.consultingLabelView
    override var rentalPriceTagView: View? = binding.rentalPriceLabelView
    override val ageLimitCoverView: View?
        get() = binding.rRatedContainer
    override var adultOnlyImageView: ImageView? = binding.imgItem19
    override var alcoholAdultOnlyImageView: ImageView? = binding.imgAlcoholItem19
    override var promotionCommentTextView: TextView? = binding.cardBenefitTextView
    override var lottieAnimationView: LottieAnimationView? = binding.addWishAnimation
    override var benefitPriceGroupView: View? = binding.maxBenefitPriceContainer
    override var benefitPricePrefixTextView: TextView? = binding.maxBenefitPricePrefix
    override var benefitPriceTextView: TextView? = binding.maxBenefitPriceTextView
    override var flexibleFlagsView: FlexibleFlagsView? = binding.extraFlagsView
    override var adBadgeTextView: TextView? = binding.tvAd

    class ProductViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val binding = ProductRenewalMainOneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductViewHolder8(binding, params)
        }
    }

    /**
     * Presenter that overrides only image sizing and flag layout. Both sizes are computed lazily
     * on first use and then cached for the delegate's lifetime, so they keep the values from that
     * first use.
     */
    class ProductFlagsDelegate(hj1: ProductViewHolder8, context: Context) : ProductItemPresenter2(context, hj1) {
        // screen width minus 32dp
        private val fullWidth: Int by lazy(ProductFlagsFullWidthProvider)
        // height at a fixed ratio of the full width
        private val halfWidth: Int by lazy(ProductFlagsHalfWidthProvider(this))
        override fun getImageWidth(): Int = fullWidth
        override fun getImageHeight(): Int = halfWidth
        /**
         * Flexible flags use the single-column layout.
         */
        override fun getFlagsLayoutType(): FlexibleFlagsView.ColumnType = FlexibleFlagsView.ColumnType.SINGLE

        private class ProductFlagsHalfWidthProvider(private val owner: ProductFlagsDelegate) : () -> Int {
            /**
             * Reads the width through the owner's getImageWidth, so the height follows the cached
             * full width. A width of 1000 gives 1000 * 0.5640244 = 564.02, truncated to 564.
             */
            override fun invoke(): Int = (owner.getImageWidth() * 0.5640244f).toInt()
        }

        private object ProductFlagsFullWidthProvider : () -> Int {
            /**
             * Subtracts 16dp per side using the system display density, truncated. A screen width
             * of 1080 at density 2.5 gives 1080 - 80 = 1000. Density comes from
             * Resources.getSystem, not from the delegate's context.
             */
            override fun invoke(): Int = DeviceUtils.getScreenWidth() - (16f * 2 * Resources.getSystem().displayMetrics.density).toInt()
        }
    }
}
