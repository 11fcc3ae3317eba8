/*
 * Binds ProductItem data to a recycled item view and lets the holder act as its own
 * LifecycleOwner. bindView passes the item, with its module, area and quick-cart values, to the
 * decorator a subclass supplies; makeProductItemDecorator offers a default decorator built on this
 * holder. The decorator reads its target views through the DefinedProductItemView getters, each
 * backed by a private nullable field. The holder's LifecycleRegistry starts at INITIALIZED and
 * follows the list callbacks: onAppear moves it to STARTED, onResume to RESUMED and onDisappear to
 * DESTROYED. Observers tied to this holder therefore track the item's visibility rather than the
 * screen's.
 */
package com.renlavel.on.ui.recyclerview

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.QuickCartItem
import com.renlavel.on.ui.BaseProductItemViewDecorator
import com.renlavel.on.ui.DefinedProductItemView
import com.renlavel.on.ui.IProductItemDecorator
import com.renlavel.on.ui.ProductUnitFlagView
import com.renlavel.on.ui.QuickCartIconView
import com.renlavel.on.ui.model.ProductItem
import com.renlavel.on.ui.widget.ExoPlayerView

abstract class BaseProductItemViewHolder(itemView: View)
    : BaseViewHolder(itemView), DefinedProductItemView, LifecycleOwner {

    // for defined product item view
    override val rootView: View? = itemView
    /**
     * Holds the last ProductItem bound; data of any other type leaves it unchanged.
     */
    var productItem: ProductItem? = null
    /**
     * Constructed with this holder as its owner and returned by the lifecycle getter, so observers
     * registered on the holder see every state set here.
     */
    val lifeCycleRegistry = LifecycleRegistry(this)

    init {
        lifeCycleRegistry.markState(Lifecycle.State.INITIALIZED)
    }

    private var _productImageView: ImageView? = null

    /**
     * Each of these getters just returns its private backing field, so they return null until that
     * field is assigned.
     */
    override val productImageView: ImageView?
        get() = _productImageView

    private var _contentTypeView: ImageView? = null

    override val contentTypeView: ImageView?
        get() = _contentTypeView

    private var _exoPlayerView: ExoPlayerView? = null

    override val exoPlayerView: ExoPlayerView?
        get() = _exoPlayerView

    private var _videoDimView: View? = null
    override val videoDimView: View?
        get() = _videoDimView

    private var _productTitleView: TextView? = null
    override val productTitleView: TextView?
        get() = _productTitleView

    private var _productCommentView: TextView? = null

    override val productCommentView: TextView?
        get() = _productCommentView

    private var _originPriceView: TextView? = null

    override val originPriceView: TextView?
        get() = _originPriceView

    private var _originPriceUnitWonView: TextView? = null

    override val originPriceUnitWonView: TextView?
        get() = _originPriceUnitWonView

    private var _originPriceDimLineView: View? = null

    override val originPriceDimLineView: View?
        get() = _originPriceDimLineView

    private var _originPriceViewGroup: View? = null

    override val originPriceViewGroup: View?
        get() = _originPriceViewGroup

    private var _discountPercentView: TextView? = null

    override val discountPercentView: TextView?
        get() = _discountPercentView

    private var _discountPriceView: TextView? = null

    override val discountPriceView: TextView?
        get() = _discountPriceView

    private var _discountPriceUnitWonView: TextView? = null

    override val discountPriceUnitWonView: TextView?
        get() = _discountPriceUnitWonView

    private var _discountPriceViewGroup: View? = null

    override val discountPriceViewGroup: View?
        get() = _discountPriceViewGroup

    private var _salesCountView: TextView? = null

    override val salesCountView: TextView?
        get() = _salesCountView

    private var _almostSoldOutView: TextView? = null

    override val almostSoldOutView: TextView?
        get() = _almostSoldOutView

    private var _deliveryArrivalInfoView: TextView? = null
    override val deliveryArrivalInfoView: TextView?
        get() = _deliveryArrivalInfoView

    private var _reviewGroupView: View? = null
    override val reviewGroupView: View?
        get() = _reviewGroupView

    private var _reviewScoreView: TextView? = null
    override val reviewScoreView: TextView?
        get() = _reviewScoreView

    private var _reviewCountView: TextView? = null
    override val reviewCountView: TextView?
        get() = _reviewCountView

    private var _couponGroupView: View? = null
    override val couponGroupView: View?
        get() = _couponGroupView

    private var _couponTagTextView: TextView? = null
    override val couponTagTextView: TextView?
        get() = _couponTagTextView

    private var _couponDescriptionTextView: TextView? = null
    override val couponDescriptionTextView: TextView?
        get() = _couponDescriptionTextView

    private var _emblemImageView: ImageView? = null

    override val emblemImageView: ImageView?
        get() = _emblemImageView

    private var _productFlagView: ProductUnitFlagView? = null

    override val productFlagView: ProductUnitFlagView?
        get() = _productFlagView

    private var _ownersGroupView: View? = null
    override val ownersGroupView: View?
        get() = _ownersGroupView

    private var _ownersPriceView: TextView? = null
    override val ownersPriceView: TextView?
        get() = _ownersPriceView

    private var _ownersPriceUnitWonView: TextView? = null
    override val ownersPriceUnitWonView: TextView?
        get() = _ownersPriceUnitWonView

    private var _ownersIconView: ImageView? = null
    override val ownersIconView: ImageView?
        get() = _ownersIconView

    private var _ownersDiscountPercentView: TextView? = null
    override val ownersDiscountPercentView: TextView?
        get() = _ownersDiscountPercentView

    private var _cartIconView: QuickCartIconView? = null
    override val cartIconView: QuickCartIconView?
        get() = _cartIconView

    private var _consultingTextView: TextView? = null
    override val consultingTextView: TextView?
        get() = _consultingTextView

    private var _rentalLabelView: View? = null
    override val rentalLabelView: View?
        get() = _rentalLabelView

    private var _soldOutFilter: View? = null
    override val soldOutFilter: View?
        get() = _soldOutFilter

    override fun bindView(data: Any?, position: Int): Boolean {
        if (data is ProductItem) {
            this.productItem = data
            // When the item is a ModuleInfo with a non-empty moduleId, that id wins; otherwise the
            // moduleID property is used. A ModuleInfo whose moduleId is "" therefore falls back to
            // moduleID, and areaId is chosen the same way. totalOrdQty is filled only for
            // QuickCartItem data and is null for anything else.
            productItemViewDecorator.setData(
                data,
                data.mallNumber,
                viewModuleId = if (data is ModuleInfo<*> && !data.moduleId.isNullOrEmpty()) data.moduleId else data.moduleID,
                areaId = if (data is ModuleInfo<*> && !data.areaId.isNullOrEmpty()) data.areaId else data.areaID,
                totalOrdQty = if (data is QuickCartItem) data.getQuickCartCount() else null,
            )
            return true
        }
        // Returns false so the caller can see the data was not a ProductItem and nothing was
        // bound.
        return false
    }

    /**
     * Supplied by each subclass; bindView sends all product data through it.
     */
    abstract val productItemViewDecorator: IProductItemDecorator

    open fun makeProductItemDecorator(): IProductItemDecorator {
        // The holder itself is passed as the DefinedProductItemView, so this decorator draws into
        // the views the getters above return.
        return BaseProductItemViewDecorator(itemView.context, this)
    }

    /**
     * Clicks on the item view arrive here through the listener BaseViewHolder sets, and are
     * ignored unless a subclass overrides this.
     */
    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        // Returning false leaves the long click unconsumed.
        return false
    }

    override fun onAppear() {
        // The super call runs first, so the area code is sent before observers see STARTED.
        super.onAppear()
        lifeCycleRegistry.markState(Lifecycle.State.STARTED)
    }

    override fun onDisappear() {
        super.onDisappear()
        // Marks DESTROYED as soon as the item leaves view, not when the holder is recycled.
        lifeCycleRegistry.markState(Lifecycle.State.DESTROYED)
    }

    override val lifecycle: Lifecycle get() {
        return lifeCycleRegistry
    }

    override fun onResume() {
        super.onResume()
        // RESUMED is reached only through this callback; onAppear alone stops at STARTED.
        lifeCycleRegistry.markState(Lifecycle.State.RESUMED)
    }
}
