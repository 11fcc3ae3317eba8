/*
 * Shows one product module as a horizontally scrolling grid of three rows of ranked product cards
 * that snaps as it scrolls. bind takes a ProductEntity, jumps back to the first column only when
 * the entity differs from the one shown, and passes it to the inner adapter. The adapter reads the
 * item list and the per-position cart results from that entity and binds each card through
 * ItemHolder. When the entity enables impressions, it also creates one impression tracker per
 * position, and that tracker lives until the next setProduct call. ItemHolder hands its layout
 * views to the base product holder and uses a private decorator for the cart animation, the square
 * image size and the extra flags.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.cart.Cart
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.ProductUnitFlagView
import com.renlavel.on.ui.decorator.BaseProductItemViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.widget.CharWrapTextView
import app.ui.binding.ProductTabSwipeThreeItemBinding as ProductTabItemBinding
import app.ui.binding.ProductTabSwipeBinding
import decorator.BaseProductDecorator
import decorator.ProductDecorator
import util.orZero
import extension.toStyledText
import app.injection.ViewHolderFactory
import listing.ListContext
import product.display.ProductItem
import kotlin.math.roundToInt

class ProductTabSwipeThreeViewHolder(val binding: ProductTabSwipeBinding) : BaseViewHolder(binding.root) {

    private var moduleId: String? = ""
    private val layoutManager: GridLayoutManager
    private val adapter: ProductAdapter

    init {
        val recyclerView = binding.recyclerView
        // A span count of 3 with horizontal orientation gives three rows, filled column by column,
        // so positions 0, 1 and 2 make up the first column and position 3 starts the second.
        layoutManager = GridLayoutManager(recyclerView.context, 3, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager

        adapter = ProductAdapter()
        recyclerView.adapter = adapter

        // The snap helper makes a fling settle on a snapped position instead of stopping anywhere.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
    }

    override fun bind(data: Any?, position: Int): Boolean {
        if (data is ProductEntity) {
            moduleId = data.moduleId
            // This uses equals against the entity the adapter already holds, so rebinding the same
            // entity keeps the user's scroll position and only a different entity scrolls back to
            // the start.
            if (adapter.currentProduct() != data)
                layoutManager.scrollToPosition(0)

            // This runs even for an equal entity, which still clears the impression trackers and
            // rebinds every card.
            adapter.setProduct(data)
            return true
        }

        return false
    }

    /**
     * Holds a single ProductEntity whose productItemList supplies the cards, while the same entity
     * also provides the cart results by position and the impression switch.
     */
    class ProductAdapter : RecyclerView.Adapter<ItemHolder>() {

        private var product: ProductEntity? = null

        /**
         * Keyed by adapter position, with at most one tracker per position until setProduct
         * empties the map.
         */
        private val impressionTrackers = hashMapOf<Int, ImpressionTracker>()

        fun currentProduct(): ProductEntity? {
            return product
        }

        fun setProduct(product: ProductEntity?) {
            this.product = product

            // Clear impression trackers at new product is set
            impressionTrackers.clear()

            notifyDataSetChanged()
        }

        fun productItems(): List<RawProductItem>? {
            return product?.productItemList
        }

        /**
         * A null entity or a null list both count as zero items.
         */
        override fun getItemCount(): Int = productItems()?.size.orZero()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ItemHolder {
            val binding =
                ProductTabItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            bindItem(holder, position)
        }

        fun bindItem(holder: ItemHolder, pos: Int) {
            // A position outside the list binds nothing and leaves the holder as it was.
            productItems()?.getOrNull(pos)?.let { product ->
                val itemCartResult = this.product?.cartResultMap?.get(pos)
                holder.setCartResult(itemCartResult)

                holder.bind4(product, pos)

                // The rank is one-based and zero-padded, so position 0 shows "01", position 9
                // shows "10" and position 99 shows "100".
                val orderNumber = String.format("%02d", pos + 1)
                holder.binding.textRank.apply {
                    text = orderNumber.toStyledText(orderNumber)
                    contentDescription = "${orderNumber}위"
                }

                trackImpression(holder, product, pos)
            }
        }

        /**
         * Returns early when there is no entity or enableImpression is null or false.
         */
        fun trackImpression(holder: ItemHolder, product: RawProductItem, pos: Int) {
            val enabled = this.product?.enableImpression ?: false
            if (!enabled)
                return

            // A tracker is created and registered against the item view only the first time a
            // position is bound after setProduct; on later binds tracker is null, so the event
            // below is set once per position.
            val tracker = if (impressionTrackers[pos] == null) {
                impressionTrackers[pos] = ImpressionTracker()

                impressionTrackers[pos]?.apply {
                    register(
                        holder.itemView,
                        product.shopNo,
                        product.moduleId,
                        pos.toString(),
                        ImpressionTracker::class.java.simpleName
                    )
                    start()
                }
            } else {
                null
            }

            tracker?.apply {
                // Builds a promotion-view event from the item's module and product analytics JSON
                // for the new tracker.
                val fa = LotteScreenFA.Builder().apply {
                    setContextForBuilder(holder.itemView.context)
                    setEventType(LotteScreenFA.LotteScreenEventType.EVENT_VIEW_PROMOTION)
                    setModuleJsonObj(product.moduleAnalysisJsonDataGA)
                    setContentJsonObj(product.moduleProductAnalysisJsonDataGA)
                }.build()

                setScreenEvent(fa)
            }
        }
    }

    /**
     * Each override gives one view of the item layout to a slot of the base holder, for example
     * getBrandText returns the review score view and getSoldOutText returns the consulting label.
     */
    class ItemHolder(val binding: ProductTabItemBinding) :
        BaseProductItemViewHolder(binding.root) {

        /**
         * Set by the adapter on every bind and used in place of the click's own cart result.
         */
        private var cartResult: Cart.CartResult? = null

        private val itemRoot: View = itemView
        private val imageView = binding.image
        private val contentTypeIconView = binding.contentTypeIcon
        private val nameTextView = binding.textName
        private val discountTextView = binding.textDiscount
        private val priceTextView = binding.textPrice
        private val priceWonTextView = binding.textPriceWon
        private val reviewGroup = binding.groupReview
        private val reviewScoreTextView = binding.textReviewScore
        private val reviewCountTextView = binding.textReviewCount
        private val ratedContainer = binding.rRatedContainer
        private val itemImageView = binding.imgItem19
        private val alcoholImageView = binding.imgAlcoholItem19
        private val consultingLabelView = binding.consultingLabelView
        private val rentalPriceLabelView = binding.rentalPriceLabelView
        private val salesFlagContainerView = binding.salesFlagContainer
        private val extraFlagContainerView = binding.extraFlagContainer

        private val cartDelegate: ProductDecorator = CartItemDelegate(this, binding.root.context)

        override fun getRootView(): View = itemRoot

        override fun getMainImage(): ImageView = imageView

        override fun getSecondUnitFlagView(): ProductUnitFlagView = salesFlagContainerView

        override fun getPlayIconImage(): ImageView = contentTypeIconView

        override fun getTitleText(): CharWrapTextView = nameTextView

        override fun getCountText(): TextView = discountTextView

        override fun getSubText(): TextView = priceTextView

        override fun getPriceTextView(): TextView = priceWonTextView

        override fun getBottomView(): View = reviewGroup

        override fun getBrandText(): TextView = reviewScoreTextView

        override fun getPriceText(): TextView = reviewCountTextView

        override fun getCartContainer(): View = ratedContainer

        override fun getLockImage(): ImageView = itemImageView

        override fun getBadgeImage(): ImageView = alcoholImageView

        override fun getSoldOutText(): TextView = consultingLabelView

        override fun getActionView(): View = rentalPriceLabelView

        override fun getFlagView(): ProductUnitFlagView = extraFlagContainerView

        override fun getCartPresenter(): ProductDecorator = cartDelegate

        // Passes on the cart result stored for this item instead of the given one.
        override fun onProductClick(
            productItem: ProductItem,
            pageName: String?,
            sectionName: String?,
            sectionId: String?,
            tabName: String?,
            cartResult: Cart.CartResult?,
        ) {
            super.onProductClick(
                productItem = productItem,
                pageName = pageName,
                sectionName = sectionName,
                sectionId = sectionId,
                tabName = tabName,
                cartResult = this.cartResult
            )
        }

        fun setCartResult(cartResult: Cart.CartResult?) {
            this.cartResult = cartResult
        }

        private class CartItemDelegate(
            private val itemHolder: ItemHolder,
            context: Context,
        ) : BaseProductDecorator(context, itemHolder) {

            private val animationView: LottieAnimationView
                get() = itemHolder.binding.cartAnimationView

            /**
             * Holds 130 dp converted to pixels with the system display density and rounded,
             * computed once on first use; at density 2.75 this gives 357.5, which rounds to 358.
             */
            private val itemWidthDp: Int by lazy {
                (130 * Resources.getSystem().displayMetrics.density).roundToInt()
            }

            override fun getCartAnimationView(): LottieAnimationView = animationView

            /**
             * The shared container stays visible while either the sales flag container or the cart
             * animation is visible, and it is hidden only when both are hidden.
             */
            override fun updateContainerVisibility(data: ProductItem) {
                itemHolder.binding.salesFlagAndCartContainer.isVisible =
                    itemHolder.binding.salesFlagContainer.isVisible || itemHolder.binding.cartAnimationView.isVisible
            }

            override fun isAlcoholItem(data: ProductItem): Boolean = data.isAlcoholCategory

            override fun useLargeLayout(): Boolean = false

            /**
             * Width and height return the same value, so the image is always square.
             */
            override fun getImageWidth(): Int = itemWidthDp

            override fun getImageHeight(): Int = itemWidthDp

            override fun bindExtraFlags(data: ProductItem) {
                itemHolder.getFlagView()?.apply {
                    val flagInfoList = data.extraFlagInfoList
                    // The full list is passed and limited by maxFlagCount, while the content
                    // description below reads at most the first two names.
                    setFlagInfo(flagInfoList, forceA11YAction = true, maxCount = maxFlagCount)

                    visibility =
                        if (flagInfoList.isNullOrEmpty())
                            View.GONE
                        else View.VISIBLE

                    // The first two flags are taken before dropping null names, so names "A",
                    // null, "C" give "A"; a result with no names becomes null instead of an empty
                    // string.
                    val flagText = flagInfoList?.take(2)
                        ?.mapNotNull { it.flagName }
                        ?.ifEmpty { null }
                        ?.joinToString(", ")
                    itemHolder.getFlagView()?.contentDescription = flagText
                }
            }
        }
    }

    /**
     * Inflates the module layout without attaching it to the parent and ignores the list context.
     */
    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, listContext: ListContext?): BaseViewHolder {
            return ProductTabSwipeThreeViewHolder(
                ProductTabSwipeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
