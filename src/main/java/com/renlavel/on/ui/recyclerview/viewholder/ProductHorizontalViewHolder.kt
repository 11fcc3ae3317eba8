/*
 * Shows a product module as a horizontally scrolling grid of three rows, with a scrollbar that
 * follows the list and optional impression analytics. bindData passes the ProductEntity to
 * ProductItemAdapter, replaces the impression tracker, sends a module-level promotion view event
 * when impressions are enabled, and returns the list and scrollbar to the start. The lifecycle
 * overrides start and stop the tracker: savePage and onResume start it, onPause and
 * onHolderDetached stop it, and onHolderRecycled drops it. Each cell is a ProductItemViewHolder
 * whose presenter fills the package images, the divider and the flag/cart row, and binds with the
 * cart result the adapter stored for that position.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.cart.Cart
import com.renlavel.on.retrofit.model.ModuleAttribution
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.widget.CharWrapTextView
import com.renlavel.on.ui.ProductUnitFlagView
import app.ui.binding.ProductGiftTabContentBinding
import app.ui.binding.ProductGiftTabContentItemBinding
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import params.ViewHolderParams
import com.renlavel.on.ext.loadImage
import kotlin.math.roundToInt
import util.orZero
import app.util2.ImageLoader
import product.display.ProductItem
import product.item.AbstractProductItemView
import product.item.CartActionListener
import product.item.ProductViewHolder
import ui.scrollbar.HorizontalScrollBarController
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory

class ProductHorizontalViewHolder(private val binding: ProductGiftTabContentBinding) :
    LifecycleViewHolder(binding.root) {

    private val snapHelper = PagerSnapHelper()
    private val adapter = ProductItemAdapter()
    /**
     * With a horizontal orientation the three spans are rows, so items fill each column from top
     * to bottom, three to a column; onBindViewHolder assumes the same three.
     */
    private val layoutManager = GridLayoutManager(binding.recyclerView.context, 3, GridLayoutManager.HORIZONTAL, false)

    init {
        // Makes GridLayoutManager compute scroll extent, range and offset from span groups rather
        // than single items; syncScrollbar reads those values.
        layoutManager.isUsingSpansToEstimateScrollbarDimensions = true
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        snapHelper.attachToRecyclerView(binding.recyclerView)
    }

    /**
     * Initializers and init blocks run in declaration order, so the layout manager and adapter are
     * already set on the list when this controller is built.
     */
    private val scrollbarSync = HorizontalScrollBarController(binding.recyclerView, binding.hScrollbar)

    /**
     * Replaced on each bind and cleared on recycle; null while impressions are disabled.
     */
    var impressionTracker: ImpressionTracker2? = null

    /**
     * Stops the old tracker before replacing it, so only one tracker reports for this list. A null
     * module id is passed as an empty string, and every index the tracker reports is forwarded to
     * the adapter's per-item event.
     */
    private fun bindImpressionTracker(moduleId: String?, enableImpression: Boolean) {
        impressionTracker?.stopTracking()
        impressionTracker = if (enableImpression) {
            ImpressionTrackerFactory.createTracker(binding.recyclerView, moduleId ?: "") { index, _ ->
                adapter.trackItemImpression(itemView.context, index)
            }
        } else {
            null
        }
        // A rebind while attached gets no savePage, so the new tracker starts here.
        if (itemView.isAttachedToWindow) {
            impressionTracker?.startTracking()
        }
    }

    private fun resetScrollbar() {
        binding.hScrollbar.animateToProgress(0F, false)
    }

    fun syncScrollbar() {
        val extent = binding.recyclerView.computeHorizontalScrollExtent()
        val range = binding.recyclerView.computeHorizontalScrollRange()
        // Offset divided by the scrollable distance, e.g. extent 300, range 900 and offset 150
        // give 150 / 600 = 0.25. When all content fits, range equals extent and the divisor is
        // clamped to 1 to avoid dividing by zero, and the clamp below keeps the result within 0 to
        // 1.
        val progress = binding.recyclerView.computeHorizontalScrollOffset().toFloat() / (range - extent).coerceAtLeast(1)
        binding.hScrollbar.animateToProgress(progress.coerceIn(0F, 1F), false)
    }

    override fun bindData(data: Any?, index: Int): Boolean {
        // Any other data type returns false and leaves the holder unchanged.
        val product = data as? ProductEntity ?: return false
        // The adapter gets the new product before the tracker is built, so reported indexes refer
        // to the new item list.
        adapter.setProduct(product)
        bindImpressionTracker(product.moduleId, product.enableImpression)
        if (product.enableImpression) {
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(product.moduleAnalysisJsonData)
                setShowModuleImpression(true)
            }.build().sendFirebaseEvent()
        }
        // A reused holder may still be scrolled from its previous product, so the list jumps back
        // to the first column.
        binding.recyclerView.scrollToPosition(0)
        // Posted to the list's message queue, so the reset runs after this bind returns instead of
        // immediately.
        binding.recyclerView.post(::resetScrollbar)
        return true
    }

    /**
     * Stops tracking before the base pause handling; onResume restarts it only after the base
     * resume handling.
     */
    override fun onPause(owner: LifecycleOwner) {
        impressionTracker?.stopTracking()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        impressionTracker?.startTracking()
    }

    /**
     * Attaches the scrollbar sync, moves the scrollbar to the current offset, and starts
     * impression tracking.
     */
    override fun savePage() {
        super.savePage()
        scrollbarSync.attach()
        syncScrollbar()
        impressionTracker?.startTracking()
    }

    /**
     * The tracker is stopped but kept, so savePage or onResume can start it again later.
     */
    override fun onHolderDetached() {
        scrollbarSync.detach()
        impressionTracker?.stopTracking()
        super.onHolderDetached()
    }

    /**
     * Drops the tracker; the next bindData creates a new one.
     */
    override fun onHolderRecycled() {
        impressionTracker?.stopTracking()
        impressionTracker = null
        super.onHolderRecycled()
    }

    class ViewHolderFactory : app.injection.ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = ProductGiftTabContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductHorizontalViewHolder(binding)
        }
    }

    /**
     * Serves the item list of the current ProductEntity; it holds no copy of its own, so the list
     * is read from the product on every call.
     */
    class ProductItemAdapter : RecyclerView.Adapter<ProductItemViewHolder>() {
        private var product: ProductEntity? = null

        fun getProductItems() = product?.productItemList

        override fun onBindViewHolder(holder: ProductItemViewHolder, position: Int) {
            // getOrNull skips positions past the end of the list instead of throwing.
            getProductItems()?.getOrNull(position)?.let {
                // Stored before bind because the cell's bindProduct override reads this field in
                // place of the result it is passed; the map is keyed by adapter position.
                holder.setCartResult(product?.cartResultMap?.get(position))
                // Last item of each three-row column, or the last item overall
                it.checkLastIndex = (position + 1) % 3 == 0 || position == getProductItems()?.lastIndex
                // With seven items, for example, positions 2, 5 and 6 get checkLastIndex set to
                // true.
                holder.bind(it, position)
            }
        }

        /**
         * Does nothing when no product is set or impressions are disabled; an index outside the
         * list sends the event with null content data.
         */
        fun trackItemImpression(context: Context, index: Int) {
            val product = product ?: return
            if (!product.enableImpression) return
            LotteScreenFA.Builder().apply {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(product.moduleAnalysisJsonData)
                setContentJsonObj(getProductItems()?.getOrNull(index)?.moduleProductAnalysisJsonDataGA)
                setShowModuleImpression(false)
            }.build().sendFirebaseEvent()
        }

        /**
         * Zero when no product or item list is set.
         */
        override fun getItemCount(): Int = getProductItems()?.size.orZero()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ProductItemViewHolder {
            val binding = ProductGiftTabContentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ProductItemViewHolder(binding)
        }

        /**
         * notifyDataSetChanged rebinds every visible cell, because the whole item list may have
         * changed.
         */
        fun setProduct(product: ProductEntity) {
            this.product = product
            notifyDataSetChanged()
        }
    }

    /**
     * One grid cell. It maps this layout's views onto the base holder's slots and delegates cart
     * actions and view filling to the inner presenter.
     */
    class ProductItemViewHolder(private val binding: ProductGiftTabContentItemBinding)
        : ProductViewHolder(binding.root) {

        /**
         * Set by the adapter before each bind, then passed on by bindProduct.
         */
        private var cartResult: Cart.CartResult? = null

        // The base holder's slots, as ProductItemViews documents them, filled with this
        // layout's views.
        override var rentalPriceTagView: View? = binding.rentalPriceLabelView
        override val ageLimitCoverView: View?
            get() = binding.rRatedContainer
        override val rootLayoutView: View?
            get() = itemView

        override var adultOnlyImageView: ImageView? = binding.imgItem19
        fun getArriveInfoImageView() = binding.productArriveInfoContainer.productArriveInfoImageView
        override var videoIconImageView: ImageView? = binding.contentTypeIcon
        override val thumbnailImageView: ImageView?
            get() = binding.image
        override var alcoholAdultOnlyImageView: ImageView? = binding.imgAlcoholItem19

        override var salePriceTextView: TextView? = binding.textPrice
        fun getArriveInfoTextView() = binding.productArriveInfoContainer.productArriveInfoTextView
        override var salePriceUnitTextView: TextView? = binding.textPriceWon
        override var consultingLabelTextView: TextView? = binding.consultingLabelView
        override var discountRateTextView: TextView? = binding.textDiscount

        override var salesFlagRowView: ProductUnitFlagView? = binding.salesFlagContainer

        override fun getPresenter(): CartActionListener = cartItemPresenter

        override var flexibleFlagsView: FlexibleFlagsView? = binding.extraFlagContainer
        override var charWrapTextView: CharWrapTextView? = binding.textName

        /**
         * The presenter is built with this holder, so it fills the views exposed through the
         * overrides above.
         */
        private val cartItemPresenter = CartItemViewHolder(binding.root.context)

        inner class CartItemViewHolder(
            context: Context
        ) : AbstractProductItemView(context, this@ProductItemViewHolder) {

            fun isAlcoholItem(item: ProductItem): Boolean = item.isAlcoholCategory
            override fun getFlagsLayoutType(): FlexibleFlagsView.ColumnType = FlexibleFlagsView.ColumnType.TRIPLE_FULL_ST
            override fun isOptionEnabled(): Boolean = false

            // 130 dp converted with the system display density, e.g. density 3.0 gives 390 px;
            // width and height both use it, so the cart area is square.
            private val dpWidth by lazy {
                (130 * Resources.getSystem().displayMetrics.density).roundToInt()
            }
            override val widthUnits: Int get() = cartWidthPx
            override val heightUnits: Int get() = cartHeightPx
            override fun getCartLottieView(): LottieAnimationView { return binding.cartAnimationView }

            private val cartWidthPx by lazy { dpWidth }

            private val cartHeightPx by lazy { dpWidth }

            override fun bindData(data: ProductItem) {
                super.bindData(data)
                with(binding) {
                    // Runs after super.bindData so it sees the visibilities set there; the row
                    // shows if either the sales flags or the cart animation is visible and
                    // collapses otherwise.
                    salesFlagAndCartContainer.visibility = if (salesFlagContainer.visibility == View.VISIBLE || cartAnimationView.visibility == View.VISIBLE) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                updatePackageImages(data)
                updateDivider(data)
            }
            fun updatePackageImages(data: ProductItem) = with(binding) {
                val packageImageList = listOf(
                    brandImage1,
                    brandImage2,
                    brandImage3
                )
                // Fills at most three slots; extra URLs are ignored, and a null list is treated as
                // empty.
                val imageUrls = data.packageImgUrls ?: emptyList<Any?>()
                // Unused slots are INVISIBLE rather than GONE, so they keep their space; e.g. two
                // URLs show slots 0 and 1 and hide slot 2.
                packageImageList.forEachIndexed { index, imageView ->
                    if (index < imageUrls.size) {
                        imageView.visibility = View.VISIBLE
                        // Each element is passed as its string form; a null element stays null.
                        ImageLoader.loadImage(imageView, imageUrls[index]?.toString())
                    } else {
                        imageView.visibility = View.INVISIBLE
                    }
                }
            }

            fun updateDivider(data: ProductItem) = with(binding) {
                // The divider is hidden only on items marked as last.
                divider.visibility = if (data.isLastIndex) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }

        // Binds with the cart result stored for this position instead of the passed one
        override fun bindProduct(
            item: ProductItem,
            totalSize: String?,
            pdNextYn: String?,
            originProductNo: String?,
            excludeNextYn: String?,
            result: Cart.CartResult?,
            attribution: ModuleAttribution?,
            lifecycleOwner: LifecycleOwner
        ) {
            // Passes the cartResult field, which the adapter set for this position, instead of the
            // result argument.
            super.bindProduct(
                item,
                totalSize,
                pdNextYn,
                originProductNo,
                excludeNextYn,
                cartResult,
                attribution,
                lifecycleOwner
            )
        }

        fun getBinding() = binding

        fun setCartResult(cartResult: Cart.CartResult?) {
            this.cartResult = cartResult
        }
    }
}
