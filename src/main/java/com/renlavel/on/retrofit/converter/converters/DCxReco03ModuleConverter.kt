/*
 * Requests up to ten recommended products for the mall. It builds a title row followed by one
 * horizontal swipe list, or reports empty module data when no products arrive. The title row also
 * carries the response's all-view title and emphasis for its popup. Products are tagged with slot,
 * area code and index before being passed to the swipe list entity.
 */
package com.renlavel.on.retrofit.converter.converters

import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.injection.BaseItem
import injection.ViewHolderType
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import com.renlavel.on.ui.recyclerview.viewholder.RecoTitleModel
import com.renlavel.on.ui.recyclerview.viewholder.ProductMainSwipeListEntity

class DCxReco03ModuleConverter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<DCxReco03Response>(moduleConvertParams) {

    override val classInfo: Class<DCxReco03Response> = DCxReco03Response::class.java

    /**
     * The limit of 10 matches the size check that decides allViewVisible further down.
     */
    override fun getRequestParamsMap(): Map<String, String> =
        mapOf(
            Pair("mallNo", mallNo),
            Pair("limit", "10"),
        )

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DCxReco03Response) {
        val baseItemList = mutableListOf<BaseItem>()

        // A null or empty list triggers sendEmptyModuleData and returns, so no lone title row is
        // sent.
        val brdPdList = response.brdPdList?.takeIf {
            it.isNotEmpty()
        } ?: run {
            sendEmptyModuleData()
            return
        }

        val allViewTitle = response.allViewTitle
        val allViewTitleEmphasis = response.allViewTitleEmphasis

        RecoTitleModel(
            title = response.title,
            boldText = response.boldText,
            popupTitle = allViewTitle,
            popupBoldText = allViewTitleEmphasis,
            scatNo = response.scatNo,
        ).setCommonHolderEntityField().apply {
            baseItemList.add(
                BaseItem(
                    this,
                    holderType = ViewHolderType.RECO_TITLE_VIEW_HOLDER.ordinal,
                )
            )
        }
        brdPdList.forEachIndexed { index, product ->
            val index1Based = index.inc()
            val index2Digit = "%02d".format(index + 1)
            product.setCommonHolderEntityField().apply {
                // The total is the list size, so three products get Slot(1,3), Slot(2,3) and
                // Slot(3,3).
                slot = Slot(index1Based, brdPdList.size)
                areaCode = "RCM1105"
                this.index = index2Digit
            }
        }
        // allViewVisible is true only when at least 10 products arrive, the requested limit, so a
        // short result hides the all-view entry.
        ProductMainSwipeListEntity(
            productItemList = brdPdList,
            allViewVisible = brdPdList.size >= 10,
            allViewTitle = allViewTitle,
            allViewTitleEmphasis = allViewTitleEmphasis,
            scatNo = response.scatNo,
        ).setCommonHolderEntityField().apply {
            // The final order is the title row, then the swipe list, sent together.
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
