/*
 * Binds a list item to a product cell and passes the product's binding and lifecycle events to a
 * cart presenter. bind first finds a ProductItem in the item. It then works out the mall number,
 * module ids, cart result and attribution, stores the product as currentItem and calls
 * bindProduct, which sends everything to getPresenter().handleCartResult. After binding, and again
 * in savePage, the presenter is told the current item when it is a ProductItemPresenter. savePage
 * also starts lifecycle observation for that item, and onHolderDetached cancels it when the
 * presenter is an ObservingProductPresenter.
 */
package product.item

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner

import com.airbnb.lottie.LottieAnimationView
import com.renlavel.on.cart.Cart
import com.renlavel.on.retrofit.model.ModuleAttribution
import com.renlavel.on.retrofit.model.QuickCartItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.ProductUnitFlagView
import com.renlavel.on.ui.QuickCartIconView
import com.renlavel.on.ui.RenewalProductUnitFlagView
import com.renlavel.on.ui.widget.CharWrapTextView
import com.renlavel.on.ui.widget.ExoPlayerView
import com.renlavel.on.ui.widget.PreviewViewPager

import app.injection.LifecycleOwnerViewHolder
import app.model.ModuleHolderEntity
import player.ItemLifecycleListener
import product.display.ProductItem
import util.ListUtils

abstract class ProductViewHolder(itemView: View) : LifecycleOwnerViewHolder(itemView), ProductItemViews {
    /**
     * Set only by a successful bind. A bind that returns false leaves the previous product in
     * place, so dispatchCurrentItem and savePage keep using it.
     */
    var currentItem: ProductItem? = null
    override var charWrapTextView: CharWrapTextView? = null
    override var discountRateTextView: TextView? = null
    override var promotionCommentTextView: TextView? = null
    override var adBadgeTextView: TextView? = null
    override var imageView1: ImageView? = null
    override var adultOnlyImageView: ImageView? = null
    override var saleWaitDescTextView: TextView? = null
    override var lastPurchaseDateTextView: TextView? = null
    override var cardView: CardView? = null
    override var reactionMessageTextView: TextView? = null
    override var originalPriceGroupView: View? = null
    override var recentViewTextView: TextView? = null
    override var soldOutLayerView: View? = null
    override var flexibleFlagsView: FlexibleFlagsView? = null
    override var lottieAnimationView: LottieAnimationView? = null
    override var rentalPriceTagView: View? = null
    override var salesFlagRowView: ProductUnitFlagView? = null
    override var reviewRatingTextView: TextView? = null
    override var originalPriceStrikeLineView: View? = null
    override var reviewTotalCountTextView: TextView? = null
    override var extraFlagRowView: ProductUnitFlagView? = null
    override var previewViewPager: PreviewViewPager? = null
    override var emblemImageView: ImageView? = null
    override var originalPriceTextView: TextView? = null
    override var reviewRowView: View? = null
    override var officialLabelTextView: TextView? = null
    override var brandLabelTextView: CharWrapTextView? = null
    override var soldOutDescTextView: TextView? = null
    override var salePriceTextView: TextView? = null
    override var saleWaitTitleTextView: TextView? = null
    override var benefitPriceTextView: TextView? = null
    override var benefitPricePrefixTextView: TextView? = null
    override var textView17: TextView? = null
    override var saleWaitLayerView: View? = null
    override var originalPriceUnitTextView: TextView? = null
    override var view8: View? = null
    override var textView19: TextView? = null
    override var exoPlayerView: ExoPlayerView? = null
    override var imageView4: ImageView? = null
    override var videoIconImageView: ImageView? = null
    override var view9: View? = null
    override var textView20: TextView? = null
    override var salePriceUnitTextView: TextView? = null
    override var view10: View? = null
    override var priceRowView: View? = null
    override var textView22: TextView? = null
    override var soldOutTitleTextView: TextView? = null
    override var consultingLabelTextView: TextView? = null
    override var textView25: TextView? = null
    override var renewalProductUnitFlagView: RenewalProductUnitFlagView? = null
    override var view12: View? = null
    override var alcoholAdultOnlyImageView: ImageView? = null
    override var benefitPriceGroupView: View? = null
    override var productUnitFlagView3: ProductUnitFlagView? = null
    override var textView26: TextView? = null
    override var recommendFlagTextView: TextView? = null
    override var quickCartIconView: QuickCartIconView? = null
    override var textView28: TextView? = null
    /**
     * Always the holder's own itemView, fixed at construction; every other view slot starts null.
     */
    override val holderView: View? = itemView
    override var textView29: TextView? = null
    override var textView30: TextView? = null

    /**
     * Fetched fresh in bind, bindProduct, dispatchCurrentItem, savePage and onHolderDetached. The
     * casts to ProductItemPresenter and ObservingProductPresenter each decide separately whether
     * that step runs.
     */
    public abstract fun getPresenter(): CartActionListener

