/*
 * Runs the base conversion, then wraps moduleItem in a single BaseItem tagged with the free gift
 * holder's enum ordinal, so the list binds it there.
 */
package product.detail.convert

import app.injection.BaseItem
import injection.ViewHolderType
import product.converter.PdModuleConvertParams
import product.converter.PdModuleConverter

class FreeGiftConverter(
    moduleConvertParams: PdModuleConvertParams
) : PdModuleConverter(moduleConvertParams) {

    override fun convert(): List<BaseItem> {
        super.convert()
        return listOf(BaseItem((moduleItem), ViewHolderType.PD_FREE_GIFT_HOLDER.ordinal))
    }
}
