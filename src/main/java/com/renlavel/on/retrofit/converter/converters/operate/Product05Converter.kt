/*
 * Flattens every product from every display set of the module into half-width product items with
 * fixed margins, then passes the list through addMarginView. The first product of each set is
 * marked for module impression.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.module.operate.ProductEntity

class Product05Converter(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> {

        val baseItemList = mutableListOf<BaseItem>()

        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        moduleConvertParams.dpShopModule.dpSetList?.forEach { dpSet ->

            val totalCount = dpSet.compositeData?.pd?.size ?: 0

            dpSet.compositeData?.pd?.forEachIndexed { index, data ->

                data.showModuleImpression = index == 0

                setCommonHolderEntityField(data)
                val entity =
                    ProductEntity(moduleConvertParams.dpShopModule, data)
                // The common holder fields are set on both the raw product and its wrapper entity.
                setCommonHolderEntityField(entity)

                // This is the size of the product's own set, not the total: sets with 4 and 2
                // products give 4, 4, 4, 4, 2, 2.
                entity.moduleItemSize = totalCount

                baseItemList.add(
                    BaseItem(
                        entity,
                        ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER.ordinal,
                        middleMargin = 3,
                        topMargin = 16,
                        bottomMargin = 16
                    )
                )
            }
        }

        return baseItemList.addMarginView()
    }
}
