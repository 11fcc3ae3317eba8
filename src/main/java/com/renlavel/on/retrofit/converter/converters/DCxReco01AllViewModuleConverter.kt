/*
 * Turns the recommendation response into one product row per item for the all-view list, closes
 * the list with a margin row, and hands the finished list on in a single send.
 */
package com.renlavel.on.retrofit.converter.converters

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import util.unboxInt

/** - 전체보기 */
class DCxReco01AllViewModuleConverter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<DCxReco01Response>(moduleConvertParams) {

    override val classInfo: Class<DCxReco01Response> = DCxReco01Response::class.java

    /**
     * Only the mall number is sent; unlike DCxReco01ModuleConverter, no limit parameter is added.
     */
    override fun getRequestParamsMap(): Map<String, String> = mapOf("mallNo".to(mallNo))

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DCxReco01Response) {
        mutableListOf<BaseItem>().also { list ->
            val size = response.pdList?.dataList?.size.unboxInt()
            response.pdList?.dataList?.forEachIndexed { index, item ->
                item.moduleItemIndex = index
                item.moduleItemSize = size
                setCommonHolderEntityField(item)
                list.add(BaseItem(item, ViewHolderType.PRODUCT_RECO_ALL_VIEW_ITEM_VIEW_HOLDER.ordinal))
            }
            // 여백
            addMarginView(list, 61)
            sendNewBaseItemList(list)
        }
    }

}
