/*
 * Converts the module's set list into one separate image banner item per entry. Only entries that
 * have something to show are kept, up to 99 of them.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.injection.BaseItem
import injection.ViewHolderType
import com.renlavel.on.retrofit.model.module.operate.ImageEntity
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams

class SeparateImageBannerConverter(moduleConvertParams: ModuleConvertParams): BaseModuleConverter(moduleConvertParams) {
    
    override fun createBaseItemList(): List<BaseItem> {
        return mutableListOf<BaseItem>().apply {
            moduleConvertParams.dpShopModule
                .dpSetList
                ?.filter {
                    // Entries without composite data are dropped. The rest stay if they have a
                    // brand image URL or a non-empty title or subtitle.
                    with(it.compositeData ?: return@filter false) {
                        (!brandImageUrl.isNullOrEmpty() || bannerTitle.isNotEmpty() || bannerSubTitle.isNotEmpty())
                    }
                }
                ?.ifEmpty {
                    // An empty filtered list becomes null, so nothing is added and an empty list
                    // is returned.
                    null
                }?.take(99)?.forEach {

                    val entity = ImageEntity(
                        module = moduleConvertParams.dpShopModule,
                        compositeData = it.compositeData?.apply {
                            // Copies the set's adMdulNo onto its composite data before that data
                            // is wrapped.
                            adMdulNo = it.adMdulNo
                        }
                    )

                    setCommonHolderEntityField(entity)
                    add(
                        BaseItem(
                            entity,
                            ViewHolderType.SEPARATE_IMAGE_BANNER_VIEW_HOLDER.ordinal
                        )
                    )
                }
        }
    }
}
