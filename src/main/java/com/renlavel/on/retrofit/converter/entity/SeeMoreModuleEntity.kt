package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.ModuleEntityInterface
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.viewholder.SeeMoreEntity

/** A see-more module (see_more_01/02): the module as a SeeMoreEntity, whose first item gives the button text and link. */
class SeeMoreModuleEntity : ModuleEntityInterface {
    override fun newInstance(moduleInfo: ModuleInfo<ModuleItemInfo>) = moduleInfo.copyTo(SeeMoreEntity())
}
