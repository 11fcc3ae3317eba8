package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.ModuleEntityInterface
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.ProductEntity

/** A promotion image with its plan products (promotion_06): the module as a ProductEntity; the plan products are in the first item's spdp. */
class PromotionImageProductCombModuleEntity : ModuleEntityInterface {
    override fun newInstance(moduleInfo: ModuleInfo<ModuleItemInfo>) = moduleInfo.copyTo(ProductEntity())
}
