/*
 * Declares the views that make up one product item, grouped by area: list and discounted price,
 * coupon, owners price, image and title, delivery, reviews, stock and sales notes, flags, cart
 * icon, and video playback. Binding code goes through this interface instead of a concrete layout,
 * and a layout that lacks an area returns null for those members.
 */
package com.renlavel.on.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renlavel.on.ui.widget.ExoPlayerView

/**
 * 상품 아이템 View 참조 인터페이스.
 * 이곳에 정의된 모든 속성은 nullable 로 처리된다.
 */
interface DefinedProductItemView {
    /**
     * Members named as groups are typed as plain View, so a whole price, coupon, owners or review
     * area can be shown or hidden while its text views are filled separately.
     */
    val rootView: View?
    val originPriceViewGroup: View?
    val originPriceView: TextView?
    val originPriceUnitWonView : TextView?
    val originPriceDimLineView: View?
    val discountPriceViewGroup: View?
    val discountPriceView: TextView?
    val discountPriceUnitWonView : TextView?
    val discountPercentView: TextView?
    val couponGroupView: View?
    val couponTagTextView: TextView?
    val couponDescriptionTextView: TextView?
    val ownersGroupView: View?
    val ownersIconView: ImageView?
    val ownersDiscountPercentView: TextView?
    val ownersPriceView: TextView?
    val ownersPriceUnitWonView : TextView?
    val productImageView: ImageView?
    val rentalLabelView: View?
    val productTitleView: TextView?
    val deliveryArrivalInfoView: TextView?
    val reviewGroupView: View?
    val reviewCountView: TextView?
    val reviewScoreView: TextView?
    val consultingTextView: TextView?
    val almostSoldOutView: TextView?
    val salesCountView: TextView?
    val productCommentView: TextView?
    val productFlagView: ProductUnitFlagView?
    val contentTypeView: ImageView?
    val emblemImageView: ImageView?
    val cartIconView: QuickCartIconView?
    val soldOutFilter: View?
    val videoDimView: View?
    val exoPlayerView: ExoPlayerView?

}
