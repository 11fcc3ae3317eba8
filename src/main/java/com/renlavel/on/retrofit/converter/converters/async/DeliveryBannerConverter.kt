/*
 * Sends the decoded delivery banner data as a single delivery-banner view item, or an empty module
 * when the data is absent.
 */
package com.renlavel.on.retrofit.converter.converters.async

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams

class DeliveryBannerConverter(
    moduleConvertParams: ModuleConvertParams,
) : DummyModuleBase<DeliveryBannerResponse>(moduleConvertParams) {

    override val classInfo: Class<DeliveryBannerResponse> = DeliveryBannerResponse::class.java

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DeliveryBannerResponse) {
        if (response.data == null) {
            sendEmptyModuleData()
            return
        }

        // The shared holder fields are filled before the entity is wrapped and sent.
        response.data.setCommonHolderEntityField()

        sendNewBaseItemList(listOf(BaseItem(response.data, ViewHolderType.DELIVERY_BANNER_VIEW_HOLDER.ordinal)))
    }
}
