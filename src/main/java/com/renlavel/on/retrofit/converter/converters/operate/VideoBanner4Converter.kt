/*
 * Produces one video banner item holding only the composite entries that have both products and
 * videos, or an empty list when none qualify.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams

class VideoBanner4Converter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> {

        CompositeDataListEntity(moduleConvertParams.dpShopModule)
            .also {

                setCommonHolderEntityField(it)

                // Drops entries whose pd or vod is null or empty. The filtered list replaces the
                // entity's own list, and so does null when the list was null.
                it.compositeDataList
                    ?.filter { comp ->
                        (comp.pd?.isNotEmpty() ?: false) && (comp.vod?.isNotEmpty() ?: false)
                    }
                    .also { filted ->
                        it.compositeDataList = filted
                    }

                // Both a null list and an all-filtered-out list end here with no items.
                if (it.compositeDataList.isNullOrEmpty()) {
                    return emptyList()
                } else {
                    return listOf(BaseItem(it, ViewHolderType.VIDEO_BANNER_4_VIEW_HOLDER.ordinal))
                }
            }
    }
}
