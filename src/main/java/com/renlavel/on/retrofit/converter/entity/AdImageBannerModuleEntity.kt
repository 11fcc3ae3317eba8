package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.ModuleEntityInterface
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.viewholder.AdImageBannerEntity

/** An ad or image banner module (ad_01, ad_07, image_banner_01/03/13/14/15/18/20): the module as an AdImageBannerEntity, which the holder fills with the ad it requests. */
class AdImageBannerModuleEntity : ModuleEntityInterface {
    override fun newInstance(moduleInfo: ModuleInfo<ModuleItemInfo>) = moduleInfo.copyTo(AdImageBannerEntity())
}
