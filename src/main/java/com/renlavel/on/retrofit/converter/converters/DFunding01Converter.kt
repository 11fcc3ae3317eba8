/*
 * Turns a funding response into a vertical list of funding display items separated by 34-unit
 * margin views, and sends empty module data when the result list is null or empty.
 */
package com.renlavel.on.retrofit.converter.converters

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams

class DFunding01Converter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<DFunding01Response>(moduleConvertParams) {
    override val classInfo: Class<DFunding01Response> = DFunding01Response::class.java

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DFunding01Response) {
        val responseList =
            response.resultList ?: return sendEmptyModuleData()

        if (responseList.isEmpty()) {
            return sendEmptyModuleData()
        }

        val convertResult = mutableListOf<BaseItem>()

        // A leading margin plus one after every entry means N results give 2N+1 items, so 3
        // results send 7.
        addMarginView(convertResult, 34)

        // Each entry gets the common holder fields before it is wrapped, because the entry itself
        // is the view holder's data.
        responseList.forEach { result ->
            setCommonHolderEntityField(result)
            convertResult.add(BaseItem(result, ViewHolderType.PRODUCT_FUNDING_DIS_VIEW_HOLDER.ordinal))

            addMarginView(convertResult, 34)
        }

        sendNewBaseItemList(convertResult)
    }
}
