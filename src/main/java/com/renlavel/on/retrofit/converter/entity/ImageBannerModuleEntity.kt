package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.ModuleEntityInterface
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** An image banner module (image_banner_05/08/09/10/12/17/19/21): its items are read through ImageBannerItem, so the module itself is the entity. */
class ImageBannerModuleEntity : ModuleEntityInterface {
    override fun newInstance(moduleInfo: ModuleInfo<ModuleItemInfo>) = moduleInfo
}
