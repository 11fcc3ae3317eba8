/*
 * Declares the view slots of a product card as abstract properties only, with no logic or state of
 * its own, so the order in which a binder reads them does not matter. An implementing layout maps
 * its own views onto these names.
 */
package productbinder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.renlavel.on.ui.ProductUnitFlagView
import com.renlavel.on.ui.QuickCartIconView
import com.renlavel.on.ui.widget.CharWrapTextView
import com.renlavel.on.ui.widget.ExoPlayerView
import com.renlavel.on.ui.widget.PreviewViewPager

/**
 * The views of a product card that the product binders fill. A layout without one of them leaves
 * it null, and the binders skip it.
 */
interface ProductItemBinder {
    /**
     * This is the only slot typed non-null, so every implementation must supply a real view here,
     * even a layout that fills nothing else.
     */
    val rootView: View
    /**
     * Every slot from here on is nullable. Unlike ProductItemViews, no slot has a default getter,
     * so an implementation must override each one and return null explicitly for any view its
     * layout lacks.
     */
    val bottomView: View?
    val actionView: View?
    val bestText: TextView?
    val optionText: TextView?
    val playerView: ExoPlayerView?
    val lottieView: LottieAnimationView?
    val playIconImage: ImageView?
    val descText: TextView?
    val couponText: TextView?
    val badgeView: View?
    val badgeContainer: View?
    val badgeImage: ImageView?
    val reviewBarView: View?
    val reviewCountText: TextView?
    val subText: TextView?
    val brandText: TextView?
    val reviewText: TextView?
    val deliveryText: TextView?
    val originalPriceText: TextView?
    val discountText: TextView?
    val finalPriceText: TextView?
    val priceText: TextView?
    val priceTextView: TextView?
    val hiddenPriceText: TextView?
    val tagText: TextView?
    val countText: TextView?
    val labelView: View?
    val wishView: View?
    val iconImage: ImageView?
    val titleText: CharWrapTextView?
    val flagView: ProductUnitFlagView?
    val secondUnitFlagView: ProductUnitFlagView?
    val ratingText: TextView?
    val nameText: TextView?
    val subTitleText: TextView?
    val brandNameText: TextView?
    val ratingScoreText: TextView?
    val shippingText: TextView?
    val dividerView: View?
    val cartContainer: View?
    val quickCartIcon: QuickCartIconView?
    val soldOutText: TextView?
    val lockImage: ImageView?
    val mainImage: ImageView?
    val thumbnailImage: ImageView?
    val bottomBarView: View?
    val previewPager: PreviewViewPager?
    val rootOverlay: View?
    val overlayView: View?
    val cartButtonView: View?
    val unitFlagView: ProductUnitFlagView?
}
