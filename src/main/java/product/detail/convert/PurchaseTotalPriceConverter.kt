/*
 * Runs the base conversion, then wraps moduleItem in a single BaseItem whose view type is the
 * ordinal of the purchase total price holder.
 */
package product.detail.convert

import app.injection.BaseItem
import injection.ViewHolderType
import product.converter.PdModuleConvertParams
import product.converter.PdModuleConverter

class PurchaseTotalPriceConverter (
    moduleConvertParams: PdModuleConvertParams
) : PdModuleConverter(moduleConvertParams) {

    override fun convert(): List<BaseItem> {
        super.convert()
        return listOf(BaseItem(moduleItem, ViewHolderType.PD_PURCHASE_TOTAL_PRICE_HOLDER.ordinal))
    }
}
