package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * A quick-menu module (icon grid): its items are the menu entries; bgImgUrl, when set, is drawn
 * behind the grid.
 */
class QuickMenuEntity : ModuleInfo<ModuleItemInfo>() {
    var bgImgUrl: String? = null
}
