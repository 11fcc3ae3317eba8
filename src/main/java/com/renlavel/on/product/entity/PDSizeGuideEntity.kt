package com.renlavel.on.product.entity

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** The brand's size chart image, opened from the size guide link. */
class PDSizeGuideEntity : ModuleInfo<ModuleItemInfo>() {
    var imageUrl: String? = null
    var brandName: String? = null
    var setFirebaseSelectContentData: ((contentType: String, contentName: String) -> Unit)? = null
}
