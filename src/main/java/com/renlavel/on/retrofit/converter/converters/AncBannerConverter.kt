/*
 * Turns the module's composite data into at most one ANC banner item. Entries without an image
 * link or a banner title are dropped, and the banner appears only if four or more entries remain.
 */
package com.renlavel.on.retrofit.converter.converters

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity

class AncBannerConverter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(moduleConvertParams) {
    override fun createBaseItemList(): List<BaseItem> {
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        val entity = CompositeDataListEntity(moduleConvertParams.module).also {
            it.setCommonHolderEntityField()
            // A null list stays null. A list of five entries with two untitled ones becomes three.
            it.compositeDataList = it.compositeDataList?.filter { cd -> cd.getImageLinkUrl().isNotBlank() && cd.bannerTitle.isNotBlank() }
        }

        // With three remaining entries, as in that example, the count is below four and the module
        // yields an empty list.
        return if ((entity.compositeDataList?.isNotEmpty() == true) && ((entity.compositeDataList?.size ?: 0) >= 4)) {
            listOf(BaseItem(entity, ViewHolderType.ANC_BANNER_VIEW_HOLDER.ordinal))
        } else {
            emptyList()
        }
    }
}
