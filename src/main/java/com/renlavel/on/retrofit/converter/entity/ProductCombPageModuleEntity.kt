package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.ModuleEntityInterface
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.ProductEntity

/** A paged product combination (product_comb_05): the module as a ProductEntity, one item per page. */
class ProductCombPageModuleEntity : ModuleEntityInterface {
    override fun newInstance(moduleInfo: ModuleInfo<ModuleItemInfo>) = moduleInfo.copyTo(ProductEntity())
}
