/*
 * Wraps the inherited moduleItem in a single BaseItem for the title promotion product view holder.
 */
package product.detail.convert

import app.injection.BaseItem
import injection.ViewHolderType
import product.converter.PdModuleConvertParams
import product.converter.PdModuleConverter

/**
 * 타이틀 프로모션 상품 모듈
 */
class TitlePrmModule(moduleConvertParams: PdModuleConvertParams) :
    PdModuleConverter(moduleConvertParams) {

    override fun convert(): List<BaseItem> {
        super.convert()
        // The stored view type is an ordinal, so reordering ViewHolderType constants changes it.
        return listOf(BaseItem(moduleItem, ViewHolderType.PD_TITLE_PRM_PD_VIEW_HOLDER.ordinal))
    }
}
