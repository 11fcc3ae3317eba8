/*
 * Wraps the whole module in a single CompositeDataListEntity item for the two-half banner view, or
 * produces nothing.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import util.unboxInt
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity

/**
 * 비율이 1:2 또는 2:1인 가이드 타입
 */
class BannerTwoHalfConverter(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> {
        val compositeDataList = moduleConvertParams.module.compositeDataList

        // At least three composite entries are required; below that, enableImpression is never set
        // and the module is not shown.
        return if (compositeDataList?.size.unboxInt() < 3) {
            emptyList()
        } else {
            enableImpression = PropertyBundleHelper.isSectionName(moduleId)
            // The entity receives the module as a whole rather than individual entries, and it is
            // the only item returned, with no margin views around it.
            CompositeDataListEntity(
                moduleConvertParams.module
            ).apply {
                setCommonHolderEntityField(this)
                this.showModuleImpression = true
            }.let {
                listOf(
                    BaseItem(
                        holderEntity = it,
                        viewType = ViewHolderType.BANNER_TWO_HALF_VIEW_HOLDER.ordinal,
                    )
                )
            }
        }
    }
}
