/*
 * Builds a brand coupon module from an asynchronous response. If the data, brand or coupon is
 * missing, the module is reported empty. Otherwise the data gets the module's background theme,
 * the common fields and a reference to requestApi, and is sent as one item wrapped in margins.
 * requestApi posts a coupon download and reports the outcome to a callback.
 */
package com.renlavel.on.retrofit.converter.converters

import app.analytics.PropertyBundleHelper
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.renlavel.common.analytics.entrance.DisplayCouponDownloadResApiModel
import com.renlavel.on.retrofit.model.BaseResModel
import app.injection.BaseItem
import injection.ViewHolderType
import kotlinx.coroutines.launch

class BnCpN01Converter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<BnCpN01Response>(moduleConvertParams) {

    override val classInfo: Class<BnCpN01Response> = BnCpN01Response::class.java

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: BnCpN01Response) {
        super.onReceiveAsyncDataResponse(requestUrl, response)

        val responseData = response.data

        if (responseData == null || responseData.brand == null || responseData.coupon == null) {
            sendEmptyModuleData()
        } else {
            enableImpression = PropertyBundleHelper.isSectionName(moduleId)

            responseData.also {responseData ->
                responseData.bgTheme = moduleConvertParams.module.mdulAttr?.bgTheme

                responseData.setCommonHolderEntityField()
                // 쿠폰 다운 받기 API 요청
                responseData.requestApi = ::requestApi
            }

            sendNewBaseItemList(
                wrapListWithRenewalMargins {
                    listOf(
                        BaseItem(responseData, ViewHolderType.BN_CP_N01_VIEW_HOLDER.ordinal)
                    )
                }
            )
        }
    }

    fun requestApi(apiUrl: String, body: JsonObject?, onResponse: (Boolean, String?) -> Unit) {
        safetyCoroutineScope.launch {
            // The TypeToken carries the full generic type for parsing. A null body is sent as an
            // empty JSON object.
            val result = moduleConvertParams.shopRepository?.postAndParse<BaseResModel<DisplayCouponDownloadResApiModel>>(
                apiUrl, body ?: JsonObject(), object : TypeToken<BaseResModel<DisplayCouponDownloadResApiModel>>() {}.type
            )

            // Success is true only when the flag is "Y". A null result gives false with a null
            // message.
            onResponse.invoke(result?.data?.cpnIssSucsYn == "Y", result?.data?.cpnIssStncCnts)
        }
    }
}
