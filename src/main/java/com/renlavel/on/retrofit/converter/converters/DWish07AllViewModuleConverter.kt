/*
 * Builds a flat grid of product cells from a DWish07Response, asking the server for up to 50
 * products for the current mall. A response with fewer than three products sends the empty module
 * instead. Otherwise each raw product gets the common holder fields and a 1-based slot, then is
 * wrapped in a ProductEntity and a half-width product BaseItem. A margin view follows the last
 * product, and the finished list is sent on.
 */
package com.renlavel.on.retrofit.converter.converters

import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.injection.BaseItem
import injection.ViewHolderType
import util.orZero
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import java.util.ArrayList

class DWish07AllViewModuleConverter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<DWish07Response>(moduleConvertParams) {

    override val classInfo: Class<DWish07Response>
        get() = DWish07Response::class.java

    override fun getRequestParamsMap(): Map<String, String> = mapOf(
            "mallNo" to mallNo,
            "limit" to "50"
        )

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DWish07Response) {
        val pdList = response.pdList
        // Elvis binds tighter than the comparison, so this reads (size or 0) < 3: a null list or
        // one with 2 products ends here, while 3 products go on.
        if (pdList?.size ?: 0 < 3) {
            sendEmptyModuleData()
            return
        }

        val productList = ArrayList<BaseItem>()
        val itemSize = response.pdList?.size.orZero()
        response.pdList?.forEachIndexed { index, item ->
            setCommonHolderEntityField(item)
            // Slots count from 1, so the first of 5 products gets Slot(1, 5).
            item.slot = Slot(index + 1, itemSize)

            ProductEntity(moduleConvertParams.module, item)
                .also {
                    // The common fields are set twice, once on the raw item and once on the entity
                    // that wraps it.
                    setCommonHolderEntityField(it)
                    it.moduleItemSize = itemSize
                    productList.add(
                        BaseItem(
                            it,
                            ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER.ordinal,
                            size = 3,
                            sideMargin = 16,
                            middleMargin = 16,
                        )
                    )
                }
        }

        // Added only after the loop, so the margin view always comes after the last product.
        productList.addMarginView()
        sendNewBaseItemList(productList)
    }
}
