/*
 * Turns a promotion category response into a page module: a margin and a sticky sub tab built from
 * the category names, followed by the banner images of the selected category. After the first
 * response the module is sent, and its start index and size are handed to the tab controller. Each
 * tab selection starts a banner fetch whose result replaces the items below the tab. A list-update
 * flow keeps the recorded start index in step with where the module's first item now sits in the
 * page.
 */
package com.renlavel.on.retrofit.converter.converters

import app.injection.BaseItem
import injection.ViewHolderType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.sticky.ModuleType
import app.sticky.StickyTabData
import app.sticky.TabController

class DPromotion02Converter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<DPromotionCategoryResponse>(moduleConvertParams) {
    override val classInfo: Class<DPromotionCategoryResponse> = DPromotionCategoryResponse::class.java
    /**
     * Start position of this module in the page list; observeEvent updates it when the page list
     * shifts, and it is copied into the tab controller.
     */
    private var currentModuleStartIndex = moduleConvertParams.startIndex

    private fun addPromotionBannerView(baseItemList: MutableList<BaseItem>, response: DPromotionBannerResponse) {
        // A null or empty banner list adds nothing, so the module then shows only the items above
        // the banners.
        response.planList?.promotionBannerList?.takeIf { it.isNotEmpty() }?.apply {
            for (bannerData in this) {
                setCommonHolderEntityField(bannerData)
                baseItemList.add(
                    BaseItem(
                        bannerData,
                        ViewHolderType.PROMOTION_IMAGE_BANNER_VIEW_HOLDER.ordinal
                    )
                )
            }
        }
    }

    private var currentSubTabEntity: TabController? = null
    private fun addSubTabView(baseItemList: MutableList<BaseItem>, category: List<DPromotionCategoryResponse.Data.PromotionCategory>) {
        currentCategoryList = category
        // Only index 0 starts selected, matching the onTabSelected(0) call made after the module
        // is first sent.
        val tabData = category.mapIndexed { index, promotionCategory ->
            StickyTabData(
                tabName = promotionCategory.categoryName ?: "",
                mallNo = mallNo,
                isSelected = index == 0,
            )
        }

        addMarginView(baseItemList, 8)
        // 最初の tab を選択済みにする
        currentSubTabEntity = TabController(tabData, ModuleType.PRODUCT_TAB_MIX_STICKY_VIEW).apply {
            setCommonHolderEntityField(this)
            baseItemList.add(BaseItem(this, ViewHolderType.PRODUCT_TAB_MIX_SUB_TAB_VIEW_HOLDER.ordinal))
        }
        // Registers the new tab controller with the page's sub tab listener, if one is present.
        moduleConvertParams.subTabListener?.attachModule(currentSubTabEntity)
    }

    private var currentCategoryList: List<DPromotionCategoryResponse.Data.PromotionCategory> = emptyList()
    private fun observeEvent() {
        // リスト更新時にモジュールの開始位置を同期する
        safetyCoroutineScope.launch {
            // collectLatest drops any unfinished handling when a newer update arrives.
            moduleConvertParams.listUpdatedFlow?.collectLatest { eventInfo ->
                val latestBaseItemList = eventInfo.updatedPageBaseItemList
                val baseItem = currentBaseItemList.getOrNull(0) ?: return@collectLatest
                // Matches by reference, not equality: if two items are inserted above the module,
                // its first item is found at start+2, and that becomes the new start.
                val foundIndex = latestBaseItemList.indexOfFirst { it === baseItem }.takeIf { it >= 0 } ?: return@collectLatest
                if (foundIndex == currentModuleStartIndex) return@collectLatest

                currentModuleStartIndex = foundIndex
                currentSubTabEntity?.moduleStartIndex = currentModuleStartIndex
            }
        }

        // Needs currentSubTabEntity to be set, so this must run after addSubTabView.
        currentSubTabEntity?.addSelectedSubTabChangedListener {
            onTabSelected(it)
        }
    }

    private fun onTabSelected(tabPosition: Int) {
        // An out-of-range position is ignored, so no loading state is sent and no request is made.
        val category = currentCategoryList.getOrNull(tabPosition) ?: return
        sendLoadingState()
        requestPromotionBannerData(category)
    }

    private var bannerRequestJob: Job? = null
    private fun requestPromotionBannerData(category: DPromotionCategoryResponse.Data.PromotionCategory) {
        val apiUrl = category.itemBannerUrl ?: ""

        // Cancelling the previous request keeps a slow response for an earlier tab from
        // overwriting the banners of the newly selected tab.
        bannerRequestJob?.cancel()
        bannerRequestJob = safetyCoroutineScope.launch {
            val response = moduleConvertParams.shopRepository?.fetchWithFallback(apiUrl, DPromotionBannerResponse::class.java) ?: return@launch
            // There is nothing to rebuild from if the module has no items yet.
            if (currentBaseItemList.isEmpty()) return@launch

            val baseItemList = mutableListOf<BaseItem>().apply {
                addAll(currentBaseItemList.subList(0, 2))   // マージンとサブタブまでをコピー
                addPromotionBannerView(this, response)
                sendNewBaseItemList(this)
            }
            // Module size follows the rebuilt list: two head items plus three banners gives 5.
            currentSubTabEntity?.moduleSize = baseItemList.size
        }
    }

    private fun sendLoadingState() {
        val loadingItemList = mutableListOf<BaseItem>().apply {
            addAll(currentBaseItemList)
            // This placeholder follows the current items and shows loading until the banner
            // response replaces the list.
            add(BaseItem(Any(), ViewHolderType.DUMMY_LOADING_VIEW_HOLDER.ordinal))
        }
        sendNewBaseItemList(loadingItemList)
    }

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DPromotionCategoryResponse) {
        if (response.data?.categoryList.isNullOrEmpty()) {
            return sendEmptyModuleData()
        }

        val newBaseItemList = mutableListOf<BaseItem>()
        // These non-null assertions hold because the check above returns for a null or empty list.
        addSubTabView(newBaseItemList, response.data!!.categoryList!!)
        sendNewBaseItemList(newBaseItemList)
        currentSubTabEntity?.apply {
            moduleStartIndex = currentModuleStartIndex
            moduleSize = newBaseItemList.size
        }
        // Runs after the module is sent and the controller exists; the first tab is then loaded.
        observeEvent()
        onTabSelected(0)
    }
}
