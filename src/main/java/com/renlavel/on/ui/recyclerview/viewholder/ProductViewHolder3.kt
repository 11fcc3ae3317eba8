/*
 * Defines a product item view with a 144dp-high row, a 144dp thumbnail and a two-half single-line
 * flag layout. It reports the sold-out overlay as visible in every case. For renewal ads it sends
 * click and impression URLs through the request callbacks on the product entity of itemViews, when
 * itemViews is a ProductViewHolder4. A click sends an "item_module_clicked" analytics event when
 * that tracking is enabled.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import amplitude.AmplitudeEvent
import android.content.Context
import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.ui.FlexibleFlagsView
import product.display.ProductItem
import product.item.ProductItemViews
import product.item.SoldOutProductItemView
import kotlin.math.roundToInt

class ProductViewHolder3(
    context: Context,
    definedProductItemView: ProductItemViews
): SoldOutProductItemView(
    context,
    definedProductItemView
) {
    /**
     * Both sizes use 144dp, computed once on first access; at density 3 each is 432px.
     */
    private val itemHeightPx: Int by lazy {
        (144 * Resources.getSystem().displayMetrics.density).roundToInt()
    }

    private val thumbnailSizePx: Int by lazy {
        (144 * Resources.getSystem().displayMetrics.density).roundToInt()
    }

    override val itemHeight: Int
        get() = itemHeightPx

    override val columnType: FlexibleFlagsView.ColumnType
        get() = FlexibleFlagsView.ColumnType.TWO_HALF_SINGLELINE

    override val thumbnailSize: Int
        get() = thumbnailSizePx

    override fun isSoldOutVisible(
        data: ProductItem,
        isSoldOut: Boolean
    ): Boolean {
        // Returns true whatever isSoldOut is.
        return true
    }

    override fun requestAdClick(data: ProductItem) {
        if (data.isAdRenewal) {
            (itemViews as? ProductViewHolder4)?.let { viewHolder ->
                viewHolder.productEntity?.requestAdClickCall?.invoke(data.adClickIdUrl.orEmpty() + "&redirectYn=false")
            }
        }
    }

    /**
     * The label argument is not used; only the module analytics JSON is attached.
     */
    override fun trackItemClick(data: ProductItem, label: String?) {
        if (AmplitudeEvent.isEnabled) {
            AmplitudeEvent("item_module_clicked").also {
                it.addObject(data.moduleAmplitudeJsonData)
            }.send()
        }
    }

    override fun bindData(data: ProductItem) {
        super.bindData(data)

        // Only renewal ads whose impression-sent flag is false go on to request an impression.
        if (data.isAdRenewal && data.isSendAdImpressionUrl.not()) {
            val product = (itemViews as? ProductViewHolder4)?.productEntity ?: return
            // presentRank is one-based: adapter position 0 gives presentRank=1; when itemViews is
            // not a ViewHolder, -1 gives presentRank=0.
            val adPosition = (itemViews as? RecyclerView.ViewHolder)?.absoluteAdapterPosition ?: -1

            product.requestAdImpCall?.invoke(data.adImpressionUrl.orEmpty() + "&uiType=Carousel&presentRank=${adPosition + 1}", data)
        }
    }
}
