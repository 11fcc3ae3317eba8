/*
 * Requests delivery info for the current mall by mallNo and turns the response into one product
 * delivery info list item. Before that, it copies the shipping point data held in the app launch
 * state onto the response.
 */
package com.renlavel.on.retrofit.converter.converters

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams

class DDelivery01Converter(
    moduleConvertParams: ModuleConvertParams
) : DummyModuleBase<DDelivery01Response>(moduleConvertParams) {

    override val classInfo: Class<DDelivery01Response> = DDelivery01Response::class.java

    override fun getRequestParamsMap(): Map<String, String> = mapOf(
            "mallNo" to mallNo,
        )

    override fun onReceiveAsyncDataResponse(
        requestUrl: String,
        response: DDelivery01Response
    ) {
        setCommonHolderEntityField(response)

        // Null when appLaunchState is null, so the field stays unset.
        response.shippingPointSppData = moduleConvertParams.appLaunchState?.shippingPointSppData

        sendNewBaseItemList(
            listOf(BaseItem(response, ViewHolderType.PRODUCT_DELIVERY_INFO_VIEW_HOLDER.ordinal))
        )
    }
}
