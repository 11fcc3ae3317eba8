/*
 * Binds a product row: bindData reduces the incoming data to one ProductItem, stores it, gathers
 * module context from a ModuleInfo and a cart result from a QuickCartItem, updates the module id,
 * and then hands everything to the subclass's cartPresenter through bindCart. The nullable view
 * fields are empty slots that subclasses fill. Only playerView is read here, by hasPlayer and
 * createPlayers. When playerView is set, createPlayers wraps its exoPlayerHandler as the single
 * PlaybackController, so the parent's lifecycle and list events reach the card's video.
 */
package com.renlavel.on.ui.decorator

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.renlavel.on.cart.Cart
import com.renlavel.on.retrofit.model.QuickCartItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.ProductUnitFlagView
import com.renlavel.on.ui.QuickCartIconView
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import com.renlavel.on.ui.widget.CharWrapTextView
import com.renlavel.on.ui.widget.ExoPlayerView
import com.renlavel.on.ui.widget.PreviewViewPager

import com.renlavel.on.retrofit.model.ModuleInfo

import productbinder.CartHelper
import productbinder.ProductItemBinder

import product.display.ProductItem

import player.PlaybackController

abstract class BaseProductItemViewHolder(
    itemView: View
) : BaseLifeCycleObserverViewHolder(itemView), ProductItemBinder {

    override val rootView:View = itemView

    /**
     * Supplied by each subclass; the default bindCart hands it every bind.
     */
    abstract val cartPresenter: CartHelper

    /**
     * All view slots start null, and a subclass assigns the ones its layout has.
     */
    override var bottomView: View? = null
    override var actionView: View? = null
    override var bestText: TextView? = null
    override var optionText: TextView? = null
    override var playerView: ExoPlayerView? = null
    override var lottieView: LottieAnimationView? = null
    override var playIconImage: ImageView? = null
    override var descText: TextView? = null
    override var couponText: TextView? = null
    override var badgeView: View? = null
    override var badgeContainer: View? = null
    override var badgeImage: ImageView? = null
    override var reviewBarView: View? = null
    override var reviewCountText: TextView? = null
    override var subText: TextView? = null
    override var brandText: TextView? = null
    override var reviewText: TextView? = null
    override var deliveryText: TextView? = null
    override var originalPriceText: TextView? = null
    override var discountText: TextView? = null
    override var finalPriceText: TextView? = null
    override var priceText: TextView? = null
    override var priceTextView: TextView? = null
    override var hiddenPriceText: TextView? = null
    override var tagText: TextView? = null
    override var countText: TextView? = null
    override var labelView: View? = null
    override var wishView: View? = null
    override var iconImage: ImageView? = null
    override var titleText: CharWrapTextView? = null
    override var flagView: ProductUnitFlagView? = null
    override var secondUnitFlagView: ProductUnitFlagView? = null
    override var ratingText: TextView? = null
    override var nameText: TextView? = null
    override var subTitleText: TextView? = null
    override var brandNameText: TextView? = null
    override var ratingScoreText: TextView? = null
    override var shippingText: TextView? = null
    override var dividerView: View?= null
    override var cartContainer: View? = null
    override var quickCartIcon: QuickCartIconView? = null
    override var soldOutText: TextView? = null
    override var lockImage: ImageView? = null
    override var mainImage: ImageView? = null
    override var thumbnailImage: ImageView? = null
    override var bottomBarView: View? = null
    override var previewPager: PreviewViewPager? = null
    override var rootOverlay: View? = null
    override var overlayView: View? = null
    override var cartButtonView: View? = null
    override var unitFlagView: ProductUnitFlagView? = null

    /**
     * The last item that bound successfully; a bindData call that returns false leaves it
     * unchanged.
     */
    var productItem: ProductItem? = null

    /**
     * Returns false when no ProductItem can be found, before any field is touched, so the holder
     * keeps its previous binding.
     */
    override fun bindData(data: Any?, position: Int): Boolean {
        val productItem = when (data) {
            is ProductEntity -> {
                // The as? cast applies only to the last operand: first productItem, then the first
                // entry of productItemList, then the first entry of prodViewItemList if it is a
                // ProductItem. For example, a null productItem, an empty productItemList and a
                // non-ProductItem first view item all give null, and the call returns false.
                data.productItem ?: data.productItemList?.getOrNull(0) ?: data.prodViewItemList?.getOrNull(
                    0
                ) as? ProductItem
            }

            is ProductItem -> {
                data
            }

            else -> {
                null
            }
        } ?: return false

        // Data that is not a ModuleInfo leaves module id, area id and the cart button flag null,
        // and the mall number comes from the item.
        val moduleData = data as? ModuleInfo<*>

        this.productItem = productItem

        // An empty mall number from the module falls back to the item's own
        val mallNo = moduleData?.mallNo?.let { it.ifEmpty { null } ?: productItem.mallCodeNumber } ?: productItem.mallCodeNumber
        val moduleId = moduleData?.moduleId
        val areaId = moduleData?.areaId
        val cartBtnEpsrYn = moduleData?.cartBtnEpsrYn

        // Looks up the entry at key 0, first on the data itself and then on the resolved item;
        // null when neither is a QuickCartItem or neither has that entry.
        val cartResult = (data as? QuickCartItem)?.cartResultMap?.get(0)
            ?: (productItem as? QuickCartItem)?.cartResultMap?.get(0)

        // Null or empty ids skip updateModuleId, so the previous module id stays. It always runs before bindCart.
        if (!moduleId.isNullOrEmpty()) {
            updateModuleId(moduleId)
        }

        bindCart(productItem, mallNo, moduleId, areaId, cartBtnEpsrYn, cartResult)
        return true
    }

    /**
     * Open so subclasses can change how the cart is bound; the default passes every value to
     * cartPresenter unchanged.
     */
    open fun bindCart(
        productItem: ProductItem,
        mallNo: String?,
        moduleId: String?,
        areaId: String?,
        cartBtnEpsrYn: String?,
        cartResult: Cart.CartResult?,
    ) {
        cartPresenter.bind(
            item = productItem,
            mallNo = mallNo,
            moduleId = moduleId,
            areaId = areaId,
            cartBtnEpsrYn = cartBtnEpsrYn,
            cartResult = cartResult
        )
    }

    /**
     * Narrows the parent's default of true to holders that actually have a player view.
     */
    override fun hasPlayer() = playerView != null
    /**
     * Runs once, on the parent's first lazy read of players, so a playerView assigned after that
     * is not picked up. Without a playerView the array stays empty and the lifecycle fan-out does
     * nothing.
     */
    override fun createPlayers(): SparseArray<Any> = SparseArray<Any>().apply {
        playerView?.let { view ->
            // The list's lifecycle calls reach the card's own video controller.
            val controller = view.exoPlayerHandler
            put(0, object : PlaybackController {
                override fun onResumed() = controller.onResume()
                override fun onPaused() = controller.pausePlayer()
                override fun release() = controller.releasePlayer()
                // Destroy and release both end in releasePlayer.
                override fun onDestroyed() = controller.releasePlayer()
            })
        }
    }
}
