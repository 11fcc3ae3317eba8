/*
 * Runs the base conversion, then wraps moduleItem in one BaseItem tagged with the add-info
 * holder's enum ordinal, so reordering ViewHolderType changes that number.
 */
package product.detail.convert

import app.injection.BaseItem
import injection.ViewHolderType
import product.converter.PdModuleConvertParams
import product.converter.PdModuleConverter

class AddInfoConverter(
    moduleConvertParams: PdModuleConvertParams
) : PdModuleConverter(moduleConvertParams) {

    override fun convert(): List<BaseItem> {
        super.convert()
        return listOf(BaseItem((moduleItem), ViewHolderType.PD_ADD_INFO_HOLDER.ordinal))
    }
}
