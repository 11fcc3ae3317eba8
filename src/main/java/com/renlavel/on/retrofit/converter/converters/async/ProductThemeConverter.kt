/*
 * Turns a ProductThemeResponse into a flat list of recycler items and sends it. The list starts
 * with a margin view, then each data entry adds a banner item followed by a product swipe-list
 * item. The base class supplies moduleId, enableImpression, setCommonHolderEntityField and the
 * send methods. A null or empty data list sends the empty-module signal and nothing else.
 */
package com.renlavel.on.retrofit.converter.converters.async

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.analytics.isSectionName
import com.renlavel.on.ui.recyclerview.viewholder.ProductMainSwipeListEntity
import com.renlavel.on.ui.recyclerview.viewholder.ProductThemeImageBannerEntity

class ProductThemeConverter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<ProductThemeResponse>(moduleConvertParams) {
    override val classInfo: Class<ProductThemeResponse> = ProductThemeResponse::class.java

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: ProductThemeResponse) {
        val dataList = response.dataList
        // Null and empty lists are handled the same way, and the return stops any item from being
        // built.
        if (dataList.isNullOrEmpty()) {
            sendEmptyModuleData()
            return
        }

        enableImpression = isSectionName(moduleId)
        val newList = mutableListOf<BaseItem>()
        newList.addMarginView(8)

        // Gives the banners positions 0, 1, 2 and so on. It advances once per entry, after both of
        // that entry's items are added.
        var pageIndex = 0
        dataList.forEach { data ->
            val promotionName = data.title?.text.orEmpty()

            // Banner
            val imageBannerEntity = ProductThemeImageBannerEntity(
                title = promotionName,
                imgFullUrl = data.img?.imgFullUrl,
                lnkUrl = data.img?.lnkUrl,
                imgAltCnts = data.img?.imgAltCnts,
                moduleContentAnalysisJsonData = data.img?.moduleContentAnalysisJsonData,
                moduleContentAnalysisJsonDataTitle = data.title?.moduleContentAnalysisJsonData,
                pos = pageIndex,
            ).apply {
                setCommonHolderEntityField(this)
                showModuleImpression = true
            }
            newList.add(BaseItem(imageBannerEntity, ViewHolderType.PRODUCT_THEME_IMAGE_BANNER_VIEW_HOLDER.ordinal))

            // Product
            val productMainSwipeListEntity = ProductMainSwipeListEntity(
                productItemList = data.pdList,
                isMoreProduct = data.isMorePd,
                moreLinkUrl = data.searchUrl,
                popupTitle = promotionName,
            ).apply {
                setCommonHolderEntityField(this)
                pageSize = 8
                // Runs only for its side effects on each product. The index restarts at 0 for each
                // entry, so the second entry's first product also gets moduleItemIndex 0.
                productItemList?.mapIndexed { itemIndex, item ->
                    setCommonHolderEntityField(item)
                    item.showWishButton = true
                    item.moduleItemIndex = itemIndex
                }
            }
            newList.add(BaseItem(productMainSwipeListEntity, ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER.ordinal))

            pageIndex++
        }

        // Sent once, after every entry has been turned into its two items.
        sendNewBaseItemList(newList)
    }
}
