/*
 * Requests recommendation products with the mall number and the module's brdNo as keyword, and
 * turns only the first result group into a full list. That list is product rows, then a margin,
 * then one more-button entity carrying the keyword and mall number. An empty or missing
 * pdResultList sends empty module data instead.
 */
package com.renlavel.on.retrofit.converter.converters

import util.orZero
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams

class DCxReco02AllViewModuleConverter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<DCxReco02Response>(moduleConvertParams) {

    override val classInfo: Class<DCxReco02Response> = DCxReco02Response::class.java

    override fun getRequestParamsMap(): Map<String, String> {
        val param =
            mapOf(
                "mallNo" to mallNo,
                "keyword" to (moduleConvertParams.module.brdNo ?: "")
            )
        return param
    }

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DCxReco02Response) {

        if (response.pdResultList.isNullOrEmpty()) {
            sendEmptyModuleData()
            return
        }

        val newBaseItemList = mutableListOf<BaseItem>()
        // This cannot fail, because the check above already returned on an empty list; any later
        // groups are ignored.
        val pdResult = response.pdResultList.first()

        // The size is computed once for all rows. With 7 products, the rows get indices 0 to 6 and
        // each gets size 7; a null pdList gives 0 and no rows.
        val pdListSize = (pdResult.pdList?.size).orZero()
        pdResult.pdList?.let { pdList ->
            pdList.forEachIndexed { index, productItem ->
                productItem.moduleItemIndex = index
                productItem.moduleItemSize = pdListSize
                setCommonHolderEntityField(productItem)
                newBaseItemList.add(
                    BaseItem(
                        productItem,
                        ViewHolderType.PRODUCT_RECO_ALL_VIEW_ITEM_VIEW_HOLDER.ordinal,
                    )
                )
            }
        }
        // The margin and more button are added even when pdList is null.
        addMarginView(newBaseItemList, 61)

        val keyword = pdResult.keyword ?: ""
        // This comes from the app launch state, not from the mallNo request parameter, and is
        // empty when that state is null.
        val targetMallNo = moduleConvertParams.appLaunchState?.mallNo ?: ""
        val moreItem = DCxReco02MoreEntity(keyword, targetMallNo)
        setCommonHolderEntityField(moreItem)
        newBaseItemList.add(BaseItem(moreItem, ViewHolderType.D_CX_RECO_02_MORE_BTN_VIEW_HOLDER.ordinal))
        sendNewBaseItemList(newBaseItemList)
    }
}
