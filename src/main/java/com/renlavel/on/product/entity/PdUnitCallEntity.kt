package com.renlavel.on.product.entity

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** The unit price calculator; linkUrl is the calculator page (null: no calculator). */
class PdUnitCallEntity : ModuleInfo<ModuleItemInfo>() {
    var linkUrl: String? = null
    var setFirebaseSelectContentData: ((contentType: String, contentName: String) -> Unit)? = null
}
