/*
 * Builds the module's list rows by walking dpSetList. Each set that has products becomes one
 * ProductEntity row for the vertical price holder, and each of its products is stamped with its
 * place in that set first. Only the first row added carries the module impression flag.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import injection.ViewHolderType

/**
 * product_11: each set's products as one row of vertical product cards (the holder shows the
 * first three). Sets without products are skipped; a module without any shows nothing.
 */
class ProductVerticalTypeConverter(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> {
        // Set on every call, before any row is built.
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)
        val baseItemList = mutableListOf<BaseItem>()

        moduleConvertParams.dpShopModule.dpSetList?.forEach { dpSet ->
            val products = dpSet.compositeData?.pd
            // return@forEach moves on to the next set; it does not leave the function.
            if (products.isNullOrEmpty()) return@forEach
            // Indices restart in each set: a set of 5 products gets moduleItemIndex 0 to 4, and
            // each product gets moduleItemSize 5.
            products.forEachIndexed { index, product ->
                setCommonHolderEntityField(product)
                product.moduleItemIndex = index
                product.moduleItemSize = products.size
            }
            val entity = ProductEntity(moduleConvertParams.dpShopModule, products).apply {
                setCommonHolderEntityField(this)
                moduleItemSize = products.size
                // True only for the first row added; empty sets are skipped before this, so they
                // do not count. For sets [empty, 3 products, 2 products], the 3-product row gets
                // true and the 2-product row gets false.
                showModuleImpression = baseItemList.isEmpty()
            }
            baseItemList.add(BaseItem(entity, ViewHolderType.PRODUCT_PRICE_VERTICAL_TYPE_VIEW_HOLDER.ordinal))
        }

        // Returning here means a module with no products yields no rows at all, not even the
        // margin.
        if (baseItemList.isEmpty()) return emptyList()
        return baseItemList.addMarginView()
    }
}
