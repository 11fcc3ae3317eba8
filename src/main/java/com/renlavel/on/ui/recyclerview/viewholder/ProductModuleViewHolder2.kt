/*
 * Shows a module of products as a horizontally paged grid three rows high, with a two-digit rank,
 * cart controls and impression tracking on each product. ProductModuleViewHolder2 receives a
 * ProductEntity in bind, hands it to its ProductAdapter, and returns to the first column when the
 * entity changes. ProductAdapter creates a ProductItemViewHolder for each product, stores the
 * position's cart result on the holder before binding, writes the rank label and creates one
 * ImpressionTracker per position. ProductItemViewHolder maps its layout views onto the base
 * holder's slots and uses that stored cart result in bindProduct. Its inner CartFlagsViewHolder
 * acts as the cart presenter and toggles the container shared by the sales flags and the cart
 * animation.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.annotation.SuppressLint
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
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.cart.Cart
import com.renlavel.on.retrofit.model.ModuleAttribution
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.ProductUnitFlagView
import com.renlavel.on.ui.widget.CharWrapTextView
import app.ui.binding.ProductTabSwipeThreeItemBinding
import app.ui.binding.TabSwipeContentBinding
import util.unboxInt
import app.util.underlineDiff
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import product.display.ProductItem
import product.item.AbstractProductItemView
import product.item.CartActionListener
import product.item.ProductViewHolder
import kotlin.math.roundToInt

/**
 * The inner grid, adapter and snap helper are made once in init and reused on every bind.
 */
class ProductModuleViewHolder2(private val binding: TabSwipeContentBinding) : BaseViewHolder(binding.root) {
    private var moduleId: String = ""
    private val gridLayoutManager : GridLayoutManager
    private val productAdapter: ProductAdapter

    init {
        val recyclerView = binding.recyclerView
        // In horizontal orientation the span count of 3 sets the number of rows. Items fill a
        // column top to bottom before moving right, so positions 0–2 form the first column and 3–5
        // the second.
        gridLayoutManager = GridLayoutManager(recyclerView.context, 3, GridLayoutManager.HORIZONTAL, false)
        recyclerView.setLayoutManager(gridLayoutManager)
        productAdapter = ProductAdapter()
        recyclerView.setAdapter(productAdapter)

        // Makes scrolling settle with a single column centred instead of stopping part-way between
        // columns.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
    }

    override fun bind(entity: Any?, listHeader: Int): Boolean {
        // Any other entity type is refused with false and leaves the holder unchanged.
        if (entity !is ProductEntity) return false

        moduleId = entity.moduleId
        // The entities are compared with equals before assigning. Rebinding an equal entity keeps
        // the scroll offset, while a different one starts again at position 0.
        if (productAdapter.product != entity) gridLayoutManager.scrollToPosition(0)
        productAdapter.product = entity
        return true
    }

