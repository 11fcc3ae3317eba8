package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** The sliding image banner (image_banner_06): one slide per item. */
class SlideImageBannerEntity : ModuleInfo<ModuleItemInfo>()
