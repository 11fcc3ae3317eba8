/*
 * Builds a single product-combination item from the module's composite data, or returns no items
 * when it has fewer than three products. The texts, their colours, the image and its link are
 * copied from compositeData onto one ProductEntity.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import androidx.compose.runtime.internal.StabilityInferred
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import app.injection.BaseItem
import injection.ViewHolderType

@StabilityInferred(parameters = 1)
class ProductCombConverter ( moduleConvertParams: ModuleConvertParams ) : BaseModuleConverter(moduleConvertParams) {
    override fun createBaseItemList() : List<BaseItem> {
        // A missing compositeData or pd list counts as zero products, so the module is hidden.
        val pdCount = moduleConvertParams.moduleEntity.compositeData?.pd?.size ?: 0

        //pd 최소 3개 이상일 때만 노출
        if (pdCount < 3) return emptyList()

        val productEntity = ProductEntity(moduleConvertParams.moduleEntity).apply {
            setCommonHolderEntityField()
            // Assigned first because the following lines read compositeData inside apply; index 1
            // selects the second text and its colour.
            compositeData = moduleConvertParams.moduleEntity.compositeData
            mainText = compositeData?.getText()
            mainTextColor = compositeData?.getTextRmksCnts()
            subText = compositeData?.getText(1)
            subTextColor = compositeData?.getTextRmksCnts(1)
            imgUrl = compositeData?.imageUrl
            linkUrl = compositeData?.getImageLinkUrl()
        }
        return listOf(
            BaseItem(
                data = productEntity,
                viewType = ViewHolderType.PRODUCT_COMB_VIEW_HOLDER.ordinal
            )
        )
    }
}
