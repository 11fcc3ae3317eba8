/*
 * Runs the base conversion, then wraps moduleItem in a single BaseItem tagged with the Onnuri
 * holder's enum ordinal, so the list binds it there.
 */
package product.detail.convert

import app.injection.BaseItem
import injection.ViewHolderType
import product.converter.PdModuleConvertParams
import product.converter.PdModuleConverter

class OnnuriConverter (
    moduleConvertParams: PdModuleConvertParams
) : PdModuleConverter(moduleConvertParams) {

    override fun convert(): List<BaseItem> {
        super.convert()
        return listOf(BaseItem(moduleItem, ViewHolderType.PD_ONNURI_HOLDER.ordinal))
    }
}
