/*
 * Builds the item list for a brand search module: a title, a search-bar/main-tab item, a sticky
 * consonant sub-tab item and brand rows grouped by first letter. Picking a main tab refetches
 * brands in Korean or English order, and picking a sub tab filters the already fetched groups
 * without a new request. The fetch stores consonants, groups and a total count in shared fields,
 * and later renders read them. The module's start index follows list updates so the sticky tab
 * range stays aligned.
 */
package com.renlavel.on.retrofit.converter.converters.async

import android.net.Uri
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.sticky.StickyTabData
import app.util.SpanUtils
import util.unboxInt
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.module.operate.TitleEntity
import server.ServerUrlProvider as ServerConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CateBrandSearchConverter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<CateBrandSearchResponse>(moduleConvertParams) {

    /**
     * One entity backs both the search-bar item and the sticky sub-tab item, so tab state set for
     * one is seen by the other.
     */
    private var currentTabEntity: CateBrandSearchStickyTabEntity
    /**
     * Page position of this module's first item; observeEvent moves it when the top item shifts.
     */
    internal var currentModuleStartIndex : Int
    private var currentMainTabPosition : Int = 0
    /**
     * Index 0 holds the "전체"/"All" label and the server's consonants follow it, so sub-tab i (i >
     * 0) matches currentSearchResult[i - 1].
     */
    internal var currentConsonantList: MutableList<String>
    internal var currentTotalCount = 0
    internal var currentSearchResult : List<CateBrandSearchResponse.SearchResult>

    init {
        currentTabEntity = CateBrandSearchStickyTabEntity().apply {
            // A main tab click refetches with that tab's position, and scroll changes move the
            // sticky range.
            clickMainTabCallback = this@CateBrandSearchConverter::requestAsyncModuleData
            changeScrollCallback = this@CateBrandSearchConverter::changeStickyIndex
            setCommonHolderEntityField(this)
            addSelectedSubTabChangedListener {
                onTabSelected()
            }
            moduleConvertParams.subTabListener?.attachModule(this)
        }
        currentModuleStartIndex = moduleConvertParams.moduleStartIndex
        currentConsonantList = mutableListOf()
        currentSearchResult = emptyList()
    }
    override val classInfo: Class<CateBrandSearchResponse> get() {
        return CateBrandSearchResponse::class.java
    }

    /**
     * Each resend resets the sticky range to the not-scrolled-down offset.
     */
    override fun sendNewBaseItemList(newBaseItemList: List<BaseItem>) {
        super.sendNewBaseItemList(newBaseItemList)
        changeStickyIndex(false)
    }
    /**
     * Skips title and search bar (2 items), or 1 on down scroll; e.g. start 10, list size 30 gives
     * 12 and 28 normally, and 11 and 29 on down scroll.
     */
    internal fun changeStickyIndex(isDownScroll: Boolean) {
        currentTabEntity.moduleStartIndex = currentModuleStartIndex + if(isDownScroll) 1 else 2
        currentTabEntity.moduleSize = currentBaseItemList.size - if(isDownScroll) 1 else 2
    }
    /**
     * requestAsyncModuleData passes only searchCondition, so brdNm keeps its default.
     */
    private fun getRequestUrl(brdNm: String? = "", searchCondition: String): String {
        return Uri.parse(ServerConfig.getBaseUrl() + "/display/v1/brands/" )
            .buildUpon().apply{
                appendQueryParameter("brdNm",brdNm)
                appendQueryParameter("searchCondition", searchCondition)
            }
            .build().toString()
    }

    /**
     * Returns a single loading placeholder at once; the first fetch, for main tab 0, replaces it
     * when sent.
     */
    override fun createBaseItemList(): List<BaseItem> {
        currentBaseItemList = listOf(
            BaseItem(Any(),ViewHolderType.DUMMY_LOADING_VIEW_HOLDER.ordinal)
        )
        observeEvent()
        requestAsyncModuleData(0)
        return currentBaseItemList
    }

    private fun observeEvent() {
        safetyCoroutineScope.launch {
            moduleConvertParams.listUpdatedFlow?.let { flow ->
                flow.collectLatest { updatedInfo ->
                    val topBaseItem = currentBaseItemList.getOrNull(0)
                                                                                ?: return@collectLatest
                    // Matches by identity (===), so only the exact top item object counts; -1
                    // becomes null and the update is ignored.
                    val topBaseItemIndex =
                        updatedInfo.updatedPageBaseItemList.indexOfFirst { updateBaseItem -> topBaseItem === updateBaseItem }.let { index ->
                            if (index < 0) null else index
                        }

                    //최상단에 있던 baseItem이 변경되었을 경우에만 대응한다.
                    topBaseItemIndex?.let {
                        if (it == currentModuleStartIndex) return@collectLatest
                        currentModuleStartIndex = it
                        changeStickyIndex(false)
                    }
                }
            }
        }
    }
    private fun onTabSelected() {
        // Keeps the first three items (title, main-tab item, sub-tab item as laid out by
        // updateData) and rebuilds only the brand rows; the list must already hold at least three
        // items or subList throws.
        val newBaseItemList = ArrayList(currentBaseItemList.subList(0,3))
        resetConverterUUID()
        addBrandListView(newBaseItemList, currentTabEntity.selectedTabPosition.unboxInt())

        sendNewBaseItemList(newBaseItemList)
    }

    private fun addTitleView(baseItemList: MutableList<BaseItem>) {

        val titleEntity = TitleEntity(
            moduleConvertParams.module,
            CustomTitleItem( "브랜드 검색")
        )
        setCommonHolderEntityField(titleEntity)

        titleEntity.viewType = "vt_cate_brand_search_title"
        baseItemList.add(
            BaseItem(
                titleEntity,
                ViewHolderType.TITLE_VIEW_HOLDER.ordinal
            )
        )
    }

    private fun addSearchBarAndMainTabView(baseItemList: MutableList<BaseItem>, selectedMainTabPosition: Int) {
        currentTabEntity.selectedMainTabPosition = selectedMainTabPosition
        baseItemList.add(
            BaseItem(
                currentTabEntity,
                ViewHolderType.CATE_BRAND_SEARCH_SUB_TAB_VIEW_HOLDER.ordinal
            )
        )

    }

    private fun addSubTabView(baseItemList: MutableList<BaseItem>, selectedMainTabPosition: Int) {

        // Tab order follows currentConsonantList, which keeps sub-tab indices aligned with
        // addBrandListView.
        currentTabEntity.tabList = currentConsonantList.mapIndexed {  index, name -> StickyTabData(tabName = name) }

        currentTabEntity.selectedMainTabPosition = selectedMainTabPosition
        // Every fresh fetch starts on the "전체"/"All" sub tab.
        currentTabEntity.selectedTabPosition = 0

        baseItemList.add(
            BaseItem(
                currentTabEntity,
                ViewHolderType.CATE_BRAND_SEARCH_STICKY_TAB_VIEW_HOLDER.ordinal
            )
        )
    }

    private fun addBrandListView(baseItemList: MutableList<BaseItem>, selectedSubTabIndex: Int) {
        // Index 0 shows every group with the server total; index 3, for example, takes subList(2,
        // 3), one group, and the total becomes that group's brand count, or 0 if it has no brand
        // list. An index past the group count throws.
        var totalCount = currentTotalCount
        val searchResultList = when{
            selectedSubTabIndex == 0 -> currentSearchResult
            else -> {
                currentSearchResult.subList(selectedSubTabIndex - 1,  selectedSubTabIndex).let { list: List<CateBrandSearchResponse.SearchResult> ->
                    totalCount = list.getOrNull(0)?.brandList?.size.unboxInt()
                    list
                }
            }
        }

        searchResultList.forEachIndexed { index, searchResult ->

            val categoryHeaderEntity = CateBrandSearchItemEntity(
                mainTitle = searchResult.firstWordType,
                totalCount = if (index == 0) "총 ${SpanUtils.formatNumber(totalCount)}개" else "",
            )
            setCommonHolderEntityField(categoryHeaderEntity)

            baseItemList.add (
                BaseItem(
                    categoryHeaderEntity,
                    ViewHolderType.CATE_BRAND_SEARCH_INDEX_CONTENT_VIEW_HOLDER.ordinal,
                )
            )

            // Main tab 0 shows the Korean name as title and the English name below it; the other
            // branch swaps them.
            if(currentMainTabPosition == 0){
                searchResult.brandList?.forEach { brand ->
                    brand.run {
                        val cateBrandSearchEntity = CateBrandSearchItemEntity(
                            mainTitle = brdNm,
                            subTitle = brdEnNm,
                            brandNo=brandNo,
                            officialBrndStoreYn=officialBrndStoreYn,
                            deptBrndStoreYn=deptBrndStoreYn,
                            moduleContentAnalysisJsonData=moduleContentAnalysisJsonData
                        )
                        setCommonHolderEntityField(cateBrandSearchEntity)
                        baseItemList.add (
                            BaseItem(
                                cateBrandSearchEntity,
                                ViewHolderType.CATE_BRAND_SEARCH_CONTENT_VIEW_HOLDER.ordinal,
                            )
                        )
                    }
                }
            } else {
                searchResult.brandList?.forEach { brand ->
                    brand.run {
                        val cateBrandSearchEntity = CateBrandSearchItemEntity(
                            mainTitle = brdEnNm,
                            subTitle = brdNm,
                            brandNo=brandNo,
                            officialBrndStoreYn=officialBrndStoreYn,
                            deptBrndStoreYn=deptBrndStoreYn,
                            moduleContentAnalysisJsonData=moduleContentAnalysisJsonData
                        )

                        setCommonHolderEntityField(cateBrandSearchEntity)

                        baseItemList.add (
                            BaseItem(
                                cateBrandSearchEntity,
                                ViewHolderType.CATE_BRAND_SEARCH_CONTENT_VIEW_HOLDER.ordinal,
                            )
                        )
                    }

                }
            }
        }
    }


    /**
     * Sends title, main tab and a big loading item at once, then fetches and replaces the loading
     * item when the response arrives.
     */
    internal fun requestAsyncModuleData(selectedMainTabPosition: Int) {
        val baseItemList = mutableListOf<BaseItem>()
        currentMainTabPosition = selectedMainTabPosition

        addTitleView(baseItemList)
        addSearchBarAndMainTabView(baseItemList, selectedMainTabPosition)

        baseItemList.add(BaseItem(Any(), ViewHolderType.BIG_LOADING_VIEW_HOLDER.ordinal))

        sendNewBaseItemList(baseItemList)

        val searchCondition: String
        val all: String
        // These literals equal KOREAN and ENGLISH in the companion object; "전체"/"All" becomes the
        // first sub-tab label.
        if(selectedMainTabPosition==0){
            searchCondition = "가나다"
            all = "전체"
        } else {
            searchCondition = "ABC"
            all = "All"
        }

        // 타이틀과 메인 탭 아이템만 남겨 둔다.
        val newBaseItemList = currentBaseItemList.subList(0, 2).toMutableList()
        safetyCoroutineScope.launch {
            getRequestUrl(searchCondition = searchCondition).let { requestUrl ->
                withContext(Dispatchers.IO) {
                    (callRequest(requestUrl) as CateBrandSearchResponse?).let { response ->
                        currentConsonantList = mutableListOf(all).also { res -> res.addAll(response?.data?.consonantList ?: emptyList()) }
                        currentSearchResult = response?.data?.searchResult ?: emptyList()
                        // The total is the server's count, not a sum of brand list sizes.
                        currentTotalCount = response?.data?.searchResultCount?.toInt() ?: 0
                    }
                }

                // Runs after withContext returns, so the three fields are already set.
                updateData(newBaseItemList,selectedMainTabPosition)
                // Tab clicks are re-enabled only once the new data is sent.
                currentTabEntity.clickDisabled = false
            }
        }
    }

    private fun updateData(newBaseItemList: MutableList<BaseItem>, selectedMainTabPosition: Int
    ) {
        // The sub tab goes in before the brand rows, which puts it at index 2, where onTabSelected
        // expects it.
        addSubTabView(newBaseItemList, selectedMainTabPosition)
        // Always renders sub tab 0, matching the reset in addSubTabView.
        addBrandListView(newBaseItemList, 0)
        //전송
        sendNewBaseItemList(newBaseItemList)
    }

    /**
     * Same values as the searchCondition literals used in requestAsyncModuleData.
     */
    companion object {
        const val KOREAN = "가나다"
        const val ENGLISH = "ABC"
    }
}
