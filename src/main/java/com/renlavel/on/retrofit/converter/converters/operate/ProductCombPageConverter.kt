/*
 * Builds one paged list item in which each display set with at least three products becomes a
 * page. Each page carries a background image and link, a logo image and link, and that set's
 * products. Returns no items when no set qualifies.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import androidx.compose.runtime.internal.StabilityInferred
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.module.operate.ProductCombPageListEntity
import com.renlavel.on.ui.recyclerview.viewholder.ProductCombPageListItem
import app.injection.BaseItem
import injection.ViewHolderType
import util.unboxInt

@StabilityInferred(parameters = 1)
class ProductCombPageConverter ( moduleConvertParams: ModuleConvertParams ) : BaseModuleConverter(moduleConvertParams) {
    override fun createBaseItemList() : List<BaseItem> {
        val productCombPageListEntity = ProductCombPageListEntity(moduleConvertParams.moduleEntity).apply {
            setCommonHolderEntityField()
            //no uuid
        }

        // Example: sets with 2, 3, 5 and 1 products give two pages. The background uses imageUrl
        // and getImageLinkUrl(), and the logo uses the index-1 variants.
        moduleConvertParams.moduleEntity.dpSetList
            ?.filter { it.compositeData?.pd?.size.unboxInt() >= 3 }
            ?.map { dpset ->
                ProductCombPageListItem(
                    bgImgUrl = dpset.compositeData?.imageUrl,
                    bgLinkUrl = dpset.compositeData?.getImageLinkUrl(),
                    logoImgUrl  = dpset.compositeData?.getImageUrl(1),
                    logoLinkUrl = dpset.compositeData?.getImageLinkUrl(1)
                ).apply {
                    pd = dpset.compositeData?.pd
                }
            }?.takeIf { it.isNotEmpty() }
            ?.let {
                productCombPageListEntity.list = it
                // This return sits inside the inline let lambda, so it returns from
                // createBaseItemList itself.
                return listOf(
                    BaseItem(
                        data = productCombPageListEntity,
                        viewType = ViewHolderType.PRODUCT_COMB_PAGE_VIEW_HOLDER.ordinal
                    )
                )
            }
        return emptyList()
    }
}
