/*
 * Shows a list of product cards in a RecyclerView. Each row is bound from a RawProductItem by a
 * ProductViewHolder, which hands the price, flag, image and wish sections to an inner
 * AbstractProductItemView subclass. Setting items redraws every row, and each full bind can also
 * start a delayed impression tracker when analyticsEnabled is set. A wish tap calls eventListener
 * with the row's adapter position. notifyDibsUpdated later rebinds only that row's heart
 * animation, using the "ProductDibsUpdate" payload, instead of redrawing the whole card.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.analytics.LotteScreenFA.EventType
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.FlexibleFlagsView.ColumnType
import com.renlavel.on.ui.ProductUnitFlagView
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse
import com.renlavel.on.ui.widget.CharWrapTextView
import app.ui.binding.ProductCombBannerListItemBinding
import app.list.isZeroOrNull
import app.list.load
import app.list.nullIfEmpty
import app.list.setAccessibilityLabel
import link.LinkType
import app.inject.presenter.DibsViewModel
import product.display.ProductItem
import product.item.AbstractProductItemView
import product.item.CartActionListener
import product.item.ProductViewHolder as BaseProductViewHolder
import app.util.SpanUtils
import util.unboxBoolean
import util.unboxInt
import kotlin.math.roundToInt

class ProductListAdapter2 :
    RecyclerView.Adapter<ProductListAdapter2.ProductViewHolder>() {

    /**
     * When items is null, the row count is the result of unboxInt on a null size. A position past
     * the end of the list binds a null item, because both bind paths use getOrNull.
     */
    var items: List<RawProductItem>? =
        null
        set(value) {
            field = value
            // The new list may be longer or shorter than the old one, so the list is redrawn whole.
            notifyDataSetChanged()
        }

    /**
     * Only toggleWish calls this listener. If it is null, a logged-in wish tap still sets
     * isInitWishData and still sends the Firebase wishlist event, but it makes no add or delete
     * call.
     */
    var eventListener: DibsViewModel? = null

    /**
     * The flag is read on each full bind. Rows that are already bound keep their trackers until
     * they are bound again.
     */
    var analyticsEnabled: Boolean = false

    /**
     * A new ImpressionTracker is built on every full bind. It is tied to the row view and fires
     * after a 150 ms delay once the view is attached. The adapter position goes in as a string
     * index, and the simple class name is passed as the source label.
     */
    fun trackImpression(
        viewHolder: ProductViewHolder, item: RawProductItem?, index: Int
    ) {
        if (!analyticsEnabled) return
        val tracker = ImpressionTracker()
        val builder = LotteScreenFA.Builder().apply {
            setContextForBuilder(viewHolder.itemView.context)
            setEventType(EventType.EVENT_VIEW_PROMOTION)
            setModuleJsonObj(item?.moduleAnalysisJsonDataGA)
            setContentJsonObj(item?.moduleProductAnalysisJsonDataGA)
        }
        // If item is null, a null shop number and a null module id are passed on to the tracker.
        tracker.initImpression2(viewHolder.itemView,
            item?.shopNo,
            item?.moduleId,
            index.toString(),
            ProductListAdapter2::class.java.simpleName)
        tracker.apply {
            setScreenFa(builder.build())
            setDelayMs(150L)
            setupAttachListener()
        }
    }

    fun notifyDibsUpdated(response: IndexedDibsResponse) {
        // This payload string must be the same one that the three-argument onBindViewHolder looks
        // for. If it differs, the update is ignored.
        notifyItemChanged(response.index, "ProductDibsUpdate")
    }

    override fun onBindViewHolder(
        holder: ProductViewHolder, position: Int
    ) {
        val item = items?.getOrNull(position)
        holder.bindData(item, position)
        // track impression:
        val argItem = items?.getOrNull(position)
        trackImpression(holder, argItem, position)
    }

    override fun onBindViewHolder(
        holder: ProductViewHolder, position: Int, payloads: List<Any>
    ) {
        // With no payload, the RecyclerView base class passes the call to the two-argument
        // onBindViewHolder. That means a full rebind and a new impression tracker.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Payloads other than this marker leave the row as it is.
            if (payloads.contains("ProductDibsUpdate")) {
                val item = items?.getOrNull(position)
                // The animation direction comes from isAddWish on the item currently in items. The
                // list entry must already hold the new wish state before notifyDibsUpdated is
                // called.
                holder.updateWishState(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ProductViewHolder {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        val binding = ProductCombBannerListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ProductViewHolder(binding)
    }

    override fun getItemCount(): Int = items?.size.unboxInt()

    /**
     * This is an inner class so it can read itemCount and eventListener from the adapter. Its
     * overrides expose views from the row binding to the base holder.
     */
    inner class ProductViewHolder(
        val binding: ProductCombBannerListItemBinding
    ) : BaseProductViewHolder(binding.root) {

        override var salesFlagRowView: ProductUnitFlagView? = binding.flagContainer
        override val ageLimitCoverView: RelativeLayout get() = binding.rRatedContainer
        override var charWrapTextView: CharWrapTextView? = binding.itemTitleTextView
        val itemImageView: ImageView get() = binding.itemImageView
        override val thumbnailImageView: ImageView get() = binding.itemImageView
        override var alcoholAdultOnlyImageView: ImageView? = binding.imgAlcoholItem19
        val arriveInfoImageView: ImageView get() = binding.productArriveInfo.productArriveInfoImageView
        override fun getPresenter(): CartActionListener = productInfoBinder

        val adultImageView: ImageView get() = binding.imgItem19
        override var lottieAnimationView: LottieAnimationView? = binding.addWishAnimationView
        override var flexibleFlagsView: FlexibleFlagsView? = binding.extraFlagsView
        val arriveInfoTextView: TextView get() = binding.productArriveInfo.productArriveInfoTextView

        // Each holder owns one binder, built with the row's context. getPresenter returns it as
        // the cart action listener.
        private val productInfoBinder = ProductInfoBinder(binding.root.context)

        override fun bindData(item: Any?, position: Int): Boolean {
            binding.divider.apply {
                // The divider is hidden on the last row. For example, with itemCount 5, position 4
                // gets GONE and positions 0 to 3 get VISIBLE.
                visibility = if (position >= itemCount - 1) View.GONE else View.VISIBLE
            }
            return bind(item, position)
        }

        fun updateWishState(product: RawProductItem?) {
            val isLikeState = product?.isAddWish
            playWishAnimation(binding.addWishAnimationView, product, isLikeState.unboxBoolean())
        }

        fun playWishAnimation(
            animationView: LottieAnimationView, product: RawProductItem?, isLikeAction: Boolean
        ) {
            // This clears the flag that toggleWish sets to true before it sends an add or delete
            // request.
            product?.isInitWishData = false
            if (isLikeAction) {
                // The forward asset plays for a like and the "_r" asset for an unlike. A
                // repeatCount of 0 plays it once.
                animationView.setAnimation("01_like_mo_20.json")
            } else {
                animationView.setAnimation("01_like_mo_20_r.json")
            }
            animationView.repeatCount = 0
            animationView.playAnimation()
        }

        // This class is nested inside the holder. It can reach the holder's binding and views as
        // well as the adapter's eventListener.
        inner class ProductInfoBinder(
            context: Context
        ) : AbstractProductItemView(context, this@ProductViewHolder) {

            // 108dp in pixels
            private val defaultWidth: Int by lazy {
                (108 * Resources.getSystem().displayMetrics.density).roundToInt()
            }

            /**
             * Width and height both use the same 108 dp value, converted with the system display
             * density rather than the view's context. At a density of 3.0 this gives 324 px.
             */
            override val widthUnits: Int by lazy { defaultWidth }

            override val heightUnits: Int by lazy { defaultWidth }

            override fun getFlagsLayoutType(): ColumnType = ColumnType.TRIPLE_FULL

            override val isWishEnabled: Boolean
                get() = false

            override fun loadImage(imageUrl: String) {
                this@ProductViewHolder.itemImageView.load(imageUrl)
            }

            override fun bindFlags(data: ProductItem) {
                this@ProductViewHolder.binding.flagContainer.bindData(
                    flagInfoList = data.salesFlagInfoList?.filterNotNull(),
                    isMultiLines = false,
                    isShortLine = true,
                    moduleId = moduleId
                )
            }

            override fun bindWishButton(
                data: ProductItem, isPaired: Boolean
            ) {
                super.bindWishButton(data, isPaired)
                binding.addWishAnimationView.apply {
                    // The label and click handler are set only when the base call has left the
                    // view VISIBLE. Each bind replaces the listener, so a tap acts on the data
                    // from the latest bind.
                    if (visibility == View.VISIBLE) {
                        val isAddWish = data.isAddWish
                        // The icon and the spoken label show the current state. When the product
                        // is already wished, the label announces a cancel action.
                        setImageResource(if (isAddWish) R.drawable.common_icon_wish_on else R.drawable.common_icon_wish_off)
                        contentDescription =
                            if (isAddWish) itemView.context.getString(R.string.tts_product_wish_cancel)
                            else itemView.context.getString(R.string.tts_product_wish)
                        setAccessibilityLabel()

                        setOnClickListener { toggleWish(data) }
                    }
                }
            }

            fun toggleWish(data: ProductItem) {
                // The login state comes from the user session held by the application object,
                // reached through the view's application context.
                val isLogin =
                    (getViewContext().applicationContext as LotteOnApplication).userSession.volatileContainer.isLogin
                if (isLogin) {
                    data.isInitWishData = true
                    // The event type starts as add and switches to remove when the product is
                    // already wished, so it matches the request being sent.
                    var type = EventType.EVENT_ADD_TO_WISHLIST
                    val isAddWish = data.isAddWish
                    if (isAddWish) {
                        type = EventType.EVENT_REMOVE_FROM_WISHLIST
                        // Null ids are sent as empty strings, and a null productSetYN is sent as
                        // "N". bindingAdapterPosition tells the listener which row was tapped.
                        eventListener?.deleteProduct(
                            data.sellerProductNumber.orEmpty(),
                            data.sellerItemNumber.orEmpty(),
                            data.productNumber.orEmpty(),
                            data.productSetYN ?: "N",
                            bindingAdapterPosition
                        )
                    } else if (!isAddWish) {
                        eventListener?.addProduct(
                            data.sellerProductNumber.orEmpty(),
                            data.sellerItemNumber.orEmpty(),
                            data.productNumber.orEmpty(),
                            data.productSetYN ?: "N",
                            bindingAdapterPosition
                        )
                    }
                    // The analytics event is sent right after the request call, without waiting
                    // for any result.
                    LotteScreenFA.Builder().apply {
                        setContextForBuilder(this@ProductViewHolder.itemView.context)
                        setEventType(type)
                        setModuleJsonObj(data.moduleAnalysisJsonDataGA)
                        setContentJsonObj(data.moduleProductAnalysisJsonDataGA)
                    }.build().sendFirebaseEvent()
                } else {
                    // A logged-out user is sent to the login web view. No wish call and no
                    // analytics event happen in this case.
                    Mover.openLanding(
                        Mover.Params(
                            getViewContext(), LinkType.LOGIN_WEBVIEW
                        )
                    )
                }
            }

            override fun bindPrice(data: ProductItem) {
                binding.run {
                    // When there is no discount, the percent, struck original price and its unit
                    // label are all hidden. Only the sale price is left.
                    val noDiscount = data.discountRate.isZeroOrNull()
                    if (noDiscount) {
                        itemSalePercentTextView.isVisible = false
                        itemOriginalPriceTextView.isVisible = false
                        itemOriginUnitTextView.isVisible = false
                    } else {
                        itemSalePercentTextView.apply {
                            isVisible = true
                            // The text is the rate followed by a percent sign, so a rate of "15"
                            // becomes "15%". The spoken label joins a discount prefix with the
                            // formatted percent.
                            text = SpanUtils.boldAllChanges(
                                "${data.discountRate}%", listOf(data.discountRate.orEmpty())
                            )
                            contentDescription =
                                context.getString(R.string.tts_product_discount_percent) + context.getString(
                                    R.string.percent_format, data.discountRate.orEmpty()
                                )
                        }
                        itemOriginalPriceTextView.apply {
                            val originalPrice = SpanUtils.formatNumber(data.originalPrice)
                            text = originalPrice
                            // The strike-through flag is combined with the existing paint flags.
                            // Binding the view again leaves them unchanged.
                            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            // Even when there is a discount, the original price is shown only if
                            // originalPrice is not empty.
                            isVisible = data.originalPrice.nullIfEmpty() != null
                            contentDescription =
                                this@ProductViewHolder.itemView.context.getString(R.string.tts_product_original_price) + originalPrice
                        }
                        // The unit label follows the original price's visibility, so it never
                        // appears without a price next to it.
                        binding.itemOriginUnitTextView.isVisible =
                            itemOriginalPriceTextView.isVisible
                    }
                    itemPriceTextView.apply {
                        // The sale price is set on every bind, whether or not there is a discount.
                        text = SpanUtils.formatNumber(data.salesPrice)
                        contentDescription =
                            this@ProductViewHolder.itemView.context.getString(R.string.tts_product_discount_price) + SpanUtils.formatNumber(
                                data.salesPrice.orEmpty()
                            )
                    }
                }
            }
        }
    }
}
