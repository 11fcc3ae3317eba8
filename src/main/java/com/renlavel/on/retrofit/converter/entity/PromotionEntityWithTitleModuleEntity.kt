package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.ModuleEntityInterface
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.ProductEntity
import com.renlavel.on.retrofit.model.PromotionEntityWithTitle

/**
 * A promotion with a title (promotion_07/08). The module's items give both parts: the title row
 * reads the first item's texts, the product list the first item's plan products.
 */
class PromotionEntityWithTitleModuleEntity : ModuleEntityInterface {
    override fun newInstance(moduleInfo: ModuleInfo<ModuleItemInfo>) =
        moduleInfo.copyTo(
            PromotionEntityWithTitle(
                title = moduleInfo.copyTo(ModuleInfo<ModuleItemInfo>()),
                product = moduleInfo.copyTo(ProductEntity())
            )
        )
}
