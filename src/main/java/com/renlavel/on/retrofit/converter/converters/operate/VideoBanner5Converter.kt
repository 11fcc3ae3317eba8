/*
 * Gathers every composite entry that carries at least one video into a single VideoBannerEntity,
 * together with the module's tmpVdoUrl. It then passes the one-item list through addMarginView.
 * Impression tracking depends on PropertyBundleHelper.isSectionName for the module id.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import com.renlavel.on.ui.recyclerview.viewholder.VideoBannerEntity
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams

class VideoBanner5Converter(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> {
        val baseItemList = ArrayList<BaseItem>()

        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        val compositeDataList = moduleConvertParams.dpShopModule
            .compositeDataList
            ?.filter { it.vod?.isNotEmpty() ?: false }

        compositeDataList?.let {
            if (it.isNotEmpty()) {
                VideoBannerEntity(
                    videoList = it,
                    videoListUrl = moduleConvertParams.dpShopModule.mdulAttr?.tmpVdoUrl
                )
                    .also { entity ->
                        setCommonHolderEntityField(entity)
                        entity.showModuleImpression = true
                        baseItemList.add(
                            BaseItem(entity, ViewHolderType.VIDEO_BANNER_5_VIEW_HOLDER.ordinal)
                        )
                    }
            } else {
                // A null list or no video entries means the module contributes nothing.
                return emptyList()
            }
        } ?: return emptyList()

        // The result is whatever addMarginView returns for the single-item list.
        return addMarginView(baseItemList)
    }

}
