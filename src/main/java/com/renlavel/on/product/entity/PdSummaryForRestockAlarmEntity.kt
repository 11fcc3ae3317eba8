package com.renlavel.on.product.entity

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** The product summary at the top of the restock alarm request: image, brand and name. */
class PdSummaryForRestockAlarmEntity : ModuleInfo<ModuleItemInfo>() {
    var imageUrl: String? = null
    var brandName: String? = null
    var productName: String? = null
    var optionsNameListed: String? = null
}
