/*
 * Keeps only the module's quick-menu entries that have both text and an image URL, reorders them,
 * and wraps them in one QuickMenuShapeMixEntity with scroll animation off. A null list, or fewer
 * than 10 valid entries, yields an empty list.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import util.unbox
import com.renlavel.on.retrofit.model.CompositeData

class QuickMenuShapeMixConverter(
    moduleConvertParams: ModuleConvertParams
) : BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> {
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)
        val dataList = moduleConvertParams.module.compositeDataList?.filter {
            it.quickMenuText.isNotEmpty() && it.quickMenuImagUrl.isNotEmpty()
        }?.takeIf { it.size.unbox() >= 10 }?.let { list ->
            // Interleave the first half with the second half
            val sortedData = mutableListOf<CompositeData>()
            (list.size / 2 + list.size % 2).let { half ->
                repeat(half) { idx ->
                    list.getOrNull(idx)?.run(sortedData::add)
                    list.getOrNull(idx + half)?.run(sortedData::add)
                }
            }
            sortedData
        } ?: return listOf()

        val itemList = mutableListOf<BaseItem>()
        QuickMenuShapeMixEntity(dataList, false).apply {
            setCommonHolderEntityField(this)
            showModuleImpression = true
            itemList.add(BaseItem(this, ViewHolderType.QUICK_MENU_SHAPE_MIX_VIEW_HOLDER.ordinal))
        }
        return itemList
    }
}
