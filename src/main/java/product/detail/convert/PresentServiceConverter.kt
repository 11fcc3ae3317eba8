/*
 * Runs the base conversion, then wraps moduleItem in a single BaseItem whose view type is the
 * ordinal of the present service holder, so the list binds it there.
 */
package product.detail.convert

import app.injection.BaseItem
import injection.ViewHolderType
import product.converter.PdModuleConvertParams
import product.converter.PdModuleConverter

class PresentServiceConverter(
    moduleConvertParams: PdModuleConvertParams
) : PdModuleConverter(moduleConvertParams) {

    override fun convert(): List<BaseItem> {
        super.convert()
        return listOf(BaseItem(moduleItem, ViewHolderType.PD_PRESENT_SERVICE_HOLDER.ordinal))
    }
}
