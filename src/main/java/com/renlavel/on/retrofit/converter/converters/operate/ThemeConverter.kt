/*
 * Converts a module's composite data into theme cards, choosing the layout by module id. For
 * theme_01 the cards sit between margin views of 8 and 14. For theme_04 the cards end with a wider
 * empty entry. Each card records its position in itemIndex. A null or empty list gives an empty
 * result, and so does any other module id, because the built list then stays empty.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams

class ThemeConverter(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> {
        moduleConvertParams.dpShopModule.compositeDataList?.let { compositeDataList ->
            if (compositeDataList.isNotEmpty()) {
                // The built list is returned whichever branch runs. A non-empty list with a module
                // id other than theme_01 or theme_04 therefore yields an empty list here rather
                // than reaching the final return.
                return arrayListOf<BaseItem>().apply {
                    val isTypeMargin = moduleId == "theme_01"
                    if (isTypeMargin) {
                        addMarginView(this, 8)
                        moduleConvertParams.dpShopModule.compositeDataList?.forEachIndexed { index, compositeData ->
                            add(
                                BaseItem(
                                    CompositeDataEntity(
                                        moduleConvertParams.dpShopModule,
                                        compositeData
                                    ).apply {
                                        // Position in the composite data list, counted from 0.
                                        this.itemIndex = index
                                        setCommonHolderEntityField(this)
                                    },
                                    ViewHolderType.THEME_01_VIEW_HOLDER.ordinal,
                                    spanSize = 3,
                                    topMargin = 16,
                                    bottomMargin = 12
                                )
                            )
                        }
                        addMarginView(this, 14)
                    } else if (moduleId == "theme_04") {
                        moduleConvertParams.dpShopModule.compositeDataList?.forEachIndexed { index, compositeData ->
                            add(
                                BaseItem(
                                    CompositeDataEntity(
                                        moduleConvertParams.dpShopModule,
                                        compositeData
                                    ).apply {
                                        this.itemIndex = index
                                        setCommonHolderEntityField(this)
                                    },
                                    ViewHolderType.THEME_04_VIEW_HOLDER.ordinal,
                                    spanSize = 3,
                                    topMargin = 16,
                                    bottomMargin = 12
                                )
                            )
                        }

                        // A trailing entry spanning 6, twice the span of each card, with a bare
                        // Any() as its data.
                        add(
                            BaseItem(
                                    Any(),
                                    ViewHolderType.EMPTY_VIEW_HOLDER.ordinal,
                                    spanSize = 6
                            )
                        )
                    }
                }
            }
        }

        // Reached only when the composite data list is null or empty.
        return emptyList()
    }
}