    class ProductViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            return ProductModuleViewHolder2(TabSwipeContentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var product: ProductEntity? = null
            set(value) {
                field = value
                // Trackers are keyed by position and were initialised with the old item's shopNo.
                // Without clearing, a new product at that position would never get a tracker of
                // its own.
                impressionMap.clear()
                @SuppressLint("NotifyDataSetChanged")
                notifyDataSetChanged()
            }

        private val products: List<RawProductItem>?
            get() = product?.productItemList

        fun trackImpression(holder: ProductItemViewHolder, item: RawProductItem, position: Int) {
            if (product?.enableImpression == true) {
                // only a newly created tracker receives the screen event
                val tracker = if (impressionMap[position] == null) {
                    impressionMap[position] = ImpressionTracker()
                    impressionMap[position]?.apply {
                        // The tracker uses the item's shopNo and moduleId, and the impression
                        // number is the position as text, so position 4 gives "4".
                        initImpression2(holder.itemView, item.shopNo, item.moduleId, position.toString(), ImpressionTracker::class.java.simpleName)
                        setupAttachListener()
                    }
                } else { null }

                tracker?.apply {
                    setScreenFa(
                        LotteScreenFA.Builder().apply {
                            setContextForBuilder(holder.itemView.context)
                            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                            setModuleJsonObj(item.moduleAnalysisJsonDataGA)
                            setContentJsonObj(item.moduleProductAnalysisJsonDataGA)
                        }.build()
                    )
                }
            }
        }

        fun bindProductItem(holder: ProductItemViewHolder, position: Int) {
            // A missing list or an out-of-range position returns before anything is bound, tracked
            // or labelled.
            val item = products?.getOrNull(position) ?: return

            val cartResult = product?.cartResultMap?.get(position)
            // This must be set before holder.bind, because the holder's bindProduct override uses
            // this field rather than the cart result it is passed. It is null when the map has no
            // entry for the position.
            holder.cartResult = cartResult

            holder.bind(item, position)
            // The rank is one-based and zero-padded to a minimum of two digits: position 0 gives
            // "01", position 9 gives "10", and position 99 gives "100".
            val orderString = String.format("%02d", position + 1)
            val orderSpan = underlineDiff(orderString, orderString)
            holder.binding.textRank.apply {
                text = orderSpan
                // The spoken label is the same rank string with a suffix appended, for example
                // "01위".
                contentDescription = "${orderString}위"
            }
            // This runs on every bind, but a tracker is created only on the first bind of each
            // position after product was last assigned.
            trackImpression(holder, item, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemViewHolder {
            return ProductItemViewHolder(
                ProductTabSwipeThreeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int = products?.size.unboxInt()

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever produces ProductItemViewHolder.
            bindProductItem(holder as ProductItemViewHolder, position)
        }

        // 임프레션을 위한 변수선언 - start
        private val impressionMap = HashMap<Int, ImpressionTracker>()
        // 임프레션을 위한 변수선언 - end
    }

    class ProductItemViewHolder(val binding: ProductTabSwipeThreeItemBinding) : ProductViewHolder(binding.root) {
        fun getArriveInfoImageView(): ImageView? { return arriveInfoImage }
        /**
         * Returns the inner CartFlagsViewHolder, which is built with this holder and this layout's
         * cart animation view.
         */
        override fun getPresenter(): CartActionListener { return cartAnimationHelper }
        override fun bindProduct(
            productItem: ProductItem,
            testYn: String?,
            sourceProductUrl: String?,
            srchTrmNm: String?,
            accessType: String?,
            cartResult: Cart.CartResult?,
            attribution: ModuleAttribution?,
            lifecycleOwner: LifecycleOwner
        ) {
            // the cart result set by the adapter is used instead of the passed one
            super.bindProduct(
                productItem,
                testYn,
                sourceProductUrl,
                srchTrmNm,
                accessType,
                this.cartResult,
                attribution,
                lifecycleOwner
            )
        }

        fun getArriveInfoTextView(): TextView? { return arriveInfoText }

        val image: ImageView = binding.image
        val textName: CharWrapTextView = binding.textName
        val contentTypeIcon: ImageView = binding.contentTypeIcon
        val textDiscount: TextView = binding.textDiscount
        val textPrice: TextView = binding.textPrice
        val textPriceWon: TextView = binding.textPriceWon
        val reviewGroup: View = binding.groupReview
        val textReviewScore: TextView = binding.textReviewScore
        val textReviewCount: TextView = binding.textReviewCount
        val ratedContainer: View = binding.rRatedContainer
        val imgItem19 : ImageView = binding.imgItem19
        val imgAlcoholItem : ImageView = binding.imgAlcoholItem19
        val consultingLabel : TextView = binding.consultingLabelView
        val rentalPriceLabel : View = binding.rentalPriceLabelView
        val salesFlagContainer : ProductUnitFlagView = binding.salesFlagContainer
        /**
         * The arrival-info views come from the nested productArriveInfo binding and are returned
         * by getArriveInfoImageView and getArriveInfoTextView.
         */
        val arriveInfoImage : ImageView = binding.productArriveInfo.productArriveInfoImageView
        val arriveInfoText : TextView = binding.productArriveInfo.productArriveInfoTextView
        val extraFlagContainer : FlexibleFlagsView = binding.extraFlagContainer

        // The base holder's slots, as ProductItemViews documents them, filled with the
        // views above (so they are declared after them).
        override var charWrapTextView: CharWrapTextView? = textName
        override var discountRateTextView: TextView? = textDiscount
        override var adultOnlyImageView: ImageView? = imgItem19
        override var flexibleFlagsView: FlexibleFlagsView? = extraFlagContainer
        override var rentalPriceTagView: View? = rentalPriceLabel
        /**
         * Unlike the var slots, this one and the thumbnail and root slots are getters. They always
         * return the current image, rated container and itemView, and cannot be reassigned.
         */
        override val ageLimitCoverView: View?
            get() = ratedContainer
        override var reviewTotalCountTextView: TextView? = textReviewCount
        override var salePriceTextView: TextView? = textPrice
        override var reviewRowView: View? = reviewGroup
        override var videoIconImageView: ImageView? = contentTypeIcon
        override val thumbnailImageView: ImageView?
            get() = image
        override var salePriceUnitTextView: TextView? = textPriceWon
        override var consultingLabelTextView: TextView? = consultingLabel
        override var alcoholAdultOnlyImageView: ImageView? = imgAlcoholItem
        override var salesFlagRowView: ProductUnitFlagView? = salesFlagContainer
        override val rootLayoutView: View?
            get() = itemView
        override var reviewRatingTextView: TextView? = textReviewScore

        /**
         * Created once during construction with this holder's context, and getPresenter returns
         * this same instance for the holder's lifetime.
         */
        private val cartAnimationHelper: CartFlagsViewHolder = CartFlagsViewHolder(binding.root.context)

        /**
         * Written by ProductAdapter.bindProductItem before each bind, and read in bindProduct in
         * place of its cartResult argument.
         */
        var cartResult: Cart.CartResult? = null

        inner class CartFlagsViewHolder(context: Context): AbstractProductItemView(context, this@ProductItemViewHolder) {

            fun isAlcohol(data: ProductItem): Boolean {
                return data.isAlcoholCategory
            }

            private val cartAnimationView: LottieAnimationView = binding.cartAnimationView
            /**
             * sizeLazy and offsetLazy both resolve to the same pixel size. Each lazy is computed
             * at most once per holder.
             */
            private val sizeLazy = lazy { cartAnimationSize }
            private val offsetLazy = lazy { cartAnimationSize }
            /**
             * Converts 130 dp to pixels with the system display density and rounds the result. At
             * density 3.0 that is 390 px; at 2.75 it is 357.5, which rounds to 358.
             */
            private val dpSizeLazy = lazy { (130 * Resources.getSystem().displayMetrics.density).roundToInt() }

            private val cartAnimationSize: Int
                get() = dpSizeLazy.value

            override fun getCartLottieView(): LottieAnimationView {
                return cartAnimationView
            }

            override val heightUnits: Int
                get() = sizeLazy.value

            /**
             * Always equal to heightUnits, since both lazies read cartAnimationSize, so the cart
             * animation area is square.
             */
            override val widthUnits: Int
                get() = offsetLazy.value

            /**
             * Returns false regardless of the product.
             */
            override fun isOptionEnabled(): Boolean {
                return false
            }

            override fun getFlagsLayoutType(): FlexibleFlagsView.ColumnType {
                return FlexibleFlagsView.ColumnType.TRIPLE_FULL_ST
            }

            // The shared container follows the cart icon each time the icon is bound.
            override fun bindCartIcon(data: ProductItem, cartItemId: String?, cartResult: Cart.CartResult?) {
                // Calling super first means the visibility check below sees the sales flags and
                // cart animation as the base binding left them.
                super.bindCartIcon(data, cartItemId, cartResult)
                updateCartVisibility(data)
            }

            fun updateCartVisibility(data: ProductItem) {
                // Despite its name, isVisible is true only when neither the sales flag row nor the
                // cart animation is VISIBLE, that is, each is INVISIBLE or GONE. In that case the
                // shared container is set to GONE; if either one is VISIBLE, the container is
                // shown.
                val isVisible = binding.salesFlagContainer.visibility != View.VISIBLE && binding.cartAnimationView.visibility != View.VISIBLE
                binding.salesFlagAndCartContainer.visibility = if (isVisible) View.GONE else View.VISIBLE
            }

        }
    }
}
