/*
 * Builds the items for a banner module. It returns nothing when the module's composite image URL
 * is null or empty; otherwise it wraps the module in a CompositeDataEntity with module impressions
 * on, framed by two margin views of 8, giving three items.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import app.injection.BaseItem
import injection.ViewHolderType
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity

class BannerForcombConverter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> {

        if(moduleConvertParams.module.compositeData?.imageUrl.isNullOrEmpty()) return emptyList()

        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        val resultList = ArrayList<BaseItem>()
        // Inside apply, this is the module, so CompositeDataEntity receives the module, while in
        // the nested apply this is the new entity.
        moduleConvertParams.module.apply {
            val moduleSspEntity = CompositeDataEntity(this).apply {
                setCommonHolderEntityField(this)
                showModuleImpression = true
            }
            addMarginView(resultList, 8)
            resultList.add(
                BaseItem(moduleSspEntity, ViewHolderType.BANNER_FORCOMB_VIEW_HOLDER.ordinal)
            )
            addMarginView(resultList, 8)
        }
        return resultList
    }
}
