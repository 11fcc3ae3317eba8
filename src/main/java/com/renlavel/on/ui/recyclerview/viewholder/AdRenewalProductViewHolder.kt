/*
 * Binds an ad product card with a fixed square image, a two-half single-line flag layout and a
 * price that is always shown, and reports ad events through callbacks held by the product entity.
 * Binding sends an impression URL for ad items whose impression flag is unset. A click sends a
 * click URL for ad items only and does not call the superclass click handling.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.ui.FlexibleFlagsView
import kotlin.math.roundToInt
import product.display.ProductItem
import product.item.ProductItemViews
import product.item.SoldOutProductItemView

class AdRenewalProductViewHolder(
    context: Context,
    definedProductItemView: ProductItemViews
) : SoldOutProductItemView(context, definedProductItemView) {

    /**
     * Both sides are 144 dp converted with the system density, e.g. 432 px at density 3.0.
     */
    private val itemWidth = (Resources.getSystem().displayMetrics.density * 144).roundToInt()
    private val itemHeight = (144 * Resources.getSystem().displayMetrics.density).roundToInt()

    override fun getImageHeight(): Int = itemHeight
    override fun getImageWidth(): Int = itemWidth
    override fun getFlagsColumnType(): FlexibleFlagsView.ColumnType = FlexibleFlagsView.ColumnType.TWO_HALF_SINGLELINE
    override fun isPriceShown(data: ProductItem, isPrice: Boolean): Boolean = true

    override fun bindProduct(data: ProductItem) {
        super.bindProduct(data)

        if (data.isAdRenewal && !data.isSendAdImpressionUrl) {
            val productEntity = (definedProductItemView as? ProductEntityProvider)?.productEntity ?: return
            // If the view is not a ViewHolder the position falls back to -1, which is then
            // reported as presentRank=0.
            val position = (definedProductItemView as? RecyclerView.ViewHolder)?.absoluteAdapterPosition ?: -1
            // The reported rank is 1-based
            productEntity.requestAdImpCall?.invoke(
                data.adImpressionUrl.orEmpty() + "&uiType=Carousel&presentRank=${position + 1}",
                data
            )
        }
    }

    override fun onProductClick(data: ProductItem) {
        if (data.isAdRenewal) {
            (definedProductItemView as? ProductEntityProvider)?.productEntity?.requestAdClickCall?.invoke(data.adClickIdUrl.orEmpty() + "&redirectYn=false")
        }
    }
}
