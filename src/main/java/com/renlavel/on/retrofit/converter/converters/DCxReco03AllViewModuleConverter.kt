/*
 * Requests recommended products for the mall and the module's scatNo, then turns each product into
 * a half-width product cell. Each product is tagged with a slot, a fixed area code and a two-digit
 * index before being wrapped. The list ends with a bottom margin and is handed on through
 * sendNewBaseItemList.
 */
package com.renlavel.on.retrofit.converter.converters

import util.orZero
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.injection.BaseItem
import injection.ViewHolderType
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewItem.Slot

class DCxReco03AllViewModuleConverter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<DCxReco03Response>(moduleConvertParams) {

    override val classInfo: Class<DCxReco03Response> = DCxReco03Response::class.java

    /**
     * A null scatNo is sent as an empty string rather than left out of the map.
     */
    override fun getRequestParamsMap(): Map<String, String> =
        mapOf(
            Pair("mallNo", mallNo),
            Pair("scatNo", moduleConvertParams.module.scatNo.orEmpty()),
        )

    override fun onReceiveAsyncDataResponse(
        requestUrl: String,
        response: DCxReco03Response,
    ) {
        val baseItemList = mutableListOf<BaseItem>()

        // Gives 0 when brdPdList is null; this total feeds both the Slot denominator and
        // moduleItemSize.
        val recommendCount = response.brdPdList?.size.orZero()

        // With a null list no product cells are added, so only the margin view is sent.
        response.brdPdList?.forEachIndexed { index, product ->
            val index1Based = index.inc()
            // Index 0 gives "01" and index 9 gives "10"; 1-based like index1Based.
            val index2Digit = "%02d".format(index + 1)
            product.setCommonHolderEntityField().apply {
                slot = Slot(index1Based, recommendCount)
                areaCode = "RCM1115"
                this.index = index2Digit
            }
            // Each product adds exactly one BaseItem of span 3 with 16 side and middle margins.
            ProductEntity(moduleConvertParams.module, product).setCommonHolderEntityField().apply {
                moduleItemSize = recommendCount
                baseItemList.add(
                    BaseItem(
                        this,
                        holderType = ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER.ordinal,
                        spanSize = 3,
                        sideMargin = 16,
                        middleMargin = 16,
                    )
                )
            }
        }

        // The margin is appended even when there are no products.
        baseItemList.addMarginView(marginHeight = 61)

        sendNewBaseItemList(baseItemList)
    }

}
