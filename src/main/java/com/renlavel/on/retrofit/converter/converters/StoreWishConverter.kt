package com.renlavel.on.retrofit.converter.converters

import app.injection.BaseItem
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import injection.ViewHolderType

/**
 * store_wish: loads whether the viewer wishes this display shop and how many do, and shows the
 * shop's wish bar. A response without data hides the module.
 */
class StoreWishConverter(
    moduleConvertParams: ModuleConvertParams
) : DummyModuleBase<StoreWishResponse>(moduleConvertParams) {

    override val classInfo: Class<StoreWishResponse> = StoreWishResponse::class.java

    override fun getRequestParamsMap(): Map<String, String> = mapOf(
        "mallNo" to mallNo,
        "dshopNo" to moduleConvertParams.module.dshopNo.orEmpty(),
    )

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: StoreWishResponse) {
        val data = response.data ?: run {
            sendEmptyModuleData()
            return
        }
        setCommonHolderEntityField(data)
        sendNewBaseItemList(listOf(BaseItem(data, ViewHolderType.STORE_WISH_VIEW_HOLDER.ordinal)))
    }
}
