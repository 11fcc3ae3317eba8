package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.ImageBannerItem
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * One image banner module. A banner placed between products (promotion 19) carries its single
 * banner in imgData; the top banner reads its images from items and shows the first one.
 */
class ImageBannerEntity(val imgData: ImageBannerItem? = null) : ModuleHolderEntity() {
    var items: List<ModuleItemInfo>? = null
}
