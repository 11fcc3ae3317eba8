/*
 * Lays out an image banner module as a vertical list. It keeps composite items that have an image
 * URL and emits up to DIV_SIZE listed rows. When more items exist, it adds a view-all row that
 * carries every kept item, and it ends with a 36-high margin. Nothing is emitted when no item has
 * an image URL.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.isSectionName
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.module.operate.ImageEntity
import com.renlavel.on.ui.recyclerview.viewholder.ImageBanner17MoreEntity

class ImageBannerListedConverter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(moduleConvertParams) {
    override fun createBaseItemList(): List<BaseItem> {
        val baseItems = arrayListOf<BaseItem>()
        moduleConvertParams.originData.compositeDataList?.run {
            val listingItems = filter { it.imageUrl.isNotEmpty() }.mapIndexed { index, compositeData ->
                compositeData.adMdulNo = moduleConvertParams.originData.getAdModuleNo(index)
                compositeData
            }

            if(listingItems.isNotEmpty()) {
                // This is the count actually shown, capped at DIV_SIZE: 8 items give 5, and 3
                // items give 3.
                val itemSize = if(listingItems.size > DIV_SIZE) DIV_SIZE else listingItems.size

                listingItems.take(DIV_SIZE).forEachIndexed { index, compositeDataItems ->
                    ImageEntity(moduleConvertParams.originData, compositeDataItems).apply {
                        setCommonHolderEntityField(this)
                        isEnableImpression = isSectionName(moduleId)
                        // Only the first row reports the module impression.
                        isShowModuleImpression = (index == 0)
                        this.index = index
                        // Each row gets the full kept count, not the shown count, so with 8 items
                        // all 5 rows carry 8.
                        this.itemSize = listingItems.size
                    }.run {
                        baseItems.add(BaseItem(this, ViewHolderType.IMAGE_BANNER_LISTED_VIEW_HOLDER.ordinal))
                    }
                }

                if (listingItems.size > DIV_SIZE) {
                    // The label reads shown/total, such as 5/8 for eight items. The entity
                    // receives the whole list, including the rows already shown.
                    ImageBanner17MoreEntity("전체보기($itemSize/${listingItems.size})", listingItems).apply {
                        setCommonHolderEntityField(this)
                    }.run {
                        baseItems.add(BaseItem(this, ViewHolderType.IMAGE_BANNER_17_MORE_VIEW_HOLDER.ordinal))
                    }
                }
                // Reached only when at least one item was kept, so an empty module gets no margin.
                baseItems.addMarginView(marginHeight = 36)
            }
        }

        return baseItems
    }

    companion object {
        private const val DIV_SIZE = 5
    }
}
