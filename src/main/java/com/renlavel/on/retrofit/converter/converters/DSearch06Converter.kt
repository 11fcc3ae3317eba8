/*
 * Turns a DSearch04Response product list into at most ten half-width product items, or reports an
 * empty module when the list is missing or too short. getRequestParamsMap sends only mallNo.
 * onReceiveAsyncDataResponse numbers each product, wraps it in a ProductEntity that carries the
 * shared holder fields, then appends an empty view and sends the list.
 */
package com.renlavel.on.retrofit.converter.converters

import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.retrofit.model.module.operate.toProductViewItem
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams

/**
 * 검색 상품 목록을 최대 10개까지 상품 뷰로 변환하는 모듈 컨버터
 */
class DSearch06Converter(
    moduleConvertParams: ModuleConvertParams
) : DummyModuleBase<DSearch04Response>(moduleConvertParams) {
    override val classInfo: Class<DSearch04Response> = DSearch04Response::class.java

    override fun getRequestParamsMap(): Map<String, String> {
        return mapOf("mallNo" to mallNo)
    }

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DSearch04Response) {
        // A list of one to three products counts as empty, because only a size of four or more
        // passes; for example, 3 products send empty module data and return.
        val pdList = response.pdList?.takeIf { it.size > 3 } ?: kotlin.run {
            sendEmptyModuleData()
            return
        }
        pdList.take(10).let { chunked ->
            val tmpSize = chunked.size
            val itemToAddList = mutableListOf<BaseItem>()
            // Each product's index is set on the response object itself to its 1-based position,
            // so position 0 becomes 1, before it is converted.
            chunked.forEachIndexed { idx, resItem ->
                resItem.index = idx + 1
                val prodViewItem = resItem.toProductViewItem(
                    moduleId,
                    mallNo,
                    isAdult,
                    cartBtnEpsrYn,
                )
                itemToAddList.add(
                    BaseItem(
                        holderData = ProductEntity(
                            module = moduleConvertParams.module,
                        ).also { entity ->
                            setCommonHolderEntityField(entity)
                            entity.prodViewItem = prodViewItem
                            entity.moduleItemSize = tmpSize
                        },
                        injectionId = ViewHolderType.PRODUCT_HALF_VIEW_HOLDER.ordinal,
                        size = 3,
                        sideMargin = 16,
                        middleMargin = 12,
                    ),
                )
            }

            // The empty view goes after all products and before sending.
            itemToAddList.addEmptyView()

            sendNewBaseItemList(itemToAddList)
        }
    }
}
