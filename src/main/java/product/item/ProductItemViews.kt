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
 * Typed slots for the child views of one product item, which the product presenters fill. The
 * numbered slots run without gaps: textView 1–30, view 1–14, productUnitFlagView 1–3; imageView1
 * and imageView4 are the image slots no layout fills. A layout that lacks a view leaves its slot
 * null (the default), and the presenter skips it.
 *
 * What ProductItemPresenter puts in the slots: charWrapTextView the product name (with its brand
 * prefix); textView1 the discount rate, textView2 the promotion comment, textView3 the ad badge,
 * textView4/textView14 the sale-wait text and header, textView5 the last purchase date,
 * textView6 the reaction text, textView7 the recently-viewed text, textView8/textView9 the review
 * score and count, textView10/textView18 the original price and its unit, textView12/textView23
 * the sold-out text and title, textView13/textView21 the price and its unit, textView15 the
 * maximum benefit price; emblemImageView the emblem, videoIconImageView the video icon,
 * thumbnailImageView the product image; view1 the original price group, view2 the sold-out
 * layer, view3 the rental price label, view4 the original price strike line, view5 the age-limit
 * cover, view6 the review row, view7 the sale-wait layer, view11 the price row; cardView the
 * recently-viewed badge, lottieAnimationView the wish heart, flexibleFlagsView and
 * productUnitFlagView1 the flags, exoPlayerView the video, quickCartIconView the cart button. The
 * holders also bind adultOnlyImageView (the 19+ image shown instead of the product) and
 * alcoholAdultOnlyImageView (the alcohol 19+ mark).
 */
interface ProductItemViews {
    val cardView: CardView?
        get() = null

    val charWrapTextView: CharWrapTextView?
        get() = null

    val charWrapTextView2: CharWrapTextView?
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

    val textView1: TextView?
        get() = null

    val textView10: TextView?
        get() = null

    val textView11: TextView?
        get() = null

    val textView12: TextView?
        get() = null

    val textView13: TextView?
        get() = null

    val textView14: TextView?
        get() = null

    val textView15: TextView?
        get() = null

    val textView16: TextView?
        get() = null

    val textView17: TextView?
        get() = null

    val textView18: TextView?
        get() = null

    val textView19: TextView?
        get() = null

    val textView2: TextView?
        get() = null

    val textView20: TextView?
        get() = null

    val textView21: TextView?
        get() = null

    val textView22: TextView?
        get() = null

    val textView23: TextView?
        get() = null

    val textView24: TextView?
        get() = null

    val textView25: TextView?
        get() = null

    val textView26: TextView?
        get() = null

    val textView27: TextView?
        get() = null

    val textView28: TextView?
        get() = null

    val textView29: TextView?
        get() = null

    val textView3: TextView?
        get() = null

    val textView30: TextView?
        get() = null

    val textView4: TextView?
        get() = null

    val textView5: TextView?
        get() = null

    val textView6: TextView?
        get() = null

    val textView7: TextView?
        get() = null

    val textView8: TextView?
        get() = null

    val textView9: TextView?
        get() = null

    val previewViewPager: PreviewViewPager?
        get() = null

    val view1: View?
        get() = null

    val view10: View?
        get() = null

    val view11: View?
        get() = null

    val view12: View?
        get() = null

    val view13: View?
        get() = null

    val view14: View?
        get() = null

    val view2: View?
        get() = null

    val view3: View?
        get() = null

    val view4: View?
        get() = null

    val view5: View?
        get() = null

    val view6: View?
        get() = null

    val view7: View?
        get() = null

    val view8: View?
        get() = null

    val view9: View?
        get() = null

    val productUnitFlagView1: ProductUnitFlagView?
        get() = null

    val productUnitFlagView2: ProductUnitFlagView?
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
