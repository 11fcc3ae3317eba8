package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.onerData

/** The owners membership module: the viewer's membership entries, the first one shown. */
class OnersInfoViewEntity : ModuleInfo<ModuleItemInfo>() {
    var onerData: List<onerData>? = null
}
