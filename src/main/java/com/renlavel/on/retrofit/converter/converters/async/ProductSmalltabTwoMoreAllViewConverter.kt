/*
 * Converts a product list response into list items. A missing or empty product list produces a
 * margin followed by an empty-state view. Otherwise each product becomes a product entity item,
 * and a bottom margin of 51 is appended. The resulting list is sent in a single call once the
 * response arrives.
 */
package com.renlavel.on.retrofit.converter.converters.async

import util.unboxInt
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.module.operate.ProductEntity

/**
 * 소분류 탭 더보기 전시 더보기
 */

class ProductSmalltabTwoMoreAllViewConverter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<ProductSmalltabTwoMoreAllViewResponse>(moduleConvertParams) {
    override val classInfo = ProductSmalltabTwoMoreAllViewResponse::class.java

    private fun setDataProductItemList(baseItemList: MutableList<BaseItem>, response: ProductSmalltabTwoMoreAllViewResponse) {
        val pdList = response.data?.pdList
        val pdListSize = pdList?.size

        // Null and empty product lists take the same empty-state path.
        if (pdList.isNullOrEmpty()) {
            baseItemList.apply {
                // 빈칸 넣어서 상하 간격 만들기
                addMarginView()

                add(
                    BaseItem(
                        moduleHolderEntity = ModuleHolderEntity().apply {
                            setCommonHolderEntityField()
                        },
                        viewHolderType = ViewHolderType.PRODUCT_MAIN_SWIPE_EMPTY_VIEW_HOLDER.ordinal
                    )
                )
            }


        } else {
            pdList.forEach { product ->
                product.setCommonHolderEntityField()

                val entityItem = ProductEntity(moduleConvertParams.moduleInfo, product)
                entityItem.setCommonHolderEntityField()
                // Each item records the full list size, for example 12 for a 12-product list;
                // pdListSize is non-null here because pdList is non-empty.
                entityItem.moduleItemSize = pdListSize.unboxInt()
                baseItemList.add(
                    BaseItem(
                        moduleHolderEntity = entityItem,
                        viewHolderType = ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER.ordinal,
                        spanSize = 3,
                        sideMargin = 16,
                        middleMargin = 16
                    )
                )
            }
            // 빈칸 넣어서 상하 간격 만들기
            baseItemList.addMarginView(51)
        }
    }

    /**
     * Starts from an empty list on every response, so no items from an earlier response are
     * carried into what is sent.
     */
    override fun onReceiveAsyncDataResponse(requestUrl: String, response: ProductSmalltabTwoMoreAllViewResponse) {
        val baseItemList = mutableListOf<BaseItem>()

        setDataProductItemList(baseItemList, response)

        sendNewBaseItemList(baseItemList)
    }

}
