/*
 * Turns a module's composite product data into a single horizontally swiping product list item, or
 * into no items when the product list is null or empty. Shared holder fields are copied onto the
 * list entity and onto every product, and each product also records its position in the list.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import androidx.compose.runtime.internal.StabilityInferred
import com.renlavel.on.ui.recyclerview.viewholder.ProductMainSwipeListEntity
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams

@StabilityInferred(parameters = 1)
class ProductSwipeListModuleConverter(
    moduleConvertParams: ModuleConvertParams,
) : BaseModuleConverter(moduleConvertParams) {
    /**
     * Only the module id "product_25" shows both the more link and the all-view control.
     */
    private val isMoreVisible get() = moduleId == "product_25"

    override fun createBaseItemList(): List<BaseItem> {
        val compositeData = moduleConvertParams.moduleData.compositeData
        val productItemList = compositeData?.pd
        if (productItemList.isNullOrEmpty()) {
            return emptyList()
        }

        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        val productMainSwipeListEntity = ProductMainSwipeListEntity(
            productItemList = compositeData?.pd,
            isMoreVisible = isMoreVisible,
            moreLinkUrl = compositeData?.getTextLinkUrl(),
            allViewVisible = isMoreVisible,
            moreLinkText = compositeData?.getText(),
        ).apply {
            setCommonHolderEntityField(this)
            showModuleImpression = true
            // Products take their zero-based index, so the third product gets moduleItemIndex 2.
            this.productItemList?.forEachIndexed { index, productItem ->
                setCommonHolderEntityField(productItem)
                productItem.showWishButton = true
                productItem.moduleItemIndex = index
            }
            this.pageSize = 8
        }

        return listOf(
            BaseItem(productMainSwipeListEntity, ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER.ordinal)
        )
    }
}
