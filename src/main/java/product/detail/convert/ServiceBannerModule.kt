/*
 * Wraps the inherited moduleItem in a single BaseItem for the service banner view holder.
 */
package product.detail.convert

import app.injection.BaseItem
import injection.ViewHolderType
import product.converter.PdModuleConvertParams
import product.converter.PdModuleConverter

/**
 * 서비스 배너 모듈
 */
class ServiceBannerModule(moduleConvertParams: PdModuleConvertParams) :
    PdModuleConverter(moduleConvertParams) {
    override fun convert(): List<BaseItem> {
        super.convert()
        // The stored view type is an ordinal, so reordering ViewHolderType constants changes it.
        return listOf(BaseItem(moduleItem, ViewHolderType.PD_SERVICE_BANNER_VIEW_HOLDER.ordinal))
    }
}
