/*
 * Requests mid-category data with the mall number and the linked shop number. It then signals an
 * empty module, or sends the whole response as one grid-expand item.
 */
package com.renlavel.on.retrofit.converter.converters

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams

class DMidCategory01Converter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<DCategory01Response>(moduleConvertParams) {

    override val classInfo: Class<DCategory01Response> = DCategory01Response::class.java
    override fun getRequestParamsMap() =
        mapOf(
            "mallNo" to mallNo,
            "currLnkShopNo" to (moduleConvertParams.userInfo?.lnkDshopNo ?: "")
        )

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DCategory01Response) {
        // A null dataList and an empty one both count as empty.
        if (response.dataList.isNullOrEmpty()) {
            sendEmptyModuleData()
        } else {
            // The response itself is the holder entity, so it takes the common fields before it is
            // wrapped.
            setCommonHolderEntityField(response)
            sendNewBaseItemList(listOf(BaseItem(response, ViewHolderType.GRID_EXPAND_VIEW_HOLDER.ordinal)))
        }
    }
}
