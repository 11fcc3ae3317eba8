package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.ModuleEntityInterface
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** A brand or store pick module (brand_03, store_03): its items are read through BrandItem and StoreItem, so the module itself is the entity. */
class BrandStoreDibsModuleEntity : ModuleEntityInterface {
    override fun newInstance(moduleInfo: ModuleInfo<ModuleItemInfo>) = moduleInfo
}
