package com.renlavel.on.retrofit.converter.converters.async

import app.injection.BaseItem
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import injection.ViewHolderType

/**
 * banner_login_text: loads the banner's texts and shows them as one login banner. A response
 * without data or without a title hides the module.
 */
class BannerLoginTextConverter(
    moduleConvertParams: ModuleConvertParams
) : DummyModuleBase<BannerLoginTextResponse>(moduleConvertParams) {

    override val classInfo: Class<BannerLoginTextResponse> = BannerLoginTextResponse::class.java

    override fun getRequestParamsMap(): Map<String, String> = mapOf("mallNo" to mallNo)

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: BannerLoginTextResponse) {
        val data = response.data?.takeIf { !it.txtCnts.isNullOrEmpty() } ?: run {
            sendEmptyModuleData()
            return
        }
        setCommonHolderEntityField(data)
        sendNewBaseItemList(
            wrapListWithRenewalMargins {
                listOf(BaseItem(data, ViewHolderType.BANNER_LOGIN_TEXT_VIEW_HOLDER.ordinal))
            }
        )
    }
}
