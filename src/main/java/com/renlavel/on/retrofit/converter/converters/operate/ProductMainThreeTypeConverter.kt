package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import injection.ViewHolderType

/**
 * product_13: the products in rows of three, one item per product. Each product is told whether
 * it sits "left", "middle" or "right" in its row, which sets its side padding; the last row is
 * filled with empty cells. A module without products shows nothing.
 */
class ProductMainThreeTypeConverter(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {

    private companion object {
        const val COLUMN_COUNT = 3
        // The list's grid has 6 spans, so a third of a row is 2.
        const val SPAN_SIZE = 2
    }

    override fun createBaseItemList(): List<BaseItem> {
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)
        val products = moduleConvertParams.dpShopModule.dpSetList
            ?.flatMap { it.compositeData?.pd.orEmpty() }
            .orEmpty()
        if (products.isEmpty()) return emptyList()

        val baseItemList = mutableListOf<BaseItem>()
        products.forEachIndexed { index, product ->
            setCommonHolderEntityField(product)
            product.moduleItemIndex = index
            product.moduleItemSize = products.size
            product.isItemLocation = when (index % COLUMN_COUNT) {
                0 -> "left"
                COLUMN_COUNT - 1 -> "right"
                else -> "middle"
            }
            val entity = ProductEntity(moduleConvertParams.dpShopModule, product).apply {
                setCommonHolderEntityField(this)
                moduleItemIndex = index
                moduleItemSize = products.size
                showModuleImpression = index == 0
            }
            baseItemList.add(
                BaseItem(entity, ViewHolderType.PRODUCT_MAIN_THREE_TYPE_VIEW_HOLDER.ordinal, size = SPAN_SIZE)
            )
        }
        repeat((COLUMN_COUNT - products.size % COLUMN_COUNT) % COLUMN_COUNT) {
            baseItemList.add(BaseItem(Unit, ViewHolderType.EMPTY_VIEW_HOLDER.ordinal, size = SPAN_SIZE))
        }
        return baseItemList.addMarginView()
    }
}
