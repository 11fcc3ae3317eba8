/*
 * Builds the recommendation module from a DCxReco01Response: when the product list is non-empty it
 * emits a title row and then a horizontally swiping product row, each given the common holder
 * fields. Before building those rows it back-fills the response's popup title and bold text from
 * the regular title and bold text when they are null or empty. A missing or empty product list
 * still ends in a send, with no rows in it.
 */
package com.renlavel.on.retrofit.converter.converters

import com.renlavel.on.ui.recyclerview.viewholder.RecoProductListHolderEntity
import com.renlavel.on.ui.recyclerview.viewholder.RecoTitleModel
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams

/** 맞춤 컨텐츠 서비스 - 01 Reco */
class DCxReco01ModuleConverter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<DCxReco01Response>(moduleConvertParams) {

    override val classInfo: Class<DCxReco01Response> = DCxReco01Response::class.java

    /**
     * Asks for the mall's recommendations capped at ten products; the limit is written as a string
     * because the map is String to String.
     */
    override fun getRequestParamsMap(): Map<String, String> =
        mutableMapOf("mallNo" to mallNo, "limit" to "10")

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DCxReco01Response) {

        mutableListOf<BaseItem>().also { list ->

            response.pdList?.dataList?.let {

                if (it.isNotEmpty()) {

                    // 전체보기 팝업 타이틀
                    response.popupTitle =
                        if (response.popupTitle.isNullOrEmpty()) "${response.title} 전체보기" else response.popupTitle
                    response.popupBoldText =
                        if (response.popupBoldText.isNullOrEmpty()) response.boldText else response.popupBoldText

                    // 타이틀
                    RecoTitleModel(
                        title = response.title,
                        boldText = response.boldText,
                        subTitle = response.subTitle,
                        popupTitle = response.allViewTitle,
                        popupBoldText = response.allViewTitleEmphasis,
                        moreLinkUrl = response.moreLinkUrl
                    ).let { model ->
                        setCommonHolderEntityField(model)
                        list.add(BaseItem(model, ViewHolderType.RECO_TITLE_VIEW_HOLDER.ordinal))
                    }

                    // 수평 상품 리스트
                    RecoProductListHolderEntity(
                        popupTitle = response.allViewTitle,
                        popupBoldText = response.allViewTitleEmphasis,
                        moreLinkUrl = response.moreLinkUrl,
                        morePd = response.morePd ?: false,
                        pdList = response.pdList?.dataList
                    ).let { model ->
                        setCommonHolderEntityField(model)
                        list.add(BaseItem(model, ViewHolderType.RECO_PRODUCT_HORIZONTAL_SWIPE_VIEW_HOLDER.ordinal))
                    }
                }

            }
            sendNewBaseItemList(list)
        }
    }

}
