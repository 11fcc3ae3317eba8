/*
 * Turns a DSearch04Response into a list of half-width product cells for its module. The class
 * supplies DummyModuleBase with the response class and the request parameters. When data arrives,
 * each product becomes a ProductEntity wrapped in a BaseItem, and the resulting list is handed to
 * sendNewBaseItemList.
 */
package com.renlavel.on.retrofit.converter.converters

import androidx.compose.runtime.internal.StabilityInferred
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.retrofit.model.module.operate.toProductViewItem
import com.renlavel.on.ui.recyclerview.viewItem.ProductViewItem
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams

@StabilityInferred(parameters = 0)
class DSearch04Converter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<DSearch04Response>(moduleConvertParams) {

    override val classInfo: Class<DSearch04Response> = DSearch04Response::class.java

    /**
     * The request carries only mallNo.
     */
    override fun getRequestParamsMap(): Map<String, String> = mapOf(
        "mallNo" to mallNo
    )

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DSearch04Response) {
        val newList: MutableList<BaseItem> = mutableListOf()
        response.pdList?.also { productList ->
            val countModuleItemSize = productList.size
            // The index is 1-based and is written back onto the response item: three products get
            // 1, 2 and 3.
            productList.forEachIndexed { index, pd ->
                pd.index = index + 1
                val prodViewItem: ProductViewItem = pd.toProductViewItem(moduleId, mallNo, isAdult, cartBtnEpsrYn)
                val productEntity = ProductEntity(moduleConvertParams.module)
                // Shared holder fields are set before the product-specific view item and size.
                setCommonHolderEntityField(productEntity)
                productEntity.prodViewItem = prodViewItem
                // Every entity gets the full list size, e.g. 4 for each of four products.
                productEntity.moduleItemSize = countModuleItemSize
                newList.add(
                    BaseItem(
                        productEntity,
                        ViewHolderType.PRODUCT_HALF_VIEW_HOLDER.ordinal,
                        spanSize = 3,
                        sideMargin = 16,
                        middleMargin = 12
                    )
                )
            }
        } ?: sendEmptyModuleData()

        sendNewBaseItemList(newList)
    }
}
