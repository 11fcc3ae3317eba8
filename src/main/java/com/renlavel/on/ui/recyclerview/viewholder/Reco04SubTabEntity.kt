package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * The brand tab row of a recommendation sub-tab module. productItemItems are the tabs
 * (SubTabItemInterface items); a tap reports the row's adapter position, the tab index and the
 * selected tab's brand through changeDataCallBack. prefix goes before each tab label.
 */
class Reco04SubTabEntity : ModuleInfo<ModuleItemInfo>() {
    var productItemItems: List<ModuleItemInfo>? = null
    var prefix: String = ""
    var changeDataCallBack: ((
        adapterPosition: Int,
        selectedTabPos: Int,
        productItems: List<ModuleItemInfo>?,
        cartBtnEpsrYn: String?,
        brdNm: String?,
        brdNo: String?,
    ) -> Unit)? = null
}
