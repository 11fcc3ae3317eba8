package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** The ThemeImagesTwo module: its items are the banners or products it shows. */
class ThemeImagesTwoEntity : ModuleInfo<ModuleItemInfo>()
