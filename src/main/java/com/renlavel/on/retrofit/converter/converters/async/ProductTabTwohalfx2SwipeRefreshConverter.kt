/*
 * Turns an async recommendation response into a module's list items (a title, an optional sub-tab
 * row, a product list and a refresh button) and publishes them with sendNewBaseItemList. The
 * response is kept in fields so later rebuilds can reuse it, and currentIndex picks which brand
 * entry is shown. A rebuild starts from the refresh button through findNextIndex, or from a
 * sub-tab selection listener that observeEvent registers once, and runs onTabSelected on
 * safetyCoroutineScope. The sub-tab item is built once and cached, so the same tab controller is
 * reused across rebuilds.
 */
package com.renlavel.on.retrofit.converter.converters.async

import app.analytics.PropertyBundleHelper
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.module.operate.TitleEntity
import com.renlavel.on.ui.recyclerview.viewholder.MoreBtnViewEntity
import com.renlavel.on.ui.recyclerview.viewholder.ProductMainSwipeListEntity
import app.injection.BaseItem
import injection.ViewHolderType
import kotlinx.coroutines.launch
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.sticky.StickyTabData
import app.sticky.TabController
import util.orZero

class ProductTabTwohalfx2SwipeRefreshConverter(
    moduleConvertParams: ModuleConvertParams,
) : DummyModuleBase<ProductTabTwohalfx2SwipeRefreshResponse>(moduleConvertParams) {
    override val classInfo = ProductTabTwohalfx2SwipeRefreshResponse::class.java

    /**
     * Index into responseBrdPdList of the brand entry whose title, products and counter are shown;
     * findNextIndex wraps it back to 0 after the last entry.
     */
    private var currentIndex = 0
    /**
     * Built on the first addSubTabView call and then reused, so rebuilds do not create a new tab
     * controller.
     */
    private var currentSubTabBaseItem: BaseItem? = null
    private var currentSubTabEntity: TabController? = null
    /**
     * Makes observeEvent register its listener at most once.
     */
    private var isSubTabListenerAdded = false
    private var responseData: ProductTabTwohalfx2SwipeRefreshResponse.Data? = null
    /**
     * brdPdList with null entries removed; currentIndex and sub-tab positions index into this
     * list.
     */
    private var responseBrdPdList: List<ProductTabTwohalfx2SwipeRefreshResponse.Data.RecommendData.BrdPd>? =
        null

    /**
     * The product count is made even, e.g. 7 products become take(6) and 6 stay 6; a missing entry
     * or pdList leaves productItemList null.
     */
    private fun addProductListView(baseItemList: MutableList<BaseItem>) {
        val productListEntity = ProductMainSwipeListEntity(
            productItemList = responseBrdPdList
                ?.getOrNull(currentIndex)
                ?.pdList.run {
                    // Drop the last product when the count is odd
                    this?.take(
                        if (this?.size.orZero() % 2 == 1) this?.size.orZero() - 1
                        else this?.size.orZero()
                    )
                },
            isOnConnectApp = true
        ).also { productListEntity ->
            setCommonHolderEntityField(productListEntity)
        }

        // Every product gets the wish button and the common holder fields; a null or empty list
        // skips this.
        productListEntity.productItemList?.forEach {
            it.showWishButton = true
            setCommonHolderEntityField(it)
        }

        baseItemList.add(
            BaseItem(
                productListEntity,
                ViewHolderType.PRODUCT_TAB_TWOHALFX2_SWIPE_REFRESH_LIST_VIEW_HOLDER.ordinal
            )
        )
    }

    private fun addRefreshView(baseItemList: MutableList<BaseItem>) {
        // With one brand entry or none, the refresh button is not added.
        if (showRefreshView().not()) return

        MoreBtnViewEntity(
            prefix = run {
                val text =
                    responseBrdPdList?.firstOrNull()?.refreshButtonWord.orEmpty()
                // With currentIndex 0 and three entries, the counter part reads "1 / 3", shown
                // one-based.
                text + " 새로 보기 ${currentIndex + 1} / ${responseBrdPdList?.size.orZero()}"
            },
            boldText = responseBrdPdList?.firstOrNull()?.refreshButtonWord.orEmpty(),
            moreBtnClickCallback = {
                findNextIndex()
            },
            creativeName = run {
                // The creative name is "ETC_" plus a layout-dependent label and the one-based
                // counter, e.g. "ETC_view_more_2/3" for a fashion layout at index 1 of 3.
                val layoutDesc = moduleConvertParams.moduleInfo.mdulAttr
                val demain = "ETC_"
                if (layoutDesc?.isUITypeFashion == true) demain + "view_more" + "_" + "${currentIndex + 1}/${responseBrdPdList?.size.orZero()}" else demain + "새로보기" + "_" + "${currentIndex + 1}/${responseBrdPdList?.size.orZero()}"
            }
        ).also {
            setCommonHolderEntityField(it)
        }.let {
            baseItemList.add(
                BaseItem(
                    it,
                    ViewHolderType.PRODUCT_TAB_TWOHALFX2_SWIPE_REFRESH_MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    private fun addSubTabView(baseItemList: MutableList<BaseItem>) {
        // Built only on the first call, with the first tab selected; if responseBrdPdList is null,
        // it returns without adding a sub-tab row.
        if (currentSubTabBaseItem == null) {
            responseBrdPdList?.mapIndexed { index, brdPd ->
                StickyTabData(
                    tabName = brdPd.brdNm.orEmpty(),
                    isSelected = index == 0,
                    moduleContentAnalysisJsonData = brdPd.tabAnalysisJsonData?.asJsonObject
                )
            }?.let {
                TabController(it).also { subTabEntity ->
                    setCommonHolderEntityField(subTabEntity)
                    subTabEntity.showModuleImpression = true
                    // Kept so findNextIndex can move the selected tab and observeEvent can attach
                    // its listener.
                    currentSubTabEntity = subTabEntity

                    currentSubTabBaseItem = BaseItem(
                        subTabEntity,
                        ViewHolderType.PRODUCT_TAB_TWOHALFX2_SWIPE_REFRESH_SUB_TAB_VIEW_HOLDER.ordinal
                    )
                }
            } ?: return
        }
        // The same cached item is added on every rebuild.
        baseItemList.add(currentSubTabBaseItem!!)
    }

    /**
     * The currentIndex parameter shadows the field and defaults to 0 for the first build; the
     * title falls back from brdTitle to the response title, then to an empty string.
     */
    private fun addTitleView(baseItemList: MutableList<BaseItem>, currentIndex: Int = 0) {
        val customItem =
            CustomTitleItem(
                mainTitle =
                responseData?.recommendData?.brdPdList?.getOrNull(currentIndex)?.brdTitle ?: responseData?.title
                ?: "",
                subTitle = responseData?.subTitle ?: "",
                mainTitleTextColor = responseData?.titleColor ?: ""
            )
        val titleEntity = TitleEntity(module = moduleConvertParams.moduleInfo, titleItem = customItem)
        setCommonHolderEntityField(titleEntity)
        titleEntity.viewType = "vt_product_tab_twohalfx2_swipe_refresh_title"
        // A blank subtitle selects the holder variant without a subtitle.
        val titleViewHolder =
            if (titleEntity.titleItem.subTitle.isBlank()) ViewHolderType.COMPOSABLE_PRODUCT_TAB_TWOHALFX2_SWIPE_REFRESH_TITLE_EMPTY_SUB_VIEW_HOLDER else ViewHolderType.COMPOSABLE_PRODUCT_TAB_TWOHALFX2_SWIPE_REFRESH_TITLE_VIEW_HOLDER
        baseItemList.add(BaseItem(titleEntity, titleViewHolder.ordinal))
    }

    private fun findNextIndex() {
        val maxSize = responseBrdPdList?.size.orZero()
        // Wraps around: with size 3, index 2 becomes 0; with size 0, maxSize - 1 is -1, so the
        // index resets to 0.
        if (currentIndex >= maxSize - 1) currentIndex = 0 else currentIndex++
        val moduleDesc = moduleConvertParams.moduleInfo.mdulAttr
        // With tabs, this branch only sets the tab position and launches no rebuild; without tabs,
        // it rebuilds directly.
        if (moduleDesc?.isUseTab == true) {
            currentSubTabEntity?.selectedTabPosition = currentIndex
        } else {
            safetyCoroutineScope.launch {
                onTabSelected(currentIndex)
            }
        }
    }

    private fun observeEvent() {
        // Needs the sub-tab entity, so it must run after addSubTabView; without tabs, no listener
        // is registered.
        if (isSubTabListenerAdded || currentSubTabEntity == null) return
        isSubTabListenerAdded = true
        currentSubTabEntity?.addSelectedSubTabChangedListener {
            // Selection changes are ignored until a list has been published.
            if (currentBaseItemList.isEmpty()) return@addSelectedSubTabChangedListener
            currentIndex = it
            safetyCoroutineScope.launch {
                onTabSelected(currentIndex)
            }
        }
    }

    /**
     * Follows the same build order as the first response, minus the listener setup.
     */
    private fun onTabSelected(currentIndex: Int) {
        val baseItemList: MutableList<BaseItem> = mutableListOf()

        addTitleView(baseItemList, currentIndex)

        if (moduleConvertParams.moduleInfo.mdulAttr?.isUseTab == true) {
            addSubTabView(baseItemList)
        }

        addProductListView(baseItemList)

        addRefreshView(baseItemList)

        sendNewBaseItemList(baseItemList)
    }

    /**
     * Counts the raw brdPdList, null entries included.
     */
    private fun showRefreshView(): Boolean = responseData?.recommendData?.brdPdList?.size.orZero() > 1


    override fun onReceiveAsyncDataResponse(requestUrl: String, response: ProductTabTwohalfx2SwipeRefreshResponse) {
        // A null or empty brand list ends as an empty module.
        if (response.data?.recommendData?.brdPdList.isNullOrEmpty()) {
            sendEmptyModuleData()
        } else {
            enableImpression = PropertyBundleHelper.isSectionName(moduleId)
            responseData = response.data
            responseBrdPdList = response.data?.recommendData?.brdPdList?.filterNotNull()

            val baseItemList: MutableList<BaseItem> = mutableListOf()

            addTitleView(baseItemList)

            if (moduleConvertParams.moduleInfo.mdulAttr?.isUseTab == true) {
                addSubTabView(baseItemList)
            }

            addProductListView(baseItemList)

            addRefreshView(baseItemList)

            // Runs after addSubTabView so the tab entity exists, and before the list is sent.
            observeEvent()

            sendNewBaseItemList(baseItemList)
        }
    }
}
