/*
 * Turns the product list of the first plan in the module's first composite data entry into one
 * full-width product row per product. Each raw product, and the ProductEntity wrapping it together
 * with the module, gets its common holder fields set before being wrapped in a BaseItem of the
 * PRODUCT_MAIN_ONE_VIEW_HOLDER type.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.module.operate.ProductEntity

class Promotion17ModuleConverter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> {
        val baseItemList = mutableListOf<BaseItem>()

        val rawProductItems = moduleConvertParams.moduleHolderEntity.compositeDataList?.getOrNull(0)
            ?.plan?.getOrNull(0)?.planPdList?.dataList

        // item 이 0개면 아무것도 표시하지 않음
        if (rawProductItems?.isEmpty() == true) return emptyList();

        // When the list is null, the safe call skips this loop and the method still returns an
        // empty list.
        rawProductItems?.forEach {
            it.setCommonHolderEntityField()
            val moduleHolderEntity = ProductEntity(moduleConvertParams.moduleHolderEntity, it).apply { setCommonHolderEntityField() }
            baseItemList.add(BaseItem(moduleHolderEntity, ViewHolderType.PRODUCT_MAIN_ONE_VIEW_HOLDER.ordinal))
        }

        return baseItemList
    }
}
