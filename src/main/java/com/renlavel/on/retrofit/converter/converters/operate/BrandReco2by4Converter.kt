/*
 * Handles the asynchronous response for a brand recommendation grid: classInfo names the response
 * type, and onReceiveAsyncDataResponse turns the data into rows and sends them on. A response with
 * no data or no recommendations ends in sendEmptyModuleData; otherwise a 32-unit margin, a title
 * row holding the whole response data, one row per non-null recommendation and a 40-unit margin
 * are sent through sendNewBaseItemList.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams

class BrandReco2by4Converter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<BrandReco2by4Response>(moduleConvertParams) {

    override val classInfo: Class<BrandReco2by4Response> =
        BrandReco2by4Response::class.java

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: BrandReco2by4Response) {
        response.data?.let {
            // Mapping an empty or null recommendation list to null makes the also block skip and
            // the run fallback send the empty module.
            when (it.brandRecommList.isNullOrEmpty()) {
                true -> null
                false -> it
            }
        }?.also { responseData ->
            enableImpression = PropertyBundleHelper.isSectionName(moduleId)

            buildList {
                addMarginView(
                    marginHeight = 32
                )

                add(
                    BaseItem(
                        item = responseData,
                        viewType = ViewHolderType.SIDE_MENU_BRAND_RECO_TITLE_2BY4.ordinal
                    )
                )

                responseData.brandRecommList?.filterNotNull()?.forEach {
                    setCommonHolderEntityField(it)

                    // Falls back to "1" when there is no launch state or it reads no mall number.
                    it.mallNumber = moduleConvertParams.appLaunchState?.readCurrentMallNo() ?: "1"
                    it.showModuleImpression = true

                    add(
                        BaseItem(
                            item = it,
                            viewType = ViewHolderType.SIDE_MENU_BRAND_RECO_2BY4.ordinal,
                            sideMargin = 16,
                            middleMargin = 8,
                            size = 3
                        )
                    )
                }

                addMarginView(
                    marginHeight = 40
                )

                sendNewBaseItemList(
                    newBaseItemList = this
                )
            }
        } ?: run {
            sendEmptyModuleData()
        }
    }
}
