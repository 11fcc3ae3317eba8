/*
 * Turns a module response into display items for a title, a product carousel (or an empty-list
 * notice) and a keyword refresh button, then pushes that list out through sendNewBaseItemList. The
 * first response arrives through onReceiveAsyncDataResponse, which stores the keyword list before
 * building the items. Pressing the refresh button calls requestChangeKeyword. That call steps a
 * shared keyword index, fetches that keyword's data and rebuilds the whole list. The index and the
 * stored keyword list are shared by every builder, so they decide the button's position text and
 * whether the title reports impressions.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.TitleEntity
import com.renlavel.on.ui.recyclerview.viewholder.ProductMainSwipeListEntity
import com.renlavel.on.ui.recyclerview.viewholder.RefreshBtnViewEntity
import app.injection.BaseItem
import injection.ViewHolderType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.DummyModuleBase
import app.model.EmptyProductListEntity
import app.model.ModuleConvertParams

class ProductTwohalfRefreshConverter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<ProductTwohalfRefreshResponse>(moduleConvertParams) {

    override val classInfo: Class<ProductTwohalfRefreshResponse> = ProductTwohalfRefreshResponse::class.java

    /**
     * Position of the current keyword in responseRefreshDataList; 0 marks the first keyword, which
     * is the only one whose title reports impressions.
     */
    private var reponseKeyWordIndex = 0
    /**
     * Set only by saveKeywordData; stays null until a response carries a non-empty keyword list.
     */
    private var responseRefreshDataList: List<ProductTwohalfRefreshResponse.Data.RefreshKwd>? = null

    fun requestChangeKeyword(url: String?) {
        // The url argument only gates the call; the address fetched comes from the keyword at the
        // new index.
        url.takeIf { !it.isNullOrEmpty() } ?: return

        // If no keyword list was ever saved, the button does nothing.
        responseRefreshDataList?.let { list ->

            // Move to the next keyword, wrapping back to the first one
            if (list.lastIndex > reponseKeyWordIndex) {
                reponseKeyWordIndex += 1
            } else {
                reponseKeyWordIndex = 0
            }

            val info = list.getOrNull(reponseKeyWordIndex)
            info ?: return
            // The index has already moved, so a keyword without a moreViewUrl still shifts the
            // position shown next time.
            val moreViewUrl = info.moreViewUrl ?: return
            safetyCoroutineScope.launch {
                withContext(Dispatchers.IO) {
                    // A null result leaves the current items in place; otherwise the list is
                    // rebuilt with isRefresh true, on the IO dispatcher.
                    val response = callRequest(moreViewUrl) as ProductTwohalfRefreshResponse?

                    response?.let {
                        setData(it.data, true)
                    }
                }
            }

        }
    }

    private fun saveKeywordData(refreshDataList: List<ProductTwohalfRefreshResponse.Data.RefreshKwd>?) {
        // A null or empty list keeps the previously saved keywords, so a refresh response without
        // keywords does not reset the button count.
        refreshDataList?.takeIf { it.isNotEmpty() }?.let {
            responseRefreshDataList = it
        }
    }

    fun setData(data: ProductTwohalfRefreshResponse.Data?, isRefresh: Boolean) {
        val items = mutableListOf<BaseItem>()

        // Falls back to a fixed word when the response has no bold text; the empty-products
        // message is built from this value.
        val buttonText = data?.moreView?.boldText ?: "키워드"

        // Items are appended in display order: title, products, then the refresh button.
        setTitleData(items, data)
        setProductData(items, data?.pdList, isRefresh, buttonText)
        setMoreViewData(items, data?.moreView)

        // Sends the whole rebuilt list, so each call replaces what the module showed before.
        sendNewBaseItemList(items)
    }

    private fun setMoreViewData(
        itemList: MutableList<BaseItem>,
        moreView: ProductTwohalfRefreshResponse.Data.MoreView?
    ) {
        val hasImpressionValue = PropertyBundleHelper.isSectionName(moduleId)

        // Index and totalSize come from the shared keyword state; totalSize is 0 when no list was
        // saved.
        val refreshBtnViewEntity = RefreshBtnViewEntity(
            titleText = moreView?.text,
            boldText = moreView?.boldText,
            linkUrl = moreView?.url,
            index = reponseKeyWordIndex,
            totalSize = responseRefreshDataList?.size ?: 0,
            refreshBtnClickCallback = ::requestChangeKeyword,
            moduleContentAnalysisJsonData = moreView?.moduleContentAnalysisJsonData,
        )

        refreshBtnViewEntity.nextIndex = 0
        refreshBtnViewEntity.prevIndex = 8
        setCommonHolderEntityField(refreshBtnViewEntity)
        refreshBtnViewEntity.enableImpression = hasImpressionValue

        itemList.add(
            BaseItem(
                refreshBtnViewEntity,
                ViewHolderType.REFRESH_BTN_VIEW_HOLDER.ordinal
            )
        )
    }

    private fun setProductData(
        itemList: MutableList<BaseItem>,
        pdList: List<RawProductItem>?,
        isRefresh: Boolean,
        moreViewBoldText: String
    ) {

        // A null or empty product list shows a message prefixed with the keyword text instead of
        // the carousel.
        if (pdList.isNullOrEmpty()) {
            val emptyEntity = EmptyProductListEntity(
                moreViewBoldText + "에 해당하는 추천 상품이 없습니다.\n다른 추천 상품을 확인해보세요."
            )

            setCommonHolderEntityField(emptyEntity)

            itemList.add(
                BaseItem(
                    emptyEntity,
                    ViewHolderType.PRODUCT_MAIN_SWIPE_EMPTY_VIEW_HOLDER.ordinal
                )
            )
        } else {

            val productEntity = ProductMainSwipeListEntity(
                productItemList = pdList,
                false,
                isRefresh = isRefresh
            ).apply {
                pageSize = 0
            }

            setCommonHolderEntityField(productEntity)

            // Each product gets the common fields, a visible wish button and its position in the
            // list as moduleItemIndex.
            productEntity.productItemList?.mapIndexed { index, item ->
                setCommonHolderEntityField(item)
                item.isShowWishButton = true
                item.moduleItemIndex = index
            }

            itemList.add(
                BaseItem(
                    productEntity,
                    ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER.ordinal
                )
            )

        }
    }


    private fun setTitleData(
        itemList: MutableList<BaseItem>,
        data: ProductTwohalfRefreshResponse.Data?
    ) {
        val titleItem = CustomTitleItem(
            mainTitle = data?.title?.text ?: "",
            subTitle = data?.subTitle?.text ?: "",
            emphasisList = listOf(data?.title?.boldText ?: ""),
            mainTitleTextColor = "#ef2a23",
        )

        val productMainTitleEntity = TitleEntity(
            moduleConvertParams.module,
            titleItem,
        )
        setCommonHolderEntityField(productMainTitleEntity)
        // Only the first keyword's title reports impressions; later keywords reached by refresh
        // have them turned off.
        if (reponseKeyWordIndex == 0) {
            productMainTitleEntity.showModuleImpression = true
            productMainTitleEntity.enableImpression = true
        } else {
            productMainTitleEntity.enableImpression = false
        }
        productMainTitleEntity.viewType = "vt_product_twohalf_refresh_title"
        if (productMainTitleEntity.titleItem.subTitle.isBlank()) {
            itemList.add(
                BaseItem(
                    productMainTitleEntity,
                    ViewHolderType.COMPOSABLE_PRODUCT_TWOHALF_REFRESH_TITLE_EMPTY_SUB_VIEW_HOLDER.ordinal
                )
            )
        } else {
            itemList.add(
                BaseItem(
                    productMainTitleEntity,
                    ViewHolderType.COMPOSABLE_PRODUCT_TWOHALF_REFRESH_TITLE_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    override fun onReceiveAsyncDataResponse(
        requestUrl: String,
        response: ProductTwohalfRefreshResponse
    ) {

        // A response without a title replaces the module with empty data and builds nothing.
        if (response.data?.title == null) {
            sendEmptyModuleData()
            return
        }
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)
        // Saved before setData because the refresh button reads the saved list's size.
        saveKeywordData(response.data.refreshKwdList)
        setData(response.data, false)
    }
}
