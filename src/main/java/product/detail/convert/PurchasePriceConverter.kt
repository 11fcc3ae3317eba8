/*
 * Runs the base conversion, then wraps moduleItem in a single BaseItem whose view type is the
 * ordinal of the purchase price holder, so the list binds it there.
 */
package product.detail.convert

import app.injection.BaseItem
import injection.ViewHolderType
import product.converter.PdModuleConvertParams
import product.converter.PdModuleConverter

class PurchasePriceConverter (
    moduleConvertParams: PdModuleConvertParams
) : PdModuleConverter(moduleConvertParams) {

    override fun convert(): List<BaseItem> {
        super.convert()
        return listOf(BaseItem(moduleItem, ViewHolderType.PD_PURCHASE_PRICE_VIEW_HOLDER.ordinal))
    }
}
