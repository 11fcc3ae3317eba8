package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.model.ModuleInfo

/**
 * The search product list module: its products, and whether the user may see adult products
 * (passed on to each product's view item).
 */
class DSearch04ProductItemEntity : ModuleInfo<DSearch04ProductItem>() {
    var isAdult: Boolean = false
}
