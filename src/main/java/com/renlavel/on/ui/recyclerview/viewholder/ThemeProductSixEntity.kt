package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** The ThemeProductSix module: its items are the banners or products it shows. */
class ThemeProductSixEntity : ModuleInfo<ModuleItemInfo>()
