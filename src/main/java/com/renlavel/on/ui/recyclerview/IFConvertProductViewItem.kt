/*
 * Declares conversions from two kinds of product data into ProductViewItem rows. One pair of
 * methods takes ProductEntity and RawProductItem, and the other takes DSearch04ProductItemEntity
 * and DSearch04ProductItem. Each pair has a whole-entity method that returns an array and a
 * per-item method that also takes module, mall and cart-button context.
 */
package com.renlavel.on.ui.recyclerview

import com.renlavel.on.retrofit.converter.entity.DSearch04ProductItem
import com.renlavel.on.retrofit.converter.entity.DSearch04ProductItemEntity
import com.renlavel.on.retrofit.model.ProductEntity
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.recyclerview.viewItem.ProductViewItem

interface IFConvertProductViewItem {

    /**
     * Both the returned array and its slots are nullable, so callers must handle a null result and
     * null entries.
     */
    fun convertProductEntityToProductViewItemList(productEntity: ProductEntity): Array<ProductViewItem?>?

    fun convertProductItemEntityToProductViewItem(
        productItemEntity: RawProductItem?,
        moduleId: String,
        mallNo: String,
        cartBtnEpsrYn: String?,
        areaID: String? = null,
    ): ProductViewItem?

    fun convertDSearch04ProductItemEntityToProductViewItemList(productEntity: DSearch04ProductItemEntity): Array<ProductViewItem?>?

    fun convertDSearch04ProductItemToProductViewItem(
        productItem: DSearch04ProductItem?,
        moduleId: String,
        mallNo: String,
        isAdult: Boolean,
        cartBtnEpsrYn: String?,
    ): ProductViewItem?
}
