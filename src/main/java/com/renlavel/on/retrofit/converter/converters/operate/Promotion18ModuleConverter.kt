/*
 * Builds a half-width product grid from the first plan of the module's compositeData, but only
 * when that plan holds at least five products. Each product becomes a ProductEntity that also
 * carries the total item count, and is wrapped in a BaseItem with span size 3 and top and bottom
 * margins of 16. The finished list is passed through addMarginView before being returned.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.module.operate.ProductEntity

class Promotion18ModuleConverter(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {
    override fun createBaseItemList(): List<BaseItem> {
        val baseItemList = mutableListOf<BaseItem>()
        moduleConvertParams.moduleHolderEntity.compositeData?.plan?.getOrNull(0)?.planPdList?.dataList?.let {
            val itemCount = it.size
            // With fewer than five products, for example four, an empty list is returned at once,
            // skipping addMarginView, so the module shows nothing.
            if (itemCount < 5) return emptyList();
            it.forEach { item ->
                item.setCommonHolderEntityField()
                val moduleHolderEntity = ProductEntity(
                    module = moduleConvertParams.moduleHolderEntity,
                    productItem = item
                ).apply {
                    setCommonHolderEntityField()
                    // Every entity in the grid gets the same size, for example 6 when the plan has
                    // six products.
                    moduleItemSize = itemCount
                }
                baseItemList.add(
                    BaseItem(
                        moduleHolderEntity,
                        ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER.ordinal,
                        spanSize = 3,
                        topMargin = 16,
                        bottomMargin = 16
                    )
                )
            }
        }
        return addMarginView(baseItemList)
    }

}
