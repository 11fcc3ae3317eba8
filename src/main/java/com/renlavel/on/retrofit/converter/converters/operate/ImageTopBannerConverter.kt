/*
 * Trims the module's dpSetList in place to entries whose image URL is non-empty. If
 * compositeDataList is then non-empty, it returns one top-banner item followed by a margin item,
 * and otherwise an empty list.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.module.operate.ImageEntity

class ImageTopBannerConverter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(moduleConvertParams) {
    override fun createBaseItemList(): List<BaseItem> {
        val resultItemList = mutableListOf<BaseItem>()

        moduleConvertParams.module.run {
            // The reassignment changes the shared module itself, not a copy, so later readers of
            // dpSetList see the filtered list.
            dpSetList = dpSetList?.filter {
                it.compositeData?.imageUrl?.isNotEmpty() == true
            }

            if (!compositeDataList.isNullOrEmpty()) {
                val viewItem = ImageEntity(moduleConvertParams.module).apply {
                    setCommonHolderEntityField(this)
                }
                resultItemList.add(BaseItem(viewItem, ViewHolderType.IMAGE_TOP_BANNER_VIEW_HOLDER.ordinal))

                // This return leaves createBaseItemList from inside run, so the empty list below
                // is reached only when there is nothing to show.
                return resultItemList.addMarginView()
            }
        }

        return resultItemList
    }
}
