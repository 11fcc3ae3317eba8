package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * Title row of a recommendation module. customTitle, when set, is shown instead of the first
 * item; brdNm / brdNo and subTabIndex follow the selected brand tab below the title.
 */
class RecoTitleEntity : ModuleInfo<Any>() {
    var customTitle: CustomTitleItem? = null
    var brdNm: String? = null
    var brdNo: String? = null
    var subTabIndex: Int = 0
    var isShowAllview: Boolean = false
}
