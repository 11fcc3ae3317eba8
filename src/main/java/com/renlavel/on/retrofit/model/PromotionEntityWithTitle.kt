package com.renlavel.on.retrofit.model

/**
 * A promotion module with the title module shown above its product list (promotion_07/08): title
 * gives the title row, product the plan products.
 */
class PromotionEntityWithTitle(
    var title: ModuleInfo<*>? = null,
    var product: ModuleInfo<*>? = null
) : ModuleInfo<ModuleItemInfo>()
