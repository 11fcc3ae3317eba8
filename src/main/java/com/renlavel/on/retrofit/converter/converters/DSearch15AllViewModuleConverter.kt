/*
 * Converts a product response into half-width product cards, or into a single empty-state row when
 * there are no products. Each product gets a two-digit rank and is wrapped in a ProductEntity that
 * carries the list's total count. A trailing EMPTY_VIEW_HOLDER item follows the cards, and the
 * list is sent as the module's items.
 */
package com.renlavel.on.retrofit.converter.converters

import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import util.unboxInt

class DSearch15AllViewModuleConverter(
    moduleConvertParams: ModuleConvertParams,
) : DummyModuleBase<DSearch15ResponseProduct>(moduleConvertParams) {
    override val classInfo = DSearch15ResponseProduct::class.java

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DSearch15ResponseProduct) {
        val responseBaseItemList = ArrayList<BaseItem>()
        setDataProductItemList(responseBaseItemList, response)
        sendNewBaseItemList(responseBaseItemList)
    }

    private fun setDataProductItemList(
        responseBaseItemList: MutableList<BaseItem>,
        productEntity: DSearch15ResponseProduct
    ) {
        // A null productData or null pdList takes the empty-state branch, the same as an empty
        // list.
        if (productEntity.productData?.pdList.isNullOrEmpty()) {
            responseBaseItemList.add(
                BaseItem(
                    null,
                    ViewHolderType.D_SEARCH_15_PRESENT_PRODUCT_EMPTY.ordinal
                )
            )
        } else {
            val list = productEntity.productData?.pdList
            list?.size.unboxInt().let { totalCount ->
                list?.forEachIndexed { index, item ->
                    setCommonHolderEntityField(item)
                    // "%02d" pads the rank to two digits, so index 0 gives "01" and index 11 gives
                    // "12".
                    item.dispRnk = "%02d".format(index + 1)
                    ProductEntity(moduleConvertParams.moduleInfo, item).run {
                        setCommonHolderEntityField(this)
                        // Every card holds the same total, for example 7 for a seven-product list.
                        moduleItemSize = totalCount
                        responseBaseItemList.add(
                            BaseItem(
                                this@run, ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER.ordinal, 0, 3, 16, 16
                            )
                        )
                    }
                }
            }
            // Added once after all cards, and only when products exist.
            responseBaseItemList.add(BaseItem(Any(), ViewHolderType.EMPTY_VIEW_HOLDER.ordinal))
        }

    }
}
