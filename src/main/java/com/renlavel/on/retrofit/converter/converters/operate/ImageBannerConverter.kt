/*
 * Converts an image banner module into one common image banner item whose layout name is chosen
 * from the module id. It first prunes display sets that lack an image URL. It then bails out when
 * there is no composite data, unless the module's brazeYn attribute is "Y". Each composite data
 * entry becomes a banner item with its text and first image, and image_banner_12 also gets the
 * module's analysis data.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.isSectionName
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.RefactImageBannerItem
import com.renlavel.on.ui.recyclerview.viewholder.RefactImageBannerEntity

class ImageBannerConverter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(moduleConvertParams) {
    override fun createBaseItemList(): List<BaseItem> {
        val baseItems = mutableListOf<BaseItem>()

        // The filtered list is written back into originData, so any later reader of that object
        // sees the pruned sets. A null list stays null.
        moduleConvertParams.originData.dpSetList = moduleConvertParams.originData.dpSetList?.filter { it.compositeData?.imageUrl.orEmpty().isNotEmpty() }

        // With brazeYn "Y", the module survives even without composite data and produces an entity
        // whose item list is empty.
        if(moduleConvertParams.originData.compositeDataList.isNullOrEmpty() && moduleConvertParams.originData.mdulAttr?.brazeYn != "Y") {
            return baseItems
        }

        val imageBanneritems = moduleConvertParams.originData.compositeDataList.orEmpty().map {
            RefactImageBannerItem(
                it.txt,
                it.img?.getOrNull(0)
            )
        }

        // Any module id not listed here falls back to the "empty" layout name.
        val imageBannerLayoutName = when (moduleId) {
            "image_banner_08" -> "big_image_one_no_radius"
            "image_banner_09" -> "big_image_text_one"
            "image_banner_10" -> "mid_image_one_no_radius"
            "image_banner_12" -> "small_image_one_no_radius"
            else -> "empty"
        }
        // True only for image_banner_12 with brazeYn "Y". For other ids, the attribute only
        // affects the empty check above.
        val hasBrazeYn = moduleId == "image_banner_12" && moduleConvertParams.originData.mdulAttr?.brazeYn == "Y"
        val refactImageBannerEntity = RefactImageBannerEntity(imageBanneritems, imageBannerLayoutName, hasBrazeYn).apply {
            setCommonHolderEntityField(this)
            isShowModuleImpression = true
            isEnableImpression = isSectionName(moduleId)

            if (moduleId == "image_banner_12") {
                moduleAnalysisJsonData = moduleConvertParams.originData.moduleAnalysisJsonData
            }
        }

        baseItems.add(BaseItem(refactImageBannerEntity, ViewHolderType.COMMON_IMAGE_BANNER_HOLDER.ordinal))

        return baseItems
    }
}
