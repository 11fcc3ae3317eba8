package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * A product combination list module (product_comb_01): its title with the part shown in bold, the
 * banner image and its link, and the products as ProductCombListItem entries in items.
 */
class ProductCombListEntity(
    val title: String,
    val boldText: String
) : ModuleInfo<ModuleItemInfo>() {
    var imgUrl: String? = null
    var linkUrl: String? = null
}
