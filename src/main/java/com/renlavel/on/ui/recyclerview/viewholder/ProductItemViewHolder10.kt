/*
 * Lays out one product cell sized so four fit across the screen and connects it to the shared
 * ProductViewHolder binding. Construction computes the width, applies it to the item's layout
 * params and builds an ItemClickTracker that serves as the presenter. The overridden view
 * properties give the base class its thumbnail, age-limit cover, adult-only badge and root views.
 * bind keeps the last bound entity before delegating to the base.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import analytics.AnalyticsEvent
import app.ui.binding.ProductRenewalFourBinding
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import product.display.ProductItem
import product.item.CartActionListener
import product.item.ProductViewHolder
import product.item.SimpleProductItemView
import kotlin.math.roundToInt

/**
 * 상품 뷰홀더 구현.
 */
class ProductItemViewHolder10(
    val binding: ProductRenewalFourBinding
) : ProductViewHolder(binding.root) {
    var product: ProductEntity? = null
    val rootView: View = binding.root
    /**
     * Declared above the init block so its null initializer runs first; otherwise it would wipe
     * the width that init has just cached.
     */
    var cachedWidth: Int? = null
    val itemAdapter: CartActionListener = createItemAdapter()
    val productImageView: ImageView = binding.productImageView
    val ratedContainer: RelativeLayout = binding.rRatedContainer
    val item19Image: ImageView = binding.imgItem19
    val alcoholItem19Image: ImageView = binding.imgAlcoholItem19
    init {
        val width: Int = calculateItemWidth(itemView.context)
        applyWidth(width)
    }

    private fun applyWidth(width: Int) {
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.width = width
        }.also {
            itemView.layoutParams = it
        }
    }

    fun getItem19ImageView(): ImageView = item19Image

    override fun getPresenter(): CartActionListener = itemAdapter

    /**
     * 한 줄에 4개가 들어가는 아이템 너비를 계산하고, 계산된 값은 재사용합니다.
     */
    fun calculateItemWidth(context: Context): Int {
        // Cached per holder instance, so only the first call measures.
        cachedWidth?.let { return it }
        val width: Int = context.resources.displayMetrics.widthPixels
        val padding: Int = (16 * Resources.getSystem().displayMetrics.density).toInt()
        val gap: Int = (2f * Resources.getSystem().displayMetrics.density).toInt()
        // Screen width minus 16dp padding on each side and six 2dp gaps, split four ways. At
        // 1080px and density 3, this gives (1080 - 96 - 36) / 4 = 237px.
        return ((width - (padding * 2) - (gap * 6)) / 4).also { cachedWidth = it }
    }

    fun createItemAdapter(): CartActionListener {
        // Receives this holder while it is still being constructed, when only the fields declared
        // above are set.
        return ItemClickTracker(this, itemView.context)
    }

    override val ageLimitCoverView: View
        get() = ratedContainer

    override val thumbnailImageView: ImageView
        get() = productImageView

    override fun bind(data: Any?, position: Int): Boolean {
        // Stored before the base bind runs; data that is not a ProductEntity sets it to null.
        this.product = data as? ProductEntity
        return super.bind(data, position)
    }

    override var alcoholAdultOnlyImageView: ImageView? = alcoholItem19Image

    override val rootLayoutView: View
        get() = rootView

    class ItemClickTracker(
        productViewHolder: ProductItemViewHolder10,
        context: Context
    ) : SimpleProductItemView(context, productViewHolder) {
        /**
         * The image is 79dp on each side, e.g. 237px at density 3, and is computed on first
         * request.
         */
        private val heightPx: Int by lazy { (79 * Resources.getSystem().displayMetrics.density).roundToInt() }
        private val widthPx: Int by lazy { (79 * Resources.getSystem().displayMetrics.density).roundToInt() }

        /**
         * [ProductItem]이 클릭되었을 때 호출되는 메서드.
         *
         * @param data 클릭된 [ProductItem] 객체
         * @param linkUrl 링크 URL
         */
        override fun onItemClick(data: ProductItem, linkUrl: String?) {
            // The click event is sent only while analytics is enabled and carries the item's
            // module analytics JSON.
            if (AnalyticsEvent.isEnabled()) {
                AnalyticsEvent("item_module_clicked").apply {
                    addJsonObject(data.moduleAmplitudeJsonData)
                }.also {
                    it.send()
                }
            }
        }

        /**
         * 상품 이미지의 [ImageView] 높이(px)를 반환합니다.
         * @return 이미지 높이 사이즈 (px)
         */
        override fun getImageHeight(): Int {
            return heightPx
        }

        /**
         * 상품 이미지의 [ImageView] 너비(px)를 반환합니다.
         * @return 이미지 너비 사이즈 (px)
         */
        override fun getImageWidth(): Int {
            return widthPx
        }
    }

}
