package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** The video banner module video_banner_04. */
class VideoBanner4Entity : ModuleInfo<ModuleItemInfo>()
