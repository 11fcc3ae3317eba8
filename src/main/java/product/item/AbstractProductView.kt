/*
 * Gives a product card outside a list holder a set of view slots and a way to hand its data to a
 * cart presenter. The context and lifecycle owner are kept from the constructor. Each view slot
 * required by ProductItemViews starts as null. A subclass supplies the presenter through
 * getPresenter, and bindProduct forwards one product's binding data to that presenter's
 * handleCartResult.
 */
package product.item

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner

import com.airbnb.lottie.LottieAnimationView
import com.renlavel.on.cart.Cart
import com.renlavel.on.retrofit.model.ModuleAttribution
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.ProductUnitFlagView
import com.renlavel.on.ui.QuickCartIconView
import com.renlavel.on.ui.RenewalProductUnitFlagView
import com.renlavel.on.ui.widget.CharWrapTextView
import com.renlavel.on.ui.widget.ExoPlayerView
import com.renlavel.on.ui.widget.PreviewViewPager

import product.display.ProductItem

abstract class AbstractProductView(context: Context, lifecycleOwner: LifecycleOwner) : ProductItemViews {
    /**
     * Kept from the constructor for subclasses. bindProduct does not read it; it passes on the
     * owner given as its own argument.
     */
    val lifecycleOwner: LifecycleOwner = lifecycleOwner
    val context: Context = context
    /**
     * Each slot starts null, and nothing in this class assigns one. Anything reading these views
     * through ProductItemViews must handle a null slot.
     */
    override var renewalProductUnitFlagView: RenewalProductUnitFlagView? = null
    override var view10: View? = null
    override var textView25: TextView? = null
    override var benefitPriceTextView: TextView? = null
    override var imageView4: ImageView? = null
    override var adBadgeTextView: TextView? = null
    override var quickCartIconView: QuickCartIconView? = null
    override var soldOutLayerView: View? = null
    override var soldOutTitleTextView: TextView? = null
    override var soldOutDescTextView: TextView? = null
    override var saleWaitDescTextView: TextView? = null
    override var salesFlagRowView: ProductUnitFlagView? = null
    override var flexibleFlagsView: FlexibleFlagsView? = null
    override var lastPurchaseDateTextView: TextView? = null
    override var view12: View? = null
    override var lottieAnimationView: LottieAnimationView? = null
    override var benefitPriceGroupView: View? = null
    override var benefitPricePrefixTextView: TextView? = null
    override var recentViewTextView: TextView? = null
    override var imageView1: ImageView? = null
    override var textView17: TextView? = null
    override var reviewRatingTextView: TextView? = null
    override var videoIconImageView: ImageView? = null
    override var exoPlayerView: ExoPlayerView? = null
    override var brandLabelTextView: CharWrapTextView? = null
    override var officialLabelTextView: TextView? = null
    override var textView30: TextView? = null
    override var originalPriceTextView: TextView? = null
    override var originalPriceUnitTextView: TextView? = null
    override var originalPriceStrikeLineView: View? = null
    override var originalPriceGroupView: View? = null
    override var salePriceUnitTextView: TextView? = null
    override var priceRowView: View? = null
    override var view9: View? = null
    override var textView22: TextView? = null
    override var textView28: TextView? = null
    override var textView19: TextView? = null
    override var textView26: TextView? = null
    override var textView20: TextView? = null
    override var reviewRowView: View? = null
    override var reactionMessageTextView: TextView? = null
    override var previewViewPager: PreviewViewPager? = null
    override var extraFlagRowView: ProductUnitFlagView? = null
    override var recommendFlagTextView: TextView? = null
    override var cardView: CardView? = null
    override var productUnitFlagView3: ProductUnitFlagView? = null

    /**
     * Called again on every bindProduct, so the presenter it returns at that moment gets the whole
     * call.
     */
    public abstract fun getPresenter(): CartActionListener

    /**
     * Does no work of its own. It passes all eight arguments to the presenter's handleCartResult
     * unchanged and in the same order, so a null cart result or attribution reaches the presenter
     * as null.
     */
    public fun bindProduct(productItem: ProductItem,
                           mallNumber: String?,
                           moduleId: String?,
                           areaId: String?,
                           cartBtnEpsrYn: String?,
                           result: Cart.CartResult?,
                           attribution: ModuleAttribution?,
                           lifecycleOwner: LifecycleOwner) {
        getPresenter().handleCartResult(
            productItem,
            mallNumber,
            moduleId,
            areaId,
            cartBtnEpsrYn,
            result,
            attribution,
            lifecycleOwner
        )
    }
}
