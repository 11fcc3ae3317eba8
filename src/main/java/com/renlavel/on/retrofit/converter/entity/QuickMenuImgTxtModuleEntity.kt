/*
 * Wraps a module in a QuickMenuEntity, copying its view type and items. It caps the number of
 * items for some quick menu view types.
 */
package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.ModuleEntityInterface
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.viewholder.QuickMenuEntity

class QuickMenuImgTxtModuleEntity : ModuleEntityInterface {

    /**
     * This is the item cap for quick_menu_03, 04, 06, 09 and 11. Every other view type keeps all
     * its items.
     */
    private val maxCnt = 30

    override fun newInstance(moduleInfo: ModuleInfo<ModuleItemInfo>) = QuickMenuEntity().apply {
        viewType = moduleInfo.viewType
        // subList(0, maxCnt) keeps the first 30 items as a view of the original list, so 45 items
        // become items 0 to 29. A list of 30 or fewer is kept as it is, and null items stay null.
        items = when (moduleInfo.viewType) {
            "quick_menu_03", "quick_menu_04", "quick_menu_06" -> {
                if ((moduleInfo.items?.size ?: 0) > maxCnt) {
                    moduleInfo.items?.subList(0, maxCnt)
                } else {
                    moduleInfo.items
                }
            }

            "quick_menu_09" -> {
                if ((moduleInfo.items?.size ?: 0) > maxCnt) {
                    moduleInfo.items?.subList(0, maxCnt)
                } else {
                    moduleInfo.items
                }
            }

            "quick_menu_11" -> {
                if ((moduleInfo.items?.size ?: 0) > maxCnt) {
                    moduleInfo.items?.subList(0, maxCnt)
                } else {
                    moduleInfo.items
                }
            }

            else -> {
                moduleInfo.items
            }
        }
    }
}
