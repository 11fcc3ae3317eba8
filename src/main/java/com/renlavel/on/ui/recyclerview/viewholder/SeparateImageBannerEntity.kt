package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** The separate image banner (image_banner_16): one banner item with its image, titles and link. */
class SeparateImageBannerEntity : ModuleInfo<ModuleItemInfo>()
