/*
 * Turns an asynchronously fetched best-tab response into one holder item with two tab levels:
 * category tabs, each with an optional list of sub-category tabs. It sends that item to the page,
 * then requests the product list of the selected tab. onReceiveAsyncDataResponse drives the flow:
 * an empty tab list sends empty module data, and otherwise addCategoryTab builds the entity,
 * applies any deep-link selection, registers listeners through observeEvent and calls loadProduct.
 * Both tab listeners read currentSubTabEntity to pick a URL for loadProduct. The page event flow
 * keeps the entity's moduleSize and moduleStartIndex matched to where this module's item now sits.
 */
package com.renlavel.on.retrofit.converter.converters.async

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import util.orZero
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BestTabDoubleConverter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<BestTabDoubleResponse>(moduleConvertParams) {

    override val classInfo: Class<BestTabDoubleResponse> = BestTabDoubleResponse::class.java

    /**
     * The setter cancels the previous job before storing the new one, so only the latest product
     * load keeps running; assigning null just cancels it.
     */
    private var currentJob: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }

    private var currentSubTabEntity: BestTabDoubleEntity? = null
    /**
     * Starts from the convert params and is changed only by the event-flow collector, which
     * compares each new position against it.
     */
    private var currentModuleStartIndex = moduleConvertParams.moduleStartIndex

    /**
     * Takes a new category position, resets that category to its first sub tab and loads the sub
     * tab's URL, or the category's own URL when there is no first sub tab or it has no URL; does
     * nothing before the holder item has been sent.
     */
    private val onSelectedCategoryChangedListener: (Int) -> Unit = { position ->
        if (currentBaseItemList.isNotEmpty()) {
            var urlString: String? = null

            val selectedBestCategoryTab = currentSubTabEntity?.getSelectedBestCategoryTab(position)
            if (selectedBestCategoryTab != null) {
                selectedBestCategoryTab.selectedSubCategoryTabPosition = 0
                val subTab = selectedBestCategoryTab.subCategoryTabList?.getOrNull(
                    selectedBestCategoryTab.selectedSubCategoryTabPosition
                )
                urlString = subTab?.url ?: selectedBestCategoryTab.url
            }
            loadProduct(urlString)
        }
    }

    /**
     * Stores the new sub position on the currently selected category and loads that sub tab; a
     * position out of range gives a null URL, so loadProduct starts nothing.
     */
    private val onSelectedSubCategoryChangedListener: (Int) -> Unit = { position ->
        if (currentBaseItemList.isNotEmpty()) {
            currentSubTabEntity?.getSelectedBestCategoryTab()
                ?.let { baseTab ->
                    baseTab.selectedSubCategoryTabPosition = position

                    val subTab = baseTab.subCategoryTabList?.getOrNull(position)
                    loadProduct(subTab?.url)
                }
        }
    }

    private fun addCategoryTab(tabList: List<BestTabDoubleResponse.Data.TabData>?) {
        if (tabList.isNullOrEmpty()) return

        // Both default to 0, and a deep-link code that matches no tab also maps to 0, because
        // indexOfFirst returns -1.
        var selectedCategoryPosition = 0
        var selectedSubCategoryPosition = 0

        moduleConvertParams.appLaunchState?.let { appLaunchState ->
            appLaunchState.bestTabInfo?.let { bestTabInfo ->
                val deepLinkCategory = bestTabInfo.category
                if (!deepLinkCategory.isNullOrBlank()) {
                    selectedCategoryPosition = tabList.indexOfFirst {
                        it.dshopNo == deepLinkCategory
                    }.let { if (it >= 0) it else 0 }

                    val deepLinkSubCategory = bestTabInfo.subCategory
                    val subTabList = tabList.getOrNull(selectedCategoryPosition)?.subTabList
                    if (!deepLinkSubCategory.isNullOrBlank() && subTabList != null) {
                        selectedSubCategoryPosition = subTabList.indexOfFirst {
                            it.dshopNo == deepLinkSubCategory
                        }.let { if (it >= 0) it else 0 }
                    }
                    // The deep link is cleared only when its category was non-blank, so it is
                    // applied once and later conversions fall back to the defaults.
                    appLaunchState.bestTabInfo = null
                }
            }
        }

        var selectedTab: BestTabDoubleEntity.Tab? = null

        val categoryTabList = arrayListOf<BestTabDoubleEntity.Tab>()
        tabList.forEachIndexed { index, tabData ->
            val categoryTab = BestTabDoubleEntity.Tab(
                mallNo = mallNo,
                name = tabData.dshopNm.orEmpty(),
                isSelected = index == selectedCategoryPosition,
            ).apply {
                url = tabData.api.appUrl
                moduleContentAnalysisJsonData = tabData.tabAnalysisJsonData
            }

            categoryTab.subCategoryTabList = tabData.subTabList?.let { subTabList ->
                arrayListOf<BestTabDoubleEntity.Tab>().apply {
                    subTabList.forEachIndexed { subIndex, subTabData ->
                        val subCategoryTab = BestTabDoubleEntity.Tab(
                            mallNo = categoryTab.mallNo,
                            name = subTabData.dshopNm.orEmpty(),
                            isSelected = subIndex == selectedSubCategoryPosition,
                        ).apply {
                            url = subTabData.api.appUrl
                            moduleContentAnalysisJsonData = subTabData.tabAnalysisJsonData
                        }

                        // selectedTab keeps its first match, so a selected sub tab of the selected
                        // category wins over the category tab itself.
                        if (selectedTab == null && categoryTab.isSelected && subCategoryTab.isSelected) {
                            selectedTab = subCategoryTab
                        }

                        add(subCategoryTab)
                    }
                }
            }

            // Every category records the same sub position, even a category with fewer sub tabs
            // than that.
            categoryTab.selectedSubCategoryTabPosition = selectedSubCategoryPosition

            if (selectedTab == null && categoryTab.isSelected) {
                selectedTab = categoryTab
            }

            categoryTabList.add(categoryTab)
        }

        val bestUiVersion = moduleConvertParams.moduleData.mdulAttr?.bestUiVersionType

        val holderEntity = BestTabDoubleEntity(categoryTabList).apply {
            setCommonHolderEntityField(this)
            // At position 0 the entity's own selectedTabPosition is left as it is.
            if (selectedCategoryPosition > 0) {
                this.selectedTabPosition = selectedCategoryPosition
            }
            this.showModuleImpression = true
            this.moduleAnalysisJsonData = moduleConvertParams.moduleData.moduleAnalysisJsonData
        }
        currentSubTabEntity = holderEntity
        // The listener gets the entity before the item is sent, so it holds the same instance that
        // the tab listeners later change.
        moduleConvertParams.subTabListener?.attachModule(currentSubTabEntity)

        // 마지막 할당
        holderEntity.bestUiVersionType = bestUiVersion

        val baseItemList = mutableListOf(
            BaseItem(holderEntity, ViewHolderType.BEST_TAB_DOUBLE_VIEW_HOLDER.ordinal)
        )

        // moduleSize starts at 1, the single holder item, and is replaced on the first page event.
        currentSubTabEntity?.let {
            it.moduleStartIndex = moduleConvertParams.moduleStartIndex
            it.moduleSize = baseItemList.size
        }

        // Listeners and the flow collector are registered before the item is sent and before the
        // first load starts.
        observeEvent()
        sendNewBaseItemList(baseItemList)

        // selectedTab is set here, because the selected category position always lies within the
        // non-empty list; a blank URL still skips the load.
        loadProduct(selectedTab?.url)
    }

    /**
     * 상품 리스트 호출
     */
    private fun loadProduct(url: String?) {
        // A null or blank URL leaves any running job untouched.
        if (!url.isNullOrBlank()) {
            currentJob = safetyCoroutineScope.launch {
                moduleConvertParams.onProductLoad?.invoke(
                    url, currentSubTabEntity?.moduleStartIndex.orZero()
                )
            }
        }
    }

    private fun observeEvent() {
        currentSubTabEntity?.apply {
            addSelectedSubTabChangedListener(onSelectedCategoryChangedListener)
            addSubCategoryChangedListener(onSelectedSubCategoryChangedListener)
        }

        // collectLatest drops the handling of an older page update when a newer one arrives.
        safetyCoroutineScope.launch {
            moduleConvertParams.eventFlow?.let { flow ->
                flow.collectLatest { updatedParams ->
                    val updatedBaseItemList = updatedParams.updatedPageBaseItemList
                    val dshopNo = moduleConvertParams.moduleData.dshopNo

                    // For these two shop numbers the size is fixed at 2000 instead of the page
                    // list size.
                    if (dshopNo == ExceptModuleSizeDpShop.test ||
                        dshopNo == ExceptModuleSizeDpShop.stg
                    ) {
                        currentSubTabEntity?.moduleSize = 2000
                    } else {
                        currentSubTabEntity?.moduleSize = updatedBaseItemList.size
                    }

                    // 0번째 전체 리스트에서 현재 모듈에 어느 지점에 위치해 있는지 확인하기 위해서
                    val currentModuleBaseItem = currentBaseItemList.getOrNull(0) ?: return@collectLatest

                    // The === check finds this module's own item object. An index of -1 means the
                    // item is absent and leaves the stored index as it was. If two items are
                    // inserted above it, for example, index 5 becomes 7 and is stored on both the
                    // field and the entity.
                    val updateModuleStartIndex =
                        updatedBaseItemList.indexOfFirst { it === currentModuleBaseItem }

                    // Compared with the last stored index, which is updated here.
                    if (updateModuleStartIndex >= 0 && updateModuleStartIndex != currentModuleStartIndex) {
                        currentModuleStartIndex = updateModuleStartIndex
                        currentSubTabEntity?.moduleStartIndex = updateModuleStartIndex
                    }
                }
            }
        }
    }

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: BestTabDoubleResponse) {
        val tabList = response.data?.tabList
        if (tabList.isNullOrEmpty()) {
            sendEmptyModuleData()
            return
        }

        // Impression tracking is decided from moduleId before any tab is built.
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        addCategoryTab(tabList)
    }
}
