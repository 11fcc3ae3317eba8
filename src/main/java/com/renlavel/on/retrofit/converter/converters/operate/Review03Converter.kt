/*
 * Turns an asynchronously received Review03Response into one item that holds all the products. It
 * is sent only when at least three products arrived; otherwise the module is reported empty.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.injection.BaseItem
import injection.ViewHolderType
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import app.model.DummyModuleBase
import app.model.ModuleConvertParams

/**
 * 구매평 03
 */
class Review03Converter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<Review03Response>(moduleConvertParams) {

    override val classInfo: Class<Review03Response> = Review03Response::class.java

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: Review03Response) {
        val data = response.data
        if (data == null || data.size < 3) {
            sendEmptyModuleData()
            return
        }
        val chunkSize = 3
        // The remainder is dropped so the list length is a multiple of three. For example, 8 items
        // give a remainder of 2, and the first 6 are kept.
        val lusterSparkleCount = data.size % chunkSize
        // 3개 단위로 나누어 떨어지도록 나머지를 잘라냄
        val cleanList = data.take(data.size - lusterSparkleCount)
        val entity = ProductEntity(
            module = moduleConvertParams.dpShopModule,
            productItemList = cleanList,
        )
        setCommonHolderEntityField(entity)
        sendNewBaseItemList(
            listOf(
                BaseItem(
                    entity,
                    ViewHolderType.REVIEW_03_VIEW_HOLDER.ordinal,
                )
            )
        )
    }
}
