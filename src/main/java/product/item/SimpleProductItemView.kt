package product.item

import android.content.Context
import product.display.ProductItem
import product.display.openProductDetail

abstract class SimpleProductItemView(
    context: Context,
    definedProductItemView: ProductItemViews
) : ProductItemPresenter2(
    context,
    definedProductItemView
) {
    /**
     * Always reports the compact layout for this family.
     */
    override fun isExtendedLayout(): Boolean = false

    /**
     * After the common steps, the cell gets [applyProduct] for its own extras, and a tap on the
     * item goes to [onItemClick].
     */
    override fun bindData(data: ProductItem) {
        super.bindData(data)
        applyProduct(data)
        getItemViews().holderView?.setOnClickListener { onItemClick(data, data.defaultProductImage) }
    }

    /** The cell's own extras for [data]; none by default. */
    open fun applyProduct(data: ProductItem) {}

    /** A tap on the item: opens the product detail page. */
    open fun onItemClick(data: ProductItem, linkUrl: String?) {
        data.openProductDetail(getViewContext())
    }
}
