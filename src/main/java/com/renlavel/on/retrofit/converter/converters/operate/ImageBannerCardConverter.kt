/*
 * Collects the module's composite data items that have an image URL and packs all of them into one
 * image banner card item. When no item has a URL, the list stays empty.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.module.operate.ImagesEntity

class ImageBannerCardConverter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(moduleConvertParams) {
    override fun createBaseItemList(): List<BaseItem> {
        val baseItems = mutableListOf<BaseItem>()

        moduleConvertParams.originData.compositeDataList?.run {
            // Indexes are counted after filtering, so getAdModuleNo gets each item's position
            // among the kept items. For A (no URL), B and C, B gets 0 and C gets 1. The items are
            // changed in place.
            val compositeDataItems = filter { it.imageUrl.isNotEmpty() }.mapIndexed { index, compositeData ->
                compositeData.adMdulNo = moduleConvertParams.originData.getAdModuleNo(index)
                compositeData
            }

            if(compositeDataItems.isNotEmpty()) {
                ImagesEntity(moduleConvertParams.originData, compositeDataItems).apply {
                    setCommonHolderEntityField(this)
                }.run {
                    baseItems.add(BaseItem(this, ViewHolderType.IMAGE_BANNER_CARD_VIEW_HOLDER.ordinal))
                }
            }
        }

        return baseItems
    }
}
