/*
 * Converts the module's composite data list into one rolling banner item, surrounded by margin
 * views of 8. Each entry keeps its text and only its first image. An entry whose image list is
 * null or empty therefore gets a null image.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import util.unboxInt
import com.renlavel.on.retrofit.model.RefactImageBannerItem
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerModule

/**
 * 회전 배너
 * imgList의 index가 0인 값만 갖고 있어도 이미지가 표출됨
 */
class BannerTextSwipeConverter(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> {
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        val compositeDataList = moduleConvertParams.module.compositeDataList

        // Fewer than two entries yield no items, so a single banner never appears as a rolling
        // module.
        return if (compositeDataList?.size.unboxInt() < 2) {
            emptyList()
        } else {
            val baseItemList = mutableListOf<BaseItem>()
            val rollingDataList = mutableListOf<RefactImageBannerItem>()
            compositeDataList?.forEach {
                rollingDataList.add(
                    RefactImageBannerItem(
                        it.txt,
                        imgData = it.img?.getOrNull(0)
                    )
                )
            }

            baseItemList.addMarginView(8)

            // All entries go into one ImageBannerModule holder entity, which carries the module
            // impression flag for the whole rotation.
            ImageBannerModule(rollingDataList).let {
                setCommonHolderEntityField(it)
                it.showModuleImpression = true

                baseItemList.add(
                    BaseItem(
                        holderEntity = it,
                        viewType = ViewHolderType.IMAGE_BANNER_SWIPE_VIEW_HOLDER.ordinal,
                    )

                )
            }

            baseItemList.addMarginView(8)

            baseItemList
        }

    }
}
