/*
 * Builds the row list for one product module from a fetched response: a title row, then one
 * swipeable two-half grid entity holding all the products, then an optional more button.
 * onReceiveAsyncDataResponse calls the three add methods in that order on one shared mutable list
 * and publishes it once with sendNewBaseItemList. A null data payload publishes an empty module
 * instead. The response's ad flag is applied to both the title and every product. Ad impressions
 * and clicks are routed through callbacks that use this converter's coroutine scope and
 * repository.
 */
package com.renlavel.on.retrofit.converter.converters

import app.injection.BaseItem
import injection.ViewHolderType
import app.analytics.PropertyBundleHelper
import androidx.compose.runtime.internal.StabilityInferred
import com.renlavel.R
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.module.operate.TitleEntity
import com.renlavel.on.retrofit.model.module.operate.requestAdClick
import com.renlavel.on.retrofit.model.module.operate.sendAdProductImpression
import com.renlavel.on.ui.recyclerview.viewholder.MoreBtnViewEntity
import com.renlavel.on.ui.recyclerview.viewholder.ProductMainSwipeListEntity
import app.list.dropFirstIfOddSize
import app.model.DummyModuleBase
import app.model.ModuleConvertParams

@StabilityInferred(parameters = 0)
class ProductStyleTitleTwohalfConverter(
    moduleConverteParams : ModuleConvertParams
) : DummyModuleBase<ProductStyleTitleTwohalfResponse>(moduleConverteParams) {

    override val classInfo: Class<ProductStyleTitleTwohalfResponse> = ProductStyleTitleTwohalfResponse::class.java

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: ProductStyleTitleTwohalfResponse) {

        val data = response.data
        if (data == null) {
            sendEmptyModuleData()
            return
        }
        // Impression tracking is enabled only when moduleId passes
        // PropertyBundleHelper.isSectionName, and this is decided anew for each response before
        // any item is built.
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        val baseItemList = mutableListOf<BaseItem>()

        // The call order fixes the row order in the published list: title, then product grid, then
        // more button.
        addTitleView(baseItemList, data)
        addProductListView(baseItemList, data)
        addMoreButtonView(baseItemList, data)

        sendNewBaseItemList(baseItemList)
    }

    fun addTitleView(baseItemList: MutableList<BaseItem>, data: ProductStyleTitleTwohalfResponse.Data) {
        val titleItem = CustomTitleItem(
            mainTitle = data.title?.text ?: "",
            subTitle = data.subTitle?.text ?: ""
        )

        TitleEntity(moduleConvertParams.moduleInfo, titleItem)
            .apply {
                setCommonHolderEntityField(this)
                this.viewType = "vt_title_main_bold_sub_left"

                isShowAdFlag = data.isAdFlag ?: false

                addMarginView(baseItemList, 8)

                // A blank subtitle picks a separate view holder type for the title row. This
                // includes the "" default used when subTitle or its text is null, and
                // whitespace-only text.
                if (this.titleItem.subTitle.isBlank()) {
                    baseItemList.add(
                        BaseItem(
                            this,
                            ViewHolderType.COMPOSABLE_TITLE_MAIN_BOLD_SUB_LEFT_EMPTY_SUB_VIEW_HOLDER.ordinal
                        )
                    )
                } else {
                    baseItemList.add(
                        BaseItem(
                            this,
                            ViewHolderType.COMPOSABLE_TITLE_MAIN_BOLD_SUB_LEFT_VIEW_HOLDER.ordinal
                        )
                    )
                }

            }
    }

    fun addProductListView(baseItemList: MutableList<BaseItem>, data: ProductStyleTitleTwohalfResponse.Data) {
        // A null pdList becomes an empty list, so the grid entity is still added even when there
        // are no products.
        val modifiedItems = (data.pdList?.dropFirstIfOddSize() ?: emptyList())

        val isAdProduct = data.isAdFlag ?: false

        // The mapIndexed result is discarded. Each product is changed in place, and
        // moduleItemIndex is its zero-based position in modifiedItems, not in the original pdList.
        modifiedItems.mapIndexed { index, item ->
            setCommonHolderEntityField(item)
            item.isAdProduct = isAdProduct
            item.isShowWishButton = true
            item.moduleItemIndex = index
        }

        ProductMainSwipeListEntity(
            productItemList = modifiedItems,
        )
            .apply {
                setCommonHolderEntityField(this)
                isShowModuleImpression = true
                pageSize = 8

                // These lambdas capture the converter's scope, repository and app config. The grid
                // can then fire ad impression and click requests without holding those itself.
                requestAdImpCall = { impUrl, productNo ->
                    sendAdProductImpression(impUrl, productNo, safetyCoroutineScope, moduleConvertParams.shopRepository)
                }

                requestAdClickCall = { clickUrl ->
                    requestAdClick(
                        clickUrl,
                        safetyCoroutineScope,
                        moduleConvertParams.shopRepository,
                        moduleConvertParams.appConfig
                    )
                }

                baseItemList.add(BaseItem(this, ViewHolderType.PRODUCT_TWOHALF_GRID_SWIPE_VIEW_HOLDER.ordinal))
            }
    }

    fun addMoreButtonView(baseItemList: MutableList<BaseItem>, data: ProductStyleTitleTwohalfResponse.Data) {
        // isNullOrEmpty on the safe-call chain covers a null moreView, a null appUrl and an empty
        // appUrl alike. So no button is ever added without a target URL, and the let below always
        // runs once past this check.
        if(data.moreView?.appUrl.isNullOrEmpty()) {
            return
        }

        data.moreView?.let { moreViewData ->
            MoreBtnViewEntity(
                prefix = moreViewData.text,
                boldText = moreViewData.boldText,
                btnDrawableEndResId = R.drawable.more_round_arrow,
                appUrl = moreViewData.appUrl,
                moduleContentAnalysisJsonData = moreViewData.moduleContentAnalysisJsonData
            ).apply {
                setCommonHolderEntityField(this)
                baseItemList.add(BaseItem(this, ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER.ordinal))
            }
        }
    }

}
