package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * The image-N promotion module: its items are the plan banners, shown in a sliding pager in the
 * order viewType asks for (ALL_RANDOM, FIRST_FIX or NO_RANDOM).
 */
class PromotionImageNEntity : ModuleInfo<ModuleItemInfo>()
