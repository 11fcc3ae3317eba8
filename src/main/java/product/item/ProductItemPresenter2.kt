package product.item

import android.content.Context
import android.view.View
import product.display.ProductItem

/**
 * Presenter of the renewed product layouts: flags are drawn in the extended style, and the sales
 * flags go to the renewed flag row when the layout has one.
 */
open class ProductItemPresenter2(
    context: Context,
    definedProductItemView: ProductItemViews,
) : ProductItemPresenter(context, definedProductItemView) {

    override fun isExtendedLayout(): Boolean = true

    override fun bindFlags(data: ProductItem) {
        super.bindFlags(data)
        getItemViews().renewalProductUnitFlagView?.let { row ->
            val flags = data.salesFlagInfoV2List?.filterNotNull()
            if (flags.isNullOrEmpty()) {
                row.visibility = View.GONE
            } else {
                row.visibility = View.VISIBLE
                row.bindData(flags, moduleId = moduleId)
            }
        }
    }
}
