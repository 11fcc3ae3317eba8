package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * One tab of a sub-tab module, kept as a module item so the module's item list can hold it. The
 * module item it came from gives the tab its image.
 */
abstract class SubTabItem(
    val itemModuleInfo: ModuleItemInfo
) : ModuleItemInfo(), SubTabItemInterface {

    override val itemImage: String
        get() = itemModuleInfo.imageUrl
}
