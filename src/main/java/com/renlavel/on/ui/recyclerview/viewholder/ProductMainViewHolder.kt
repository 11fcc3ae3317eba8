/*
 * Shows one product cell from the ProductRenewalMainThree layout on top of ProductViewHolder,
 * pointing the base class's view properties at this binding's views. Its private decorator, which
 * getPresenter returns, sizes the product image from a column width that it asks the holder for.
 * The holder gets that width once through the decorator's calculateColumnWidth and caches it per
 * instance, so the image stays square and keeps its first size. bind keeps the data when it is a
 * ProductEntity and hands everything on to the base class.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.RenewalProductUnitFlagView
import com.renlavel.on.ui.widget.CharWrapTextView
import app.ui.binding.ProductRenewalMainThreeBinding
import product.item.CartActionListener
import product.item.ProductViewHolder
import product.item.SizedProductItemView

/**
 * Product Main 상품 ViewHolder
 *
 * ProductRenewalMainThreeBinding 사용
 * 이미지 크기는 Decorator가 계산한 컬럼 너비를 사용
 */
class ProductMainViewHolder(
    internal val binding: ProductRenewalMainThreeBinding,
) : ProductViewHolder(binding.root) {
    fun getItem19ImageView(): ImageView = binding.imgItem19

    override var charWrapTextView: CharWrapTextView? = binding.productNameTextView

    override var brandLabelTextView: CharWrapTextView? = binding.brandNameTextView

    override var salePriceTextView: TextView? = binding.priceTextView

    override var discountRateTextView: TextView? = binding.discountPercentTextView

    fun getConsultingLabelView(): TextView = binding.consultingLabelView

    override var rentalPriceTagView: View? = binding.rentalPriceLabelView

    override val ageLimitCoverView: View = binding.rRatedContainer

    fun getItemRootView(): View = binding.root

    override var priceRowView: View? = binding.priceContainer

    override val thumbnailImageView: ImageView = binding.productImageView

    override var alcoholAdultOnlyImageView: ImageView? = binding.imgAlcoholItem19

    override var flexibleFlagsView: FlexibleFlagsView? = binding.extraFlagsView

    override var renewalProductUnitFlagView: RenewalProductUnitFlagView? = binding.salesFlagContainer

    /**
     * Returns the single decorator built when the holder is constructed; resolveItemWidth casts
     * this same object to reach calculateColumnWidth.
     */
    override fun getPresenter(): CartActionListener = mItemDecorator
    // width 캐시 (계산은 1번만)
    private var cachedWidth: Int? = null
    private var product: ProductEntity? = null

    private class ProductMainDecorator(
        private val holder: ProductMainViewHolder,
        recycler: Context,
    ) : SizedProductItemView(recycler, holder) {

        /**
         * Width and height both return the cached column width, so the image is square: a 320 px
         * column gives a 320 x 320 image.
         */
        override fun getImageWidth(): Int = holder.resolveItemWidth()

        override fun getImageHeight(): Int = holder.resolveItemWidth()
    }

    fun createDecorator(): CartActionListener {
        val recycler = itemView.context
        return ProductMainDecorator(this, recycler)
    }

    private val mItemDecorator = createDecorator()

    /**
     * Decorator 기준으로 아이템 너비를 계산 (최초 1회만 계산 후 캐시)
     *
     * @return 아이템 너비
     */
    private fun resolveItemWidth(): Int {
        // The field is read into a local so the null check smart-casts; once it is set, the width
        // is never recalculated for this holder.
        val cached = cachedWidth
        if (cached != null) return cached

        // The cast holds because mItemDecorator is a ProductMainDecorator; the width comes from
        // the first context seen and is reused afterwards.
        val decorator = getPresenter() as SizedProductItemView
        val context = itemView.context

        val v = decorator.calculateColumnWidth(context)
        cachedWidth = v

        return v
    }

    override fun bind(
        data: Any?,
        adapterPosition: Int,
    ): Boolean {
        // This is a safe cast, so any other type leaves product null; the data still goes to
        // super.bind, and its result is returned.
        product = data as? ProductEntity
        return super.bind(data, adapterPosition)
    }
}
