package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ProductItemEntity

/**
 * One brand tab of a recommendation sub-tab module: the tab label, its brand, the keyword shown
 * above the products, the products and whether more of them can be seen.
 */
interface SubTabItemInterface {
    val itemText: String
    val itemImage: String
    val brandNo: String
    val subTabWord: String
    val itemProduct: List<ProductItemEntity>?

    fun getMorePd(): Boolean
}
