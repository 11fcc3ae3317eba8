/*
 * Puts the signed-in member's name on the price state, then returns it as one price holder item.
 */
package product.detail.convert

import app.injection.BaseItem
import injection.ViewHolderType
import app.product.state.ProductPriceState
import product.converter.PdModuleConvertParams
import product.converter.PdModuleConverter

class PriceConverter(
    moduleConvertParams: PdModuleConvertParams
) : PdModuleConverter(moduleConvertParams) {

    override fun convert(): List<BaseItem> {
        super.convert()
        // With no user session, userName is set to null, not left unchanged.
        return listOf((moduleItem as? ProductPriceState)?.apply {
            userName = convertParams.userSession?.memberName
        }.let {
            // The let ignores its receiver, so moduleItem is wrapped even when it is not a
            // ProductPriceState.
            BaseItem(moduleItem, ViewHolderType.PD_PRICE_VIEW_HOLDER.ordinal)
        })
    }
}
