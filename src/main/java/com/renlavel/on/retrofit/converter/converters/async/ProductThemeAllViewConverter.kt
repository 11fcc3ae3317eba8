/*
 * Turns an async product-list response into half-width product cards and hands them to the module
 * base class. onReceiveAsyncDataResponse starts the list with a margin item of 4. It then wraps
 * each RawProductItem in a ProductEntity and places it with spanSize 3 and margins of 16. A null
 * pdList produces only the margin item, which is still sent.
 */
package com.renlavel.on.retrofit.converter.converters.async

import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.util.CollectionUtils

class ProductThemeAllViewConverter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<ProductThemeAllViewResponse>(moduleConvertParams) {
    override val classInfo: Class<ProductThemeAllViewResponse> = ProductThemeAllViewResponse::class.java

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: ProductThemeAllViewResponse) {
        val list = mutableListOf<BaseItem>()
        addMarginView(list, 4)
        val summaryList = response.pdList ?: CollectionUtils.emptyList()
        // The size is read once so every entity gets the same total, for example 6 for a six-item
        // list.
        val itemSize = summaryList.size

        summaryList.forEach {
            it.isShowWishButton = true
            it.setCommonHolderEntityField()
            val productEntity = ProductEntity(moduleConvertParams.module, it).also {
                it.setCommonHolderEntityField()
                it.moduleItemSize = itemSize
            }
            list.add(
                BaseItem(
                    productEntity,
                    ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER.ordinal,
                    spanSize = 3,
                    sideMargin = 16,
                    middleMargin = 16
                )
            )
        }
        sendNewBaseItemList(list)
    }

}
