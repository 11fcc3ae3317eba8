package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** The d-day module (day_01): its first item holds the day the count runs to. */
class DDayEntity : ModuleInfo<ModuleItemInfo>()
