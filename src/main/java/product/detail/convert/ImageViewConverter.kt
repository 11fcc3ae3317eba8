/*
 * Runs the base conversion, then wraps moduleItem in a single BaseItem tagged with the image
 * holder's enum ordinal, so the list binds it there.
 */
package product.detail.convert

import app.injection.BaseItem
import injection.ViewHolderType
import product.converter.PdModuleConvertParams
import product.converter.PdModuleConverter

class ImageViewConverter(
    moduleConvertParams: PdModuleConvertParams
) : PdModuleConverter(moduleConvertParams) {

    override fun convert(): List<BaseItem> {
        super.convert()
        return listOf(BaseItem(moduleItem, ViewHolderType.PD_IMAGE_VIEW_HOLDER.ordinal))
    }
}
