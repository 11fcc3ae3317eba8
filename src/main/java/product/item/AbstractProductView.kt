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

/**
 * Base for product views that are not list holders; all cart handling goes to the presenter
 * returned by getPresenter. The constructor's context and lifecycle owner are kept as public
 * fields for subclasses.
 */
abstract class AbstractProductView(context: Context, lifecycleOwner: LifecycleOwner) : ProductItemViews {
    val lifecycleOwner: LifecycleOwner = lifecycleOwner
    val context: Context = context
    override var renewalProductUnitFlagView: RenewalProductUnitFlagView? = null
    override var view10: View? = null
    override var textView25: TextView? = null
    override var textView15: TextView? = null
    override var imageView4: ImageView? = null
    override var textView3: TextView? = null
    override var quickCartIconView: QuickCartIconView? = null
    override var view2: View? = null
    override var textView23: TextView? = null
    override var textView12: TextView? = null
    override var textView4: TextView? = null
    override var productUnitFlagView1: ProductUnitFlagView? = null
    override var flexibleFlagsView: FlexibleFlagsView? = null
    override var textView5: TextView? = null
    override var view12: View? = null
    override var lottieAnimationView: LottieAnimationView? = null
    override var view13: View? = null
    override var textView16: TextView? = null
    override var textView7: TextView? = null
    override var imageView1: ImageView? = null
    override var textView17: TextView? = null
    override var textView8: TextView? = null
    override var videoIconImageView: ImageView? = null
    override var exoPlayerView: ExoPlayerView? = null
    override var charWrapTextView2: CharWrapTextView? = null
    override var textView11: TextView? = null
    override var textView30: TextView? = null
    override var textView10: TextView? = null
    override var textView18: TextView? = null
    override var view4: View? = null
    override var view1: View? = null
    override var textView21: TextView? = null
    override var view11: View? = null
    override var view9: View? = null
    override var textView22: TextView? = null
    override var textView28: TextView? = null
    override var textView19: TextView? = null
    override var textView26: TextView? = null
    override var textView20: TextView? = null
    override var view6: View? = null
    override var textView6: TextView? = null
    override var previewViewPager: PreviewViewPager? = null
    override var productUnitFlagView2: ProductUnitFlagView? = null
    override var textView27: TextView? = null
    override var cardView: CardView? = null
    override var productUnitFlagView3: ProductUnitFlagView? = null

    /**
     * Subclasses supply the presenter, and every bindProduct call is routed to it, so it must be
     * ready before the first bind.
     */
    public abstract fun getPresenter(): CartActionListener

    /**
     * A pure pass-through: every argument goes to handleCartResult unchanged. The lifecycleOwner
     * parameter is forwarded, not the lifecycleOwner field, so callers decide which owner scopes
     * the cart handling.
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
