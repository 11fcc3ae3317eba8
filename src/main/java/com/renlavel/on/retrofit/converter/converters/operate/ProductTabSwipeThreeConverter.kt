/*
 * Turns a tabbed product response into recycler items: a title (or an empty placeholder), a
 * sub-tab bar, the first tab's products (or an empty-state view), and an optional more button.
 * onReceiveAsyncDataResponse builds the first list and stores tabList and moreItem. When a tab is
 * picked, the tab bar's listener calls changeTab. changeTab keeps the first two items, fetches
 * that tab's products off the main thread, and appends a new body and the stored more button.
 * changeTab depends on onReceiveAsyncDataResponse having run first, because it reads tabList and
 * the current item list.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.retrofit.model.module.operate.TitleEntity
import com.renlavel.on.ui.recyclerview.viewholder.MoreBtnViewEntity
import app.injection.BaseItem
import injection.ViewHolderType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.model.ModuleHolderEntity
import app.sticky.StickyTabData
import app.sticky.TabController

class ProductTabSwipeThreeConverter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<ProductTabSwipeThreeResponse>(moduleConvertParams) {
    override val classInfo = ProductTabSwipeThreeResponse::class.java

    /**
     * Built by makeMoreItem from the response and appended again after every body rebuild, so the
     * button stays at the end of the list; it is null while no moreView with a non-empty url has
     * been seen.
     */
    private var moreItem: BaseItem? = null
    /**
     * Kept so changeTab can turn a selected tab position into that tab's searchUrl.
     */
    private var tabList: List<ProductTabSwipeThreeResponse.Data.Tab>? = null

    private fun addTitle(
        items: MutableList<BaseItem>,
        currentResponse: ProductTabSwipeThreeResponse.Data
    ) {
        val title = currentResponse.title?.text.orEmpty()
        val subTitle = currentResponse.subTitle?.text.orEmpty()
        // Both texts are required, and if either is missing a placeholder still fills the first
        // slot, so index 0 is always the title slot that changeTab copies.
        if (title.isEmpty() || subTitle.isEmpty()) {
            items.add(BaseItem(Any(), ViewHolderType.EMPTY_VIEW_HOLDER.ordinal))
            return
        }

        val customTitleItem = CustomTitleItem(
            mainTitle = title,
            subTitle = subTitle,
            emphasisList = listOf(currentResponse.subTitle?.boldText.orEmpty())
        )
        val titleEntity = TitleEntity(moduleConvertParams.moduleHolderEntity, customTitleItem).apply {
            setCommonHolderEntityField(this)
            showModuleImpression = true
            viewType = "vt_product_tab_swipe_three_title"
        }
        items.add(BaseItem(titleEntity, ViewHolderType.TITLE_VIEW_HOLDER.ordinal))
    }

    private fun addSubTab(
        items: MutableList<BaseItem>,
        tabList: List<ProductTabSwipeThreeResponse.Data.Tab>?
    ) {
        if (tabList == null) {
            return
        }

        // Only index 0 starts selected, which matches the body built from the first tab's products
        // when the response arrives.
        val contentsList = tabList.mapIndexed { index, tab ->
            StickyTabData(
                tabName = tab.tabName.orEmpty(),
                isSelected = index == 0,
                moduleContentAnalysisJsonData = tab.moduleContentAnalysisJsonData
            )
        }
        TabController(
            tabList = contentsList
        ).apply {
            // The listener gets the selected tab index and passes it to changeTab to reload the
            // body.
            addSelectedSubTabChangedListener {
                changeTab(it)
            }
            setCommonHolderEntityField(this)
            items.add(BaseItem(this, ViewHolderType.PRODUCT_TAB_TWOHALF_TITLE_SUB_TAB_VIEW_HOLDER.ordinal))
        }
    }


    private fun addMore(items: MutableList<BaseItem>) {
        val item = moreItem
        if (item != null) {
            items.add(item)
        }
    }

    private fun addBody(items: MutableList<BaseItem>, pdList: List<RawProductItem>?) {
        // A null or empty list yields a 24 margin plus an empty-state holder instead of a product
        // entity.
        if (pdList.isNullOrEmpty()) {
            addMarginView(items, 24)
            ModuleHolderEntity().apply {
                setCommonHolderEntityField(this@apply)
                items.add(
                    BaseItem(
                        this@apply,
                        ViewHolderType.PRODUCT_MAIN_SWIPE_EMPTY_VIEW_HOLDER.ordinal
                    )
                )
            }
            return
        }

        // Each product gets the common holder fields before the list is wrapped in one
        // ProductEntity.
        pdList.forEach { item ->
            setCommonHolderEntityField(item)
        }
        ProductEntity(moduleConvertParams.moduleHolderEntity, pdList).apply {
            setCommonHolderEntityField(this@apply)
            items.add(
                BaseItem(
                    this@apply,
                    ViewHolderType.PRODUCT_TAB_SWIPE_THREE_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    internal fun changeTab(tabPosition: Int) {
        // Before the first response tabList is null, so the call does nothing; a position out of
        // range, or a tab without a searchUrl, also leaves the list unchanged.
        val tabList = tabList ?: return
        tabList.getOrNull(tabPosition)?.let { tab ->
            val searchUrl = tab.searchUrl
            if (searchUrl.isNullOrEmpty())
                return

            safetyCoroutineScope.launch {
                // Copies indices 0 and 1 (title slot and tab bar) so the old body and more button
                // are dropped and rebuilt below.
                val currentBaseItemList =
                    currentBaseItemList.subList(0, 2).toMutableList() // 타이틀+탭(title,tab)

                val response = withContext(Dispatchers.IO) {
                    // If there is no repository or the fetch gives null, the coroutine ends and
                    // the shown list stays as it was.
                    moduleConvertParams.shopRepository?.fetchWithFallback(
                        tab.searchUrl,
                        ProductTabSwipeThreeProductResponse::class.java
                    )
                } ?: return@launch

                // add product(pdList)
                addBody(currentBaseItemList, response.data.orEmpty())
                // add more button
                addMore(currentBaseItemList)

                sendNewBaseItemList(currentBaseItemList)
            }
        }
    }

    /**
     * Without a moreView, or with an empty url, moreItem keeps its earlier value.
     */
    private fun makeMoreItem(responseData: ProductTabSwipeThreeResponse.Data) {
        responseData.moreView?.apply {
            if (url.isNullOrEmpty()) {
                return
            }

            moreItem = MoreBtnViewEntity(
                prefix = text,
                boldText = boldText,
                linkUrl = url,
                moduleContentAnalysisJsonData = moduleContentAnalysisJsonData
            ).apply {
                setCommonHolderEntityField(this)
            }.run {
                BaseItem(this, ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER.ordinal)
            }
        }
    }

    override fun onReceiveAsyncDataResponse(
        requestUrl: String,
        response: ProductTabSwipeThreeResponse
    ) {
        super.onReceiveAsyncDataResponse(requestUrl, response)

        val tabList = response.data?.tabList
        // A missing or empty tab list sends an empty module and builds no items.
        if (tabList.isNullOrEmpty()) {
            sendEmptyModuleData()
            return
        }

        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        val baseItemList = mutableListOf<BaseItem>()

        // Stored before addSubTab so a tab selection can reach the tabs through changeTab, and
        // makeMoreItem runs before addMore for the same reason.
        this.tabList = response.data?.tabList
        // 더보기 버튼
        response.data?.let { makeMoreItem(it) }
        // 서브 타이틀
        response.data?.let { addTitle(baseItemList, it) }
        // 서브 탭
        addSubTab(baseItemList, this.tabList)

        // 상품 영역
        val pdList = response.data?.tabList?.firstOrNull()?.pdList.orEmpty()
        // Example: with tabs A (3 products) and B, the list is [title, tabs, A's products, more].
        // Picking B keeps [title, tabs] and appends B's fetched products and the same more item.
        addBody(baseItemList, pdList)
        addMore(baseItemList)

        sendNewBaseItemList(baseItemList)
    }
}
