/*
 * Requests products for the mall, area and the user's dpInfwCd. With fewer than five products it
 * sends an empty item list and stops. Otherwise it builds a top margin, a personalized title row
 * and one swipe list of the products.
 */
package com.renlavel.on.retrofit.converter.converters

import app.list.nullIfEmpty
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.injection.BaseItem
import injection.ViewHolderType
import com.renlavel.on.ui.recyclerview.viewholder.RecoTitleModel
import com.renlavel.on.ui.recyclerview.viewholder.ProductMainSwipeListEntity
import util.orZero

class DCxReco13ModuleConverter(
    moduleConvertParams: ModuleConvertParams,
) : DummyModuleBase<DCxReco13Response>(moduleConvertParams) {

    override val classInfo: Class<DCxReco13Response> = DCxReco13Response::class.java

    override fun getRequestParamsMap(): Map<String, String> =
        mapOf(
            Pair("mallNo", mallNo),
            Pair("areaId", areaId),
            Pair("dpInfwCd", moduleConvertParams.userInfo.dpInfwCd.orEmpty()),
        )

    override fun onReceiveAsyncDataResponse(
        requestUrl: String,
        response: DCxReco13Response,
    ) {
        // A null pdList or dataList counts as 0.
        val productCount = response.pdList?.dataList?.size.orZero()
        val baseItemList = mutableListOf<BaseItem>()

        // With 4 products the module sends an empty list and shows nothing, while 5 are rendered;
        // this path calls sendNewBaseItemList, not sendEmptyModuleData.
        if (productCount < 5) {
            sendNewBaseItemList(baseItemList)
            return
        }

        // Falls back to "고객" when loginManager is null or nullIfEmpty yields null for the name.
        val recoTitle =
            "${moduleConvertParams.loginManager?.memberName.nullIfEmpty() ?: "고객"}님을 위한 명절 상품 추천"

        // The same string serves as title and bold text, and the all-view entry is hidden.
        RecoTitleModel(
            title = recoTitle,
            boldText = recoTitle,
            isShowAllview = false,
        ).setCommonHolderEntityField().apply {
            // The margin is added before the title, so the order is margin, title, then list.
            baseItemList.addMarginView(marginHeight = 8)
            baseItemList.add(
                BaseItem(
                    this,
                    holderType = ViewHolderType.RECO_TITLE_VIEW_HOLDER.ordinal,
                )
            )
        }

        ProductMainSwipeListEntity(
            productItemList = response.pdList?.dataList?.onEach {
                it.setCommonHolderEntityField()
            },
        ).setCommonHolderEntityField().apply {
            baseItemList.add(
                BaseItem(
                    this,
                    holderType = ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER.ordinal,
                )
            )
        }

        sendNewBaseItemList(baseItemList)
    }

}