    /**
     * Key 0 holds the video's lifecycle listener only when exoPlayerView is set; otherwise the map
     * is empty. The video plays while the item is resumed, pauses with it and is released when the
     * item is recycled.
     */
    public override fun createListeners(): SparseArray<ItemLifecycleListener> {
        val listener = SparseArray<ItemLifecycleListener>()
        exoPlayerView?.let { playerView ->
            listener.put(0, object : ItemLifecycleListener {
                override fun onResume() = playerView.goToForeground()
                override fun onPause() = playerView.goToBackground()
                override fun onRecycled() = playerView.releaseVideoPlayer()
            })
        }
        return listener
    }

    /**
     * True only when a video player view is attached; the holder's other views play no part.
     */
    public override fun addToCart(): Boolean =
        exoPlayerView != null

    /**
     * Open, so a subclass can replace the presenter hand-off. bind always passes the holder itself
     * as the lifecycle owner.
     */
    open fun bindProduct(productItem: ProductItem,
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

    /**
     * Does nothing when no product has been bound or when the presenter is not a
     * ProductItemPresenter.
     */
    fun dispatchCurrentItem() {
        currentItem?.let { item ->
            val bindingPresenter = getPresenter() as? ProductItemPresenter
            bindingPresenter?.onCurrentItemChanged(item)
        }
    }

    public override fun bind(item: Any?, position: Int): Boolean {
        // An entity may carry the product directly or as the first entry of one of its lists.
        val productItem: ProductItem = when (item) {
            is ProductEntity -> {
                // Order of preference: the entity's own productItem, then index 0 of
                // productItemList, then the first prodViewItemList entry, but only if that entry
                // is a ProductItem. If none is found, bind returns false before any state changes.
                val single: ProductItem? = item.productItem
                single ?: (item.productItemList?.let { ListUtils.getOrNull<ProductItem>(it, 0) })
                ?: (item.prodViewItemList?.firstOrNull() as? ProductItem)
            }
            is ProductItem -> item
            else -> null
        } ?: return false

        // The module fields come from the original item, not the product. A bare ProductItem gets
        // none of them.
        val moduleHolderEntity = item as? ModuleHolderEntity
        currentItem = productItem

        // An entity mall number is used only when it is non-null and non-empty. For example, an
        // empty mallNumber falls back to the product's mallCodeNumber.
        val mallNumber = if (moduleHolderEntity != null) {
            val entityMall = moduleHolderEntity.mallNumber
            if (entityMall?.isNotEmpty() == true) entityMall else productItem.mallCodeNumber
        } else {
            productItem.mallCodeNumber
        }

        val moduleId = if (moduleHolderEntity != null) {
            moduleHolderEntity.moduleId
        } else {
            null
        }
        val areaId = moduleHolderEntity?.areaId
        val cartBtnEpsrYn = moduleHolderEntity?.cartBtnEpsrYn

        // Entry 0 of the item's own cart result map wins. The product's map is read only when the
        // item is not a QuickCartItem or its entry 0 is null.
        var cartResult: Cart.CartResult? = null
        if (item is QuickCartItem) {
            cartResult = item.cartResultMap[0]
        }
        if (cartResult == null) {
            val quickCartItem = productItem as? QuickCartItem
            cartResult = quickCartItem?.cartResultMap?.get(0)
        }

        val attribution = moduleHolderEntity?.moduleAttr
        // The presenter's steps that differ by module read the module's display type.
        (getPresenter() as? ProductItemPresenter)?.displayTypeCode = (item as? ProductEntity)?.viewType
        // A null or empty module id leaves the subtitle as it was from the last bind.
        if (moduleId?.isNotEmpty() == true) {
            setSubtitle(moduleId)
        }

        // The presenter gets the data before it hears about the new current item, so by the time
        // onCurrentItemChanged runs, the binding has already been handled.
        bindProduct(
            productItem,
            mallNumber,
            moduleId,
            areaId,
            cartBtnEpsrYn,
            cartResult,
            attribution,
            this
        )
        // Reached only after a product was found, so currentItem is non-null here.
        dispatchCurrentItem()
        return true
    }

    /**
     * The parent's savePage runs first. Then the presenter is told the current item again, and
     * observation of this holder's lifecycle starts for that product. Nothing beyond the parent's
     * savePage happens when no product has been bound.
     */
    public override fun savePage() {
        super.savePage()
        dispatchCurrentItem()
        currentItem?.let { item ->
            getPresenter().observeLifecycle(this, item)
        }
    }

    /**
     * Observation is cancelled before the parent's detach handling runs. Presenters that are not
     * ObservingProductPresenter are skipped.
     */
    public override fun onHolderDetached() {
        val lifecyclePresenter = getPresenter() as? ObservingProductPresenter
        lifecyclePresenter?.cancelObservation()
        super.onHolderDetached()
    }
}
