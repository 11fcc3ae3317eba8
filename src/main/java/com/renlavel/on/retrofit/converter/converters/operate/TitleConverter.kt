/*
 * Builds exactly one title item for a module. The entity's viewType string is picked from the
 * entity's moduleId, and unknown ids get the same value as title_01. The holder type is
 * TITLE_VIEW_HOLDER except for style_title_mainsub, which takes one of two composable holders
 * depending on whether a subtitle is present.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import com.renlavel.on.retrofit.model.module.operate.TitleEntity
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams

class TitleConverter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> {

        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        val baseItemList = ArrayList<BaseItem>()

        TitleEntity(moduleConvertParams.dpShopModule)
            .also {
                setCommonHolderEntityField(it)
                // Set unconditionally, unlike enableImpression above, which depends on the module
                // id.
                it.showModuleImpression = true

                // Reads the entity's moduleId, while the branch below reads the converter's
                // moduleId.
                it.viewType = when (it.moduleId) {
                    "style_title" -> "vt_style_title_main_left"

                    "style_title_mainsub" -> "vt_style_title_mainsub_left"

                    "title_01" -> "vt_title_main_left"

                    "title_02" -> "vt_title_sub_left"

                    "title_03" -> "vt_title_main_center"

                    "title_04" -> "vt_title_sub_center"

                    "title_05" -> "vt_title_main_bold_left"

                    "title_middle_mainsub" -> "vt_title_middle_mainsub_title"
                    else -> "vt_title_main_left"
                }

                if (moduleId == "style_title_mainsub") {
                    // A blank subtitle, whether empty or whitespace only, selects the holder
                    // variant without a subtitle line.
                    if (it.titleItem.subTitle.isBlank()) {
                        baseItemList.add(
                            BaseItem(
                                it,
                                ViewHolderType.COMPOSABLE_STYLE_TITLE_MAIN_SUB_EMPTY_SUB_VIEW_HOLDER.ordinal
                            )
                        )
                    } else {
                        baseItemList.add(
                            BaseItem(
                                it,
                                ViewHolderType.COMPOSABLE_STYLE_TITLE_MAIN_SUB_VIEW_HOLDER.ordinal
                            )
                        )
                    }
                } else {
                    baseItemList.add(BaseItem(it, ViewHolderType.TITLE_VIEW_HOLDER.ordinal))
                }
            }

        return baseItemList
    }

}
