/*
 * Requests up to 50 products for the mall and arranges the response into rows that each hold two
 * products, followed by a margin view. A response with fewer than two products sends an empty
 * module instead. The request map is built first, and the parsed DWish07Response then arrives in
 * onReceiveAsyncDataResponse.
 */
package com.renlavel.on.retrofit.converter.converters

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity

class DWish08AllViewModuleConverter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<DWish07Response>(moduleConvertParams) {
    override val classInfo: Class<DWish07Response>?
        get() = DWish07Response::class.java

    override fun getRequestParamsMap(): Map<String, String>? {
            return mapOf(
                "mallNo" to mallNo,
                "limit" to "50"
            )
        }

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DWish07Response) {
        // A missing list counts as size 0, so a null list and a single product both end here.
        if ((response.pdList?.size ?: 0) < 2) {
            sendEmptyModuleData()
            return
        }
        val resultList = mutableListOf<BaseItem>()
        response.pdList?.let { itemList ->
            // Products are grouped in pairs; a trailing odd item forms its own row.
            val productList = mutableListOf<RawProductItem>()
            itemList.forEachIndexed { index, item ->
                setCommonHolderEntityField(item)
                productList.add(item)
                // A row closes on every odd index or on the last item, so five items give rows
                // [0,1], [2,3] and [4].
                if (index % 2 == 1 || itemList.size - 1 == index) {
                    val productEntity = ProductEntity(
                        moduleConvertParams.dpShopModule
                    ).apply {
                        setCommonHolderEntityField(this)
                        // A copy is needed because productList is cleared after each row, which
                        // would otherwise empty every entity's list.
                        productItemList = productList.toMutableList()
                        // This is the total product count, not the size of this row.
                        moduleItemSize = itemList.size
                    }
                    resultList.add(
                        BaseItem(productEntity, ViewHolderType.PRODUCT_MAIN_TWO_VIEW_HOLDER.ordinal)
                    )
                    productList.clear()
                }
            }
        }

        addMarginView(resultList, 38)

        sendNewBaseItemList(resultList)
    }
}
