/*
 * Builds a text quick-menu grid from a module's sets, framed by margin views above and below. Each
 * labelled set becomes one cell spanning 3. Impression tracking is switched on only when
 * PropertyBundleHelper.isSectionName returns true for the module id.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams

class TextQuickMenu2by10Converter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> {

        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        val baseItemList = ArrayList<BaseItem>()

        moduleConvertParams.dpShopModule
            .dpSetList
            ?.filter {
                // Drops sets whose first text is null, empty or whitespace only.
                val text = it.compositeData?.getText(0)?.trim() ?: ""
                text.isNotEmpty()
            }
            ?.also {
                val filterList = it
                // Fewer than 2 labelled sets, or a null set list, drops the module; both returns
                // exit createBaseItemList.
                if (filterList.size < 2) {
                    return emptyList()
                } else {
                    addMarginView(baseItemList)

                    filterList.forEach {
                        baseItemList.add(
                            BaseItem(
                                CompositeDataEntity(moduleConvertParams.dpShopModule, it.compositeData)
                                    .also { entity -> setCommonHolderEntityField(entity) },
                                ViewHolderType.SIDE_MENU_TEXT_QUICK_MENU_2BY10.ordinal,
                                spanSize = 3
                            )
                        )
                    }
                    // Adds a 32 margin below the cells, while the top margin uses addMarginView's
                    // default.
                    addMarginView(baseItemList, 32)
                }
            } ?: return emptyList()

        return baseItemList
    }

}
