/*
 * Builds half-width product cells from the first entry of recommendList only, then adds a margin
 * view and sends the list. The request sends the mall number plus the module's brdNo as lrtrNo, or
 * an empty string when brdNo is null. Each product gets a 1-based slot out of the first entry's
 * product count, an area code and a two-digit log index. It is then wrapped in a ProductEntity.
 */
package com.renlavel.on.retrofit.converter.converters

import app.injection.BaseItem
import injection.ViewHolderType
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import app.model.DummyModuleBase
import app.model.ModuleConvertParams

class DCxReco16AllViewModuleConverter(
    moduleConvertParams: ModuleConvertParams,
) : DummyModuleBase<DCxReco16Response>(moduleConvertParams) {
    override val classInfo: Class<DCxReco16Response> = DCxReco16Response::class.java


    override fun getRequestParamsMap(): Map<String, String> {
        val lrtrNo = moduleConvertParams.module.brdNo ?: ""

        return mapOf(
            "mallNo" to mallNo,
            "lrtrNo" to lrtrNo,
        )
    }

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DCxReco16Response) {
        val newBaseItemList = mutableListOf<BaseItem>()

        val chnId = response.data?.recommendList?.firstOrNull()?.mallNo
        // The size comes from the same first entry that is iterated, so slot totals match the
        // cells built; with no entries it is 0.
        val pdSize = response.data?.recommendList?.firstOrNull()?.pdList?.size ?: 0

        response.data?.recommendList?.let { recommendInfo ->
            recommendInfo.firstOrNull()?.let { itemInfo ->
                itemInfo.pdList?.forEachIndexed { index, item ->
                    val slotIndex = index + 1
                    val logIndex = String.format("%02d", slotIndex)

                    item.apply {
                        setCommonHolderEntityField(item)
                        slot = Slot(slotIndex, pdSize)
                        areaCode = "RCM1118"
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
                    newBaseItemList += baseItem
                }
            }
        }

        // This is called even when nothing was added, so an empty response still sends a list.
        addMarginView(newBaseItemList, 61)
        newBaseItemList.sendNewBaseItemList()
    }
}
