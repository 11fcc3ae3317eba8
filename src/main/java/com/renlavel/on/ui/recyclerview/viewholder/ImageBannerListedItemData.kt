package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * One row of a listed image banner module: the banner item (moduleData), its index among the
 * rows shown and how many rows are shown (itemSize, for the "index/size" analytics slot).
 */
data class ImageBannerListedItemData(
    val itemIndex: Int,
    val itemSize: Int,
    val moduleId: String?,
    val moduleData: ModuleItemInfo?,
)
