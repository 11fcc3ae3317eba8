/*
 * Shows one product in a row of three. At construction, the holder sizes its own item view from
 * the screen width and sets the height to that width plus a fixed 113 dp. The base
 * ProductViewHolder gets this layout's views through the property overrides, and the
 * JvmName-renamed getter functions return the same views without clashing with the generated
 * property getters. The private decorator that getPresenter returns uses a fixed 106 dp image
 * size, independent of the item width, and adds a click listener that sends an analytics event.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import analytics.AnalyticsEvent
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.RenewalProductUnitFlagView
import com.renlavel.on.ui.widget.CharWrapTextView
import app.ui.binding.ProductRenewalMainThreeBinding
import product.display.ProductItem
import product.item.CartActionListener
import product.item.ProductViewHolder
import product.item.SizedProductItemView
import kotlin.math.roundToInt

/**
 * Renewal Main 3 상품 ViewHolder
 *
 * 화면 너비를 기준으로 3개 상품이 가로로 나열되도록 아이템 크기를 지정
 */
class ThreeColumnProductItemViewHolder(
    internal val binding: ProductRenewalMainThreeBinding,
) : ProductViewHolder(binding.root) {
    fun getItem19ImageView(): ImageView = binding.imgItem19

    fun getProductNameView(): CharWrapTextView = binding.productNameTextView

    fun getBrandNameView(): CharWrapTextView = binding.brandNameTextView

    fun getPriceView(): TextView = binding.priceTextView

    fun getDiscountPercentView(): TextView = binding.discountPercentTextView

    fun getConsultingLabelView(): TextView = binding.consultingLabelView

    fun getRentalPriceLabelView(): View = binding.rentalPriceLabelView

    fun getRatedContainerView(): View = binding.rRatedContainer

    fun getItemRootView(): View = binding.root

    fun getPriceContainerView(): View = binding.priceContainer

    fun getProductImageView(): ImageView = binding.productImageView

    fun getAlcoholItem19ImageView(): ImageView = binding.imgAlcoholItem19

    /**
     * This is renamed on the JVM because the overridden flexibleFlagsView property already
     * generates a getter with this signature; Kotlin callers still use this name.
     */
    @JvmName("getFlexibleFlagsViewAlias")
    fun getFlexibleFlagsView(): FlexibleFlagsView? = binding.extraFlagsView

    @JvmName("getRenewalProductUnitFlagViewAlias")
    fun getRenewalProductUnitFlagView(): RenewalProductUnitFlagView? = binding.salesFlagContainer

    override var adultOnlyImageView: ImageView? = binding.imgItem19
    override var charWrapTextView: CharWrapTextView? = binding.productNameTextView
    override var brandLabelTextView: CharWrapTextView? = binding.brandNameTextView
    override var salePriceTextView: TextView? = binding.priceTextView
    override var discountRateTextView: TextView? = binding.discountPercentTextView
    override var consultingLabelTextView: TextView? = binding.consultingLabelView
    override var rentalPriceTagView: View? = binding.rentalPriceLabelView
    override val ageLimitCoverView: View?
        get() = binding.rRatedContainer
    override var priceRowView: View? = binding.priceContainer
    override val thumbnailImageView: ImageView?
        get() = binding.productImageView
    override var alcoholAdultOnlyImageView: ImageView? = binding.imgAlcoholItem19
    override var flexibleFlagsView: FlexibleFlagsView? = binding.extraFlagsView
    override var renewalProductUnitFlagView: RenewalProductUnitFlagView? = binding.salesFlagContainer

    override fun getPresenter(): CartActionListener = mItemDecorator
    private var product: ProductEntity? = null

    override fun bind(
        data: Any?,
        adapterPosition: Int,
    ): Boolean {
        // This is a safe cast, so any other type leaves product null; the data still goes to
        // super.bind.
        product = data as? ProductEntity
        return super.bind(data, adapterPosition)
    }

    // width 캐시 (계산은 1번만)
    private var cachedWidth: Int? = null

    private val mItemDecorator = createDecorator()

    // 아이템 높이 = 너비 + 고정 높이
    private val extraHeight = (113 * Resources.getSystem().displayMetrics.density).roundToInt()

    /**
     * Kotlin runs initialisers in declaration order, so this block runs after cachedWidth,
     * mItemDecorator and extraHeight exist. If it were placed above extraHeight, the height would
     * be computed with 0.
     */
    init {
        val recycler = itemView.context
        val width = calculateItemWidth(recycler)
        applyItemWidth(width)
    }

    fun applyItemWidth(width: Int) {
        // The item view must already have MarginLayoutParams, as when it is inflated with a
        // parent; otherwise the cast throws. At density 3.0, a 320 px width gives a height of 320
        // + 339 = 659 px.
        val lp = itemView.layoutParams as ViewGroup.MarginLayoutParams
        lp.width = width
        lp.height = width + extraHeight
        itemView.layoutParams = lp
    }

    /**
     * 아이템 너비 계산 (최초 1회만 계산 후 캐시)
     */
    fun calculateItemWidth(context: Context): Int {
        // The cache belongs to each holder, so every new holder measures again, and a holder keeps
        // its first width.
        cachedWidth?.let { return it }

        // The screen width comes from the context's resources, while the dp values below use the
        // system density.
        val headerWidth = context.resources.displayMetrics.widthPixels

        // 좌우 여백
        val sideMargins = (16 * Resources.getSystem().displayMetrics.density).toInt() * 2

        // 상품 사이 간격
        val spacing = (Resources.getSystem().displayMetrics.density * 2).toInt()
        val totalSpacing = spacing * 4

        // 남은 너비를 3등분
        val availableWidth = headerWidth - sideMargins - totalSpacing
        // Integer division drops the remainder. For example, a screen 1080 px wide at density 3.0
        // gives 1080 - 96 - 24 = 960, so each item is 320 px.
        return (availableWidth / 3).also { cachedWidth = it }
    }

    fun createDecorator(): CartActionListener {
        val recycler = itemView.context
        return ProductItemDecorator(this, recycler)
    }

    /**
     * 고정 이미지 크기를 사용하며, 아이템 클릭 시 분석 이벤트를 전송하는 Decorator
     */
    private class ProductItemDecorator(
        holder: ThreeColumnProductItemViewHolder,
        recycler: Context,
    ) : SizedProductItemView(recycler, holder) {

        /**
         * The 106 dp size is converted lazily on first use and then reused, e.g. 318 px at density
         * 3.0. The JvmName keeps the generated getter from clashing with getImageWidth().
         */
        @get:JvmName("getImageWidthLazy")
        private val imageWidth by lazy {
            (106 * Resources.getSystem().displayMetrics.density).roundToInt()
        }

        @get:JvmName("getImageHeightLazy")
        private val imageHeight by lazy {
            (106 * Resources.getSystem().displayMetrics.density).roundToInt()
        }

        override fun getImageWidth(): Int = imageWidth
        override fun getImageHeight(): Int = imageHeight

        override fun bindData(data: ProductItem) {
            super.bindData(data)
            // The listener is set after super.bindData, so it replaces any click listener that
            // call put on the same view; if holderView is null, no listener is set.
            getItemViews().holderView?.setOnClickListener { onItemClick(data, null) }
        }

        fun onItemClick(data: ProductItem, buttonLabel: String?) {
            // The event is built and sent only when analytics is enabled, and it carries the
            // item's module JSON.
            if (AnalyticsEvent.isEnabled()) {
                val event = AnalyticsEvent("item_module_clicked")
                event.addJsonObject(data.moduleAmplitudeJsonData)
                event.send()
            }
        }
    }
}
