package product.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.airbnb.lottie.LottieAnimationView
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.ProductUnitFlagView
import com.renlavel.on.ui.QuickCartIconView
import com.renlavel.on.ui.RenewalProductUnitFlagView
import com.renlavel.on.ui.widget.CharWrapTextView
import com.renlavel.on.ui.widget.ExoPlayerView
import com.renlavel.on.ui.widget.PreviewViewPager

/**
 * Typed slots for the child views of one product item, which the product presenters fill. A layout
 * that lacks a view leaves its slot null (the default), and the presenter skips it. No layout fills
 * the slots still numbered (imageView1, imageView4, textView17, 19, 20, 22, 25, 26, 28–30,
 * view8–10, view12, productUnitFlagView3), and no presenter reads them.
 *
 * What ProductItemPresenter puts in the slots: charWrapTextView the product name (with its brand
 * prefix); discountRateTextView the discount rate, promotionCommentTextView the promotion comment,
 * adBadgeTextView the ad badge, saleWaitDescTextView/saleWaitTitleTextView the sale-wait text and
 * header, lastPurchaseDateTextView the last purchase date, reactionMessageTextView the reaction
 * text, recentViewTextView the recently-viewed text, reviewRatingTextView/reviewTotalCountTextView
 * the review score and count, originalPriceTextView/originalPriceUnitTextView the original price
 * and its unit, soldOutDescTextView/soldOutTitleTextView the sold-out text and title,
 * salePriceTextView/salePriceUnitTextView the price and its unit, benefitPriceTextView the maximum
 * benefit price; emblemImageView the emblem, videoIconImageView the video icon, thumbnailImageView
 * the product image; originalPriceGroupView the original price group, soldOutLayerView the sold-out
 * layer, rentalPriceTagView the rental price label, originalPriceStrikeLineView the original price
 * strike line, ageLimitCoverView the age-limit cover, reviewRowView the review row,
 * saleWaitLayerView the sale-wait layer, priceRowView the price row; cardView the recently-viewed
 * badge, lottieAnimationView the wish heart, flexibleFlagsView and salesFlagRowView the flags,
 * exoPlayerView the video, quickCartIconView the cart button. The holders also bind
 * adultOnlyImageView (the 19+ image shown instead of the product), alcoholAdultOnlyImageView (the
 * alcohol 19+ mark), brandLabelTextView (the brand), officialLabelTextView (the official label),
 * benefitPricePrefixTextView and benefitPriceGroupView (the text before the benefit price and its
 * row), consultingLabelTextView (the consulting label), recommendFlagTextView (the recommendation
 * flag) and rootLayoutView (the item's root view); ProductItemViewHolder11 puts the extra flags in
 * extraFlagRowView.
 */
interface ProductItemViews {
    val cardView: CardView?
        get() = null

    val charWrapTextView: CharWrapTextView?
        get() = null

    val brandLabelTextView: CharWrapTextView?
        get() = null

    val exoPlayerView: ExoPlayerView?
        get() = null

    val flexibleFlagsView: FlexibleFlagsView?
        get() = null

    val imageView1: ImageView?
        get() = null

    val adultOnlyImageView: ImageView?
        get() = null

    val emblemImageView: ImageView?
        get() = null

    val imageView4: ImageView?
        get() = null

    val videoIconImageView: ImageView?
        get() = null

    val thumbnailImageView: ImageView?
        get() = null

    val alcoholAdultOnlyImageView: ImageView?
        get() = null

    val lottieAnimationView: LottieAnimationView?
        get() = null

    val discountRateTextView: TextView?
        get() = null

    val originalPriceTextView: TextView?
        get() = null

    val officialLabelTextView: TextView?
        get() = null

    val soldOutDescTextView: TextView?
        get() = null

    val salePriceTextView: TextView?
        get() = null

    val saleWaitTitleTextView: TextView?
        get() = null

    val benefitPriceTextView: TextView?
        get() = null

    val benefitPricePrefixTextView: TextView?
        get() = null

    val textView17: TextView?
        get() = null

    val originalPriceUnitTextView: TextView?
        get() = null

    val textView19: TextView?
        get() = null

    val promotionCommentTextView: TextView?
        get() = null

    val textView20: TextView?
        get() = null

    val salePriceUnitTextView: TextView?
        get() = null

    val textView22: TextView?
        get() = null

    val soldOutTitleTextView: TextView?
        get() = null

    val consultingLabelTextView: TextView?
        get() = null

    val textView25: TextView?
        get() = null

    val textView26: TextView?
        get() = null

    val recommendFlagTextView: TextView?
        get() = null

    val textView28: TextView?
        get() = null

    val textView29: TextView?
        get() = null

    val adBadgeTextView: TextView?
        get() = null

    val textView30: TextView?
        get() = null

    val saleWaitDescTextView: TextView?
        get() = null

    val lastPurchaseDateTextView: TextView?
        get() = null

    val reactionMessageTextView: TextView?
        get() = null

    val recentViewTextView: TextView?
        get() = null

    val reviewRatingTextView: TextView?
        get() = null

    val reviewTotalCountTextView: TextView?
        get() = null

    val previewViewPager: PreviewViewPager?
        get() = null

    val originalPriceGroupView: View?
        get() = null

    val view10: View?
        get() = null

    val priceRowView: View?
        get() = null

    val view12: View?
        get() = null

    val benefitPriceGroupView: View?
        get() = null

    val rootLayoutView: View?
        get() = null

    val soldOutLayerView: View?
        get() = null

    val rentalPriceTagView: View?
        get() = null

    val originalPriceStrikeLineView: View?
        get() = null

    val ageLimitCoverView: View?
        get() = null

    val reviewRowView: View?
        get() = null

    val saleWaitLayerView: View?
        get() = null

    val view8: View?
        get() = null

    val view9: View?
        get() = null

    val salesFlagRowView: ProductUnitFlagView?
        get() = null

    val extraFlagRowView: ProductUnitFlagView?
        get() = null

    val productUnitFlagView3: ProductUnitFlagView?
        get() = null

    val quickCartIconView: QuickCartIconView?
        get() = null

    val renewalProductUnitFlagView: RenewalProductUnitFlagView?
        get() = null

    /** The item view of a list holder; null for views that are not list items. */
    val holderView: View?
        get() = null
}
