/*
 * A compact product cell presenter that switches off special, discount, emblem, sale-wait, cart
 * and reaction-text display. bindOriginalPrice parses salesPrice and compares it with priceLimit.
 * That one result picks the price row height, the text sizes of the discount and sale price, and
 * the discount label's end margin. calculateColumnWidth derives a per-column width from screen
 * width, edge padding, gaps and columnCount.
 */
package product.item

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.ui.FlexibleFlagsView
import app.math.px
import app.number.NumberParser
import product.display.ProductItem

abstract class SizedProductItemView(
    context: Context,
    definedProductItemView: ProductItemViews
) : ProductItemPresenter2(context, definedProductItemView) {

    val edgePaddingDp = 16
    val gapDp = 4
    val columnCount = 3
    /**
     * Prices at or above this use smallHeight, smallTextSize and marginEnd; lower prices use
     * largeHeight, largeTextSize and smallMarginEnd.
     */
    val priceLimit = 1_000_000

    /**
     * These pixel values scale by Resources.getSystem() density, not by the view's own context.
     */
    val smallMarginEnd =
        (4 * Resources.getSystem().displayMetrics.density).px
    val marginEnd =
        (2 * Resources.getSystem().displayMetrics.density).px

    val largeHeight =
        (20 * Resources.getSystem().displayMetrics.density).toInt()
    val smallHeight =
        (18 * Resources.getSystem().displayMetrics.density).toInt()

    val largeTextSize = 14f
    val smallTextSize = 13f

    override fun bindOriginalPrice(data: ProductItem, visible: Boolean) {
        super.bindOriginalPrice(data, visible)

        // A null or unparseable salesPrice counts as 0, which falls below the limit.
        val price = data.salesPrice?.let(NumberParser::parseOrNull) ?: 0
        val isOverPriceLimit = price >= priceLimit

        val rootHeight =
            if (isOverPriceLimit) smallHeight else largeHeight

        getItemViews().priceRowView?.let { view ->
            view.layoutParams = view.layoutParams.apply {
                height = rootHeight
            }
        }

        getItemViews().discountRateTextView?.let { textView ->

            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                if (isOverPriceLimit) smallTextSize else largeTextSize
            )

            if (visible) {
                val targetMarginEnd =
                    if (isOverPriceLimit) marginEnd else smallMarginEnd

                val currentMarginEnd =
                    (textView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0

                // Setting layoutParams triggers a new layout, so it is reassigned only when the
                // margin actually changes.
                if (currentMarginEnd != targetMarginEnd) {
                    textView.layoutParams =
                        (textView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            marginEnd = targetMarginEnd
                        }
                }
            }
        }

        getItemViews().salePriceTextView?.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            if (isOverPriceLimit) smallTextSize else largeTextSize
        )
    }

    override fun isSpecial(
        data: ProductItem,
        visible: Boolean
    ): Boolean = false

    override fun bindReactionText(data: ProductItem) {
        getItemViews().reactionMessageTextView?.visibility = View.GONE
    }

    /**
     * With edge 16dp, gap 4dp and 3 columns at density 2 on a 1080px screen: edges 32px, gap 8px,
     * totalGap = 64 + 8·2·2 = 96, width = (1080 − 96) / 3 = 328. Each column boundary counts the
     * gap twice.
     */
    fun calculateColumnWidth(context: Context): Int {
        val screenWidthPx = context.resources.displayMetrics.widthPixels
        val edgePaddingPx =
            (edgePaddingDp * Resources.getSystem().displayMetrics.density).toInt()
        val gapPx =
            (gapDp * Resources.getSystem().displayMetrics.density).toInt()
        val totalGap = edgePaddingPx * 2 + gapPx * 2 * (columnCount - 1)
        return (screenWidthPx - totalGap) / columnCount
    }

    override fun getFlagsLayoutType(): FlexibleFlagsView.ColumnType = FlexibleFlagsView.ColumnType.TWO_HALF_COMPACT

    override fun isDiscounted(data: ProductItem): Boolean = false

    override fun bindEmblem(data: ProductItem) {
        getItemViews().emblemImageView?.visibility = View.GONE
    }

    override fun isExtendedLayout(): Boolean = false

    override fun checkSaleWait(data: ProductItem): Boolean = false

    override fun isCartVisible(data: ProductItem): Boolean = false
}
