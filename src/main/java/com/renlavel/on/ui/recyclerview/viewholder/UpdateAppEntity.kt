package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** The app-update module (app_01): one banner item whose first image is shown. */
class UpdateAppEntity : ModuleInfo<ModuleItemInfo>()
