/*
 * Turns a quick-menu module into at most one list item, with rules chosen by module id.
 * createBaseItemList rejects modules with too few entries by returning an empty list. Otherwise it
 * wraps the module in a CompositeDataListEntity, trims or pads its entries to the per-id bounds,
 * and picks the view holder type. For quick_menu_09 and quick_menu_11 it first overwrites the
 * module's dpSetList with a filtered copy.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity

class QuickMenuConverter(
    moduleConvertParams: ModuleConvertParams
) : BaseModuleConverter(moduleConvertParams) {

    /**
     * Both bounds are fixed at construction from moduleId and are only read in createBaseItemList.
     */
    private val minCnt = getMinCount()
    private val maxCnt = getMaxCount()

    /**
     * The cap is 6 for quick_menu_14, 10 for quick_menu_15, and 30 for every other id, including
     * 03, 04, 06, 09 and 11.
     */
    private fun getMaxCount() = when (moduleId) {
        "quick_menu_14" -> 6
        "quick_menu_15" -> 10

        else -> 30
    }


    /**
     * The minimum is only checked for 03, 04, 14 and 15, so 03 and 04 fall to the default of 4.
     */
    private fun getMinCount() = when (moduleId) {
        "quick_menu_14" -> 2
        "quick_menu_15" -> 3

        else -> 4
    }

    override fun createBaseItemList(): List<BaseItem> {
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)
        val baseItemList = mutableListOf<BaseItem>()

        when (moduleId) {
            "quick_menu_03",
            "quick_menu_04",
            "quick_menu_14",
            "quick_menu_15" -> {
                // A null list counts as zero and is rejected like a short one; quick_menu_15 with
                // 2 entries yields no item.
                if ((moduleConvertParams.module.compositeDataList?.size ?: 0) < minCnt) return listOf()
            }

            "quick_menu_09",
            "quick_menu_11" -> {
                // An entry survives only if its compositeData has both an image URL and a text; a
                // null compositeData fails the test.
                moduleConvertParams.module.dpSetList
                    ?.filter {
                        it.compositeData
                            ?.run { (!quickMenuImagUrl.isNullOrEmpty() && !quickMenuText.isNullOrEmpty()) } ?: false
                    }
                    .let {
                        // At least 10 valid entries are needed; a null dpSetList gives -1 here and
                        // also returns an empty list.
                        if ((it?.size ?: -1) > 9) {
                            // This changes the shared module, and the entity below is built from
                            // it afterwards.
                            moduleConvertParams.module.dpSetList = it
                        } else {
                            return listOf()
                        }
                    }
            }
        }

        CompositeDataListEntity(moduleConvertParams.module).apply {
            setCommonHolderEntityField(this)
            viewType = moduleId
            showModuleImpression = true

            when (moduleId) {
                "quick_menu_03",
                "quick_menu_04",
                "quick_menu_06",
                "quick_menu_09",
                "quick_menu_11",
                "quick_menu_15" -> {
                    compositeDataList = compositeDataList?.run { take(maxCnt) }
                }

                "quick_menu_14" -> {
                    val count = compositeDataList?.size ?: 0
                    // Exactly 5 entries are padded rather than cut: 6 % 5 = 1 blank CompositeData
                    // is appended, giving 6. Any other count goes through take, so 8 entries
                    // become 6.
                    if (count == 5) {
                        // Pad the list with empty entries to fill the grid
                        compositeDataList = compositeDataList?.toMutableList()?.also {
                            for (i in 0 until (maxCnt % count)) {
                                val value = CompositeData()
                                it.add(value)
                            }
                        }
                    } else {
                        compositeDataList = compositeDataList?.run { take(maxCnt) }
                    }
                }
            }

            // Each special id returns right after adding its own holder, so QUICK_MENU_VIEW_HOLDER
            // is added only for ids not listed here.
            when (this@QuickMenuConverter.moduleId) {
                "quick_menu_09" -> {
                    baseItemList.add(
                        BaseItem(
                            this,
                            ViewHolderType.QUICK_MENU_GRID_VIEW_HOLDER.ordinal
                        )
                    )
                    return baseItemList
                }

                "quick_menu_11" -> {
                    baseItemList.add(
                        BaseItem(
                            this,
                            ViewHolderType.QUICK_MENU_11_VIEW_HOLDER.ordinal
                        )
                    )
                    return baseItemList
                }

                "quick_menu_12" -> {
                    showModuleImpression = true
                    baseItemList.add(
                        BaseItem(
                            this,
                            ViewHolderType.QUICK_MENU_EXPANDABLE_HOLDER.ordinal
                        )
                    )
                    return baseItemList
                }

                "quick_menu_14" -> {
                    baseItemList.add(
                        BaseItem(
                            this,
                            ViewHolderType.QUICK_MENU_14_VIEW_HOLDER.ordinal
                        )
                    )
                    return baseItemList
                }

                "quick_menu_15" -> {
                    baseItemList.add(
                        BaseItem(
                            this,
                            ViewHolderType.QUICK_MENU_15_VIEW_HOLDER.ordinal
                        )
                    )
                    return baseItemList
                }
            }

            baseItemList.add(
                BaseItem(
                    this,
                    ViewHolderType.QUICK_MENU_VIEW_HOLDER.ordinal
                )
            )
        }

        return baseItemList
    }
}
