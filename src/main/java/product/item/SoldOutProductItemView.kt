/*
 * A product cell presenter that hides the original price group and the reaction text. It formats
 * the sale-wait text with the start date and rounds one corner of a visible card's solid
 * background. After the parent's sold-out overlay runs, it replaces the overlay title.
 */
package product.item

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.renlavel.R
import product.display.ProductItem

abstract class SoldOutProductItemView(
    context: Context,
    definedProductItemView: ProductItemViews
) : ProductItemPresenter2(context, definedProductItemView) {

    /**
     * originalPriceGroupView is always hidden, whatever `visible` is. The parent's binding is not
     * called.
     */
    override fun bindOriginalPrice(data: ProductItem, visible: Boolean) {
        getItemViews().originalPriceGroupView?.visibility = View.GONE
        getItemViews().discountRateTextView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getSaleWaitText(data: ProductItem): String {
        // saleStartDate fills the string's format placeholder; a null date becomes "".
        return getViewContext().getString(R.string.dp_module_product_salewait_filter_title_short_renewal)
            .format(data.saleStartDate ?: "")
    }

    override fun bindReactionText(data: ProductItem) {
        getItemViews().reactionMessageTextView?.visibility = View.GONE
    }

    override fun bindRecentView(data: ProductItem) {
        super.bindRecentView(data)

        val recentView = getItemViews().cardView ?: return
        if (recentView.visibility != View.VISIBLE) return

        // Only a ColorDrawable background is replaced. Its colour is kept, and pairs 4–5 of
        // cornerRadii round just the bottom-right corner by 4dp, truncated to whole pixels.
        val colorDrawable = recentView.background as? ColorDrawable ?: return
        val color = colorDrawable.color
        recentView.background = GradientDrawable().apply {
            setColor(color)
            cornerRadii = floatArrayOf(
                0f, 0f, 0f, 0f,
                (4 * Resources.getSystem().displayMetrics.density).toInt().toFloat(), (4 * Resources.getSystem().displayMetrics.density).toInt().toFloat(),
                0f, 0f
            )
        }
    }

    override fun bindSoldOutOverlay(data: ProductItem, display: Boolean) {
        super.bindSoldOutOverlay(data, display)

        if (display) {
            // Runs after the parent has set its own title, so this text replaces it.
            getItemViews().soldOutTitleTextView?.text = getViewContext().getString(R.string.sold_out_txt)
        }
    }
}
