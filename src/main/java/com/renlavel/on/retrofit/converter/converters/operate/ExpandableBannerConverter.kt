/*
 * Turns a module's origin data into at most one expandable banner list item. It reads only the
 * first display set and drops the module when that set has neither images nor video. Otherwise it
 * wraps the origin data in a composite entity that is flagged for impressions and marked as
 * created.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.isSectionName
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity

class ExpandableBannerConverter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> {
        val isCategory = isSectionName(moduleId)

        val dpSet = moduleConvertParams.originData.dpSetList?.firstOrNull()

        // Both checks also pass when dpSet or its compositeData is null, so a missing first set
        // yields an empty list.
        if (dpSet?.compositeData?.img.isNullOrEmpty() && dpSet?.compositeData?.vod.isNullOrEmpty()) {
            return emptyList()
        }

        return CompositeDataEntity(moduleConvertParams.originData).apply {
            setCommonHolderEntityField(this)
            isShowModuleImpression = true
            isEnableImpression = isCategory

            // The entity's compositeData receives the first set's ad module number only when that
            // data is non-null.
            compositeData?.apply {
                adMdulNo = dpSet?.adMdulNo
            }
        }.run {
            isCreated = true
            listOf(BaseItem(this, ViewHolderType.EXPANDABLE_BANNER_VIEW_HOLDER.ordinal))
        }
    }
}
