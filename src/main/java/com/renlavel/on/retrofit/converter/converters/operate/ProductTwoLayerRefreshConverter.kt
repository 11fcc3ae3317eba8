/*
 * Turns a ProductTwoLayerRefreshResponse into the module's row items and sends them on. The rows
 * are a title, an optional recent product, a product swipe list or an empty placeholder, and a
 * refresh button. The first response comes in through onReceiveAsyncDataResponse. Each
 * refresh-button click calls requestChangePage, which fetches the next page on the IO dispatcher
 * and rebuilds every row with isRefresh set to true. The two page counters are written by
 * setMoreViewData and read by requestChangePage on the next click.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.TitleEntity
import com.renlavel.on.ui.recyclerview.viewholder.ProductMainSwipeListEntity
import com.renlavel.on.ui.recyclerview.viewholder.RecentProductOneEntity
import com.renlavel.on.ui.recyclerview.viewholder.RefreshBtnViewEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.model.ModuleHolderEntity

class ProductTwoLayerRefreshConverter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<ProductTwoLayerRefreshResponse>(moduleConvertParams) {

    /**
     * Page number of the last data shown, taken from pageNo; stays 0 if the response has none.
     */
    private var responsePageNo = 0
    /**
     * Page count, taken from recentPdCount rather than a page-count field.
     */
    private var responseTotalPageNo = 0

    override val classInfo = ProductTwoLayerRefreshResponse::class.java

    private fun requestChangePage(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        // Wraps around at the end. For example, pageNo 3 and total 3 resets to 0 and requests page
        // 1, while pageNo 1 and total 3 requests page 2.
        if (responseTotalPageNo <= responsePageNo) {
            // 마지막 페이지에서 더보기 클릭 시, 첫 페이지로 돌아감
            responsePageNo = 0
        }
        // The page number is appended as text straight onto the URL, so the URL must end where the
        // number belongs.
        val requestUrl = url + (responsePageNo + 1)
        safetyCoroutineScope.launch {
            withContext(Dispatchers.IO) {
                // When callRequest returns null, nothing is rebuilt and the counters keep their
                // old values.
                callRequest(requestUrl)?.let { setData(it.data, true) }
            }
        }
    }

    private fun setData(data: ProductTwoLayerRefreshResponse.Data?, isRefresh: Boolean) {
        // 노출로그 설정
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        // Insertion order is display order: title, recent product, products, then the button. A
        // refresh rebuilds all of them, the title included.
        val itemList = mutableListOf<BaseItem>()
        setTitleData(itemList, data)
        setRecentProductData(itemList, data?.recentPd)
        setProductData(itemList, data?.pdList, isRefresh)
        setMoreViewData(itemList, data)
        sendNewBaseItemList(itemList)
    }

    private fun setMoreViewData(
        itemList: MutableList<BaseItem>,
        data: ProductTwoLayerRefreshResponse.Data?
    ) {
        val moreView = data?.moreView
        // A missing pageNo gives 0, which makes the button index below -1.
        responsePageNo = data?.pageNo ?: 0
        responseTotalPageNo = data?.recentPdCount ?: 0
        RefreshBtnViewEntity(
            titleText = moreView?.text,
            boldText = moreView?.boldText,
            linkUrl = moreView?.url,
            index = responsePageNo - 1,
            totalSize = responseTotalPageNo,
            refreshBtnClickCallback = ::requestChangePage,
            moduleContentAnalysisJsonData = moreView?.moduleContentAnalysisJsonData
        ).apply {
            setCommonHolderEntityField(this)
        }.also {
            itemList.add(
                BaseItem(
                    holderEntity = it,
                    viewType = ViewHolderType.REFRESH_BTN_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    private fun setProductData(
        itemList: MutableList<BaseItem>,
        pdList: List<RawProductItem>?,
        isRefresh: Boolean
    ) {
        // A null or empty list adds a placeholder row instead of the swipe list, and the other
        // rows are still added.
        if (pdList.isNullOrEmpty()) {
            ModuleHolderEntity().apply {
                setCommonHolderEntityField(this)
            }.also {
                itemList.add(
                    BaseItem(
                        holderEntity = it,
                        viewType = ViewHolderType.PRODUCT_MAIN_SWIPE_EMPTY_VIEW_HOLDER.ordinal
                    )
                )
            }
        } else {
            pdList.forEachIndexed { i, rawProductItem ->
                // 공통 정보 설정
                setCommonHolderEntityField(rawProductItem)
                rawProductItem.showWishButton = true
                // The position counts within the current page and restarts at 0 on every refresh.
                rawProductItem.moduleItemIndex = i
            }

            ProductMainSwipeListEntity(
                pdList,
                false,
                isRefresh = isRefresh
            ).apply {
                setCommonHolderEntityField(this)
            }.also {
                itemList.add(
                    BaseItem(
                        holderEntity = it,
                        viewType = ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER.ordinal
                    )
                )
            }
        }
    }

    private fun setRecentProductData(itemList: MutableList<BaseItem>, recentPd: RawProductItem?) {
        // With no recent product, no row is added for it and the rest of the list is unaffected.
        if (recentPd == null) {
            return
        }

        // A recent product with a null or empty spdNm is skipped as well.
        if (recentPd.spdNm.isNullOrEmpty()) {
            return
        }

        RecentProductOneEntity(
            rawProductItem = recentPd
        ).apply {
            setCommonHolderEntityField(this)
        }.also {
            itemList.add(
                BaseItem(
                    holderEntity = it,
                    viewType = ViewHolderType.RECENT_PRODUCT_ONE_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    private fun setTitleData(
        itemList: MutableList<BaseItem>,
        data: ProductTwoLayerRefreshResponse.Data?
    ) {
        val titleText = data?.title?.text.orEmpty()
        val subTitle = data?.subTitle?.text.orEmpty()
        // The whole title text is emphasized.
        val boldTextList = listOf(titleText)

        CustomTitleItem(
            mainTitle = titleText,
            subTitle = subTitle,
            emphasisList = boldTextList,
            mainTitleTextColor = "#000000",
        ).let {
            TitleEntity(module = moduleConvertParams.module, titleItem = it)
        }.also { entity ->
            setCommonHolderEntityField(entity)
            entity.showModuleImpression = true
            // A string view type set on the entity, separate from the ordinal passed to BaseItem.
            entity.viewType = "vt_product_two_layer_refresh"

            val baseItem = BaseItem(
                holderEntity = entity,
                viewType = ViewHolderType.TITLE_VIEW_HOLDER.ordinal
            )
            itemList.add(baseItem)
        }
    }


    override fun onReceiveAsyncDataResponse(requestUrl: String, response: ProductTwoLayerRefreshResponse) {
        // Only the first response is gated on recentPd, and a missing one empties the module even
        // if pdList has items. Refreshed pages go straight to setData and simply drop the
        // recent-product row.
        if (response.data?.recentPd == null) {
            sendEmptyModuleData()
            return
        }

        setData(response.data, false)
    }
}
