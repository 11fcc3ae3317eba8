/*
 * Builds one combined product item from the products of the first dpSet, or no items at all when
 * there are fewer than three. Every product is marked to show the wish button and gets the common
 * holder fields before being wrapped in a single ProductEntity.
 */
package com.renlavel.on.retrofit.converter.converters

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.util.zeroIfNull
import com.renlavel.on.retrofit.model.module.operate.ProductEntity

class ProductComb02ModuleConverter(
    moduleConvertParams: ModuleConvertParams
) : BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> = with(moduleConvertParams.dpShopModule) {
        val products = dpSetList
            ?.getOrNull(0)
            ?.compositeData?.pd

        // Fewer than three products produce an empty list, so the module draws nothing.
        if (products?.size.zeroIfNull() < 3) {
            return emptyList()
        }
        // This changes the product objects in place, so the flag stays on those objects wherever
        // else they are used.
        products?.forEach {
            it.showWishButton = true
            setCommonHolderEntityField(it)
        }

        val productEntity = ProductEntity(
            module = this,
            productItemList = products
        ).apply {
            setCommonHolderEntityField(this)
        }

        return listOf(
            BaseItem(
                productEntity,
                ViewHolderType.PRODUCT_COMB_02_VIEW_HOLDER.ordinal
            )
        )
    }
}
