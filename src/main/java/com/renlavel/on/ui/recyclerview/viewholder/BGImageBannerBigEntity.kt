package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** The big image banner over a background (image_banner_02). */
class BGImageBannerBigEntity : ModuleInfo<ModuleItemInfo>()
