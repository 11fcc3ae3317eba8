package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ProductItemEntity

/**
 * The best-sales module as its row shows it: the first item's pdList holds the ranked products.
 */
class BestSalseProductItemEntity : ModuleInfo<BestSalseProductItemEntity.Item>() {
    class Item(var pdList: List<ProductItemEntity>? = null)
}
