/*
 * Builds the full list of recommended products for the mall, with one half-width product cell per
 * item, then adds a margin view and sends the result. The request carries only the mall number.
 * Each raw item is first tagged with its slot, area code and two-digit log index. It is then
 * wrapped in a ProductEntity that also records the list size.
 */
package com.renlavel.on.retrofit.converter.converters

import app.injection.BaseItem
import injection.ViewHolderType
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import util.unboxInt

class DCxReco15AllViewModuleConverter(
    moduleConvertParams: ModuleConvertParams,
) : DummyModuleBase<DCxReco15Response>(moduleConvertParams) {
    override val classInfo: Class<DCxReco15Response> = DCxReco15Response::class.java


    override fun getRequestParamsMap(): Map<String, String> {
        return mapOf(
            "mallNo" to mallNo,
        )
    }

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DCxReco15Response) {
        val newBaseItemList = mutableListOf<BaseItem>()

        val pdSize = response.data?.pdList?.size.unboxInt()
        response.data?.pdList?.let { pdInfo ->
            pdInfo.forEachIndexed { index, item ->
                val slotIndex = index + 1
                // Slot numbers are 1-based and zero-padded, so the first product (index 0) logs as
                // "01" and the tenth as "10".
                val logIndex = String.format("%02d", slotIndex)

                item.apply {
                    setCommonHolderEntityField(item)
                    slot = Slot(slotIndex, pdSize)
                    areaCode = "RCM1112"
                    this.index = logIndex
                }

                val pdItemEntity = ProductEntity(moduleConvertParams.module, item).also {
                    setCommonHolderEntityField(it)
                    it.moduleItemSize = pdSize
                }

                val baseItem = BaseItem(
                    data = pdItemEntity,
                    viewHolderType = ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER.ordinal,
                    spanSize = 3,
                    sideMargin = 16,
                    middleMargin = 16,
                )
                newBaseItemList.add(baseItem)
            }
        }

        // This runs even when pdList is null, so a list is still sent, holding whatever
        // addMarginView adds.
        addMarginView(newBaseItemList)
        newBaseItemList.sendNewBaseItemList()
    }
}
