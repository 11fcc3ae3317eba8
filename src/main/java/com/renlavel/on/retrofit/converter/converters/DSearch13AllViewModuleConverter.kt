/*
 * Requests products for the mall with limit "100" and turns every returned product into a raw
 * product item for the all-view holder. Each item is tagged with its position and the total count.
 * A margin view of 61 is then added, and the list is sent.
 */
package com.renlavel.on.retrofit.converter.converters

import com.renlavel.on.retrofit.model.module.operate.toRawProductItem
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams

/**
 * 베스트 선물세트 view all 모듈 변환기
 */
class DSearch13AllViewModuleConverter(
    moduleConvertParams: ModuleConvertParams
) : DummyModuleBase<DSearch13Response>(moduleConvertParams) {
    override val classInfo: Class<DSearch13Response> = DSearch13Response::class.java

    override fun getRequestParamsMap(): Map<String, String> {
        return mapOf("mallNo" to mallNo, "limit" to "100")
    }

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DSearch13Response) {
        val itemToAddList = mutableListOf<BaseItem>()
        // When pdList is null, gridSize is 0 and no products are added, so the sent list holds
        // only the margin view; no empty-module data is sent.
        val gridSize = response.pdList?.size ?: 0
        response.pdList?.forEachIndexed { idx, pdItem ->
            itemToAddList.add(
                BaseItem(
                    holderData = pdItem.toRawProductItem().apply {
                        // The index is 0-based: with 8 products, the third gets moduleItemIndex 2
                        // and moduleItemSize 8.
                        moduleItemIndex = idx
                        moduleItemSize = gridSize
                    }.also {
                        setCommonHolderEntityField(it)
                    },
                    injectionId = ViewHolderType.PRODUCT_ALL_VIEW_ITEM_VIEW_HOLDER.ordinal,
                )
            )
        }
        addMarginView(
            itemToAddList,
            61
        )
        sendNewBaseItemList(itemToAddList)
    }
}
