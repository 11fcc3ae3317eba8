/*
 * Wraps the inherited moduleItem in a single BaseItem for the valid-date view holder.
 */
package product.detail.convert

import app.injection.BaseItem
import injection.ViewHolderType
import product.converter.PdModuleConvertParams
import product.converter.PdModuleConverter

/**
 * 유효기간 모듈
 */
class ValidDateModule(moduleConvertParams: PdModuleConvertParams) :
    PdModuleConverter(moduleConvertParams) {

    override fun convert(): List<BaseItem> {
        super.convert()
        // The stored view type is an ordinal, so reordering ViewHolderType constants changes it.
        return listOf(BaseItem(moduleItem, ViewHolderType.PD_VALID_DATE_HOLDER.ordinal))
    }
}
