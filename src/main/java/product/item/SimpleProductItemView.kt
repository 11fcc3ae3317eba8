package product.item

import android.content.Context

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
}
