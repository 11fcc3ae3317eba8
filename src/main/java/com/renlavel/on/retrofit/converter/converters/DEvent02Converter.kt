/*
 * Converts a D_EVENT_02 response into this module's rows: a sub tab controller, a mall select
 * header, the event items, and then either a load-more item or a no-data item.
 * onReceiveAsyncDataResponse builds the first list, registers the tab controller and starts
 * watching page updates. Tab changes and mall picks keep only the first two rows and refetch
 * events through requestEventList, while load-more appends the next page after a loading
 * placeholder. req carries the mall code and the next-page URL between these calls, and isLoading
 * lets only one request run at a time.
 */
package com.renlavel.on.retrofit.converter.converters

import android.net.Uri
import app.injection.BaseItem
import injection.ViewHolderType
import com.renlavel.on.ui.recyclerview.viewholder.LoadMoreItem
import app.util.CollectionUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.model.ModuleHolderEntity
import app.sticky.ModuleType
import app.sticky.StickyTabData
import app.sticky.TabController
import util.unboxInt

/**
 * D_EVENT_02 모듈 컨버터
 */
class DEvent02Converter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<DEvent02Response>(moduleConvertParams) {
    override val classInfo: Class<DEvent02Response> = DEvent02Response::class.java

    // 이벤트 모듈의 시작시점
    private var currentModuleStartIndex = moduleConvertParams.startIndex

    /**
     * Indexed like the tab row, so the selected tab position picks the asyncUrl to fetch.
     */
    private var currentTabList: List<DEvent02Response.Data.Tab> = listOf()
    /**
     * Holds the mall code added to tab requests and the next-page URL used by onLoadMore.
     */
    private val req = DEvent02RequestData()
    private var currentSubTabEntity: TabController? = null
    /**
     * True only when the last non-empty event list came with a non-empty moreViewUrl.
     */
    private var hasMoreData = false // 더보기 기능을 위한 변수
    /**
     * Set for the whole of requestEventList; a request started while one is running returns at
     * once and sends nothing.
     */
    private var isLoading = false

    /**
     * 서브탭 선택되었을 때 호출되는 리스너
     */
    private val subTabChangedListener = { tabPosition: Int ->
        val listSize = currentBaseItemList.size
        if (listSize > 0) {
            safetyCoroutineScope.launch {
                // Index 0 is the tab row and index 1 the mall header, as built in
                // onReceiveAsyncDataResponse; events and load-more rows are dropped before the
                // refetch.
                val newBaseItemList = currentBaseItemList.subList(0, 2).toMutableList()
                req.initMallManageCode()

                val mallSelectBaseItem = newBaseItemList.getOrNull(1)
                val mallSelectEntity = mallSelectBaseItem?.data as? MallSelectEntity
                mallSelectEntity?.mallInitializer?.invoke()

                // A tab position with no entry gives an empty URL, which is still passed on.
                val asyncUrl = currentTabList.getOrNull(tabPosition)?.asyncUrl.orEmpty()
                requestEventList(asyncUrl, newBaseItemList)
            }
        }
    }

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DEvent02Response) {
        super.onReceiveAsyncDataResponse(requestUrl, response)
        val newBaseItemList = mutableListOf<BaseItem>()

        val tabList = response.data?.tabList
        // With no data or no tabs the module is sent empty, and observeEvent is not started.
        if (response.data == null || tabList.isNullOrEmpty()) {
            sendEmptyModuleData()
        } else {
            enableImpression = CollectionUtils.isSectionName(moduleId)
            currentTabList = tabList
            req.moreViewUrl = response.data.moreViewUrl.orEmpty()

            // This order puts the tab row at 0 and the mall header at 1, which the refetch paths
            // rely on when they keep subList(0, 2).
            addSubTabView(newBaseItemList, tabList)
            addMallSelectView(newBaseItemList, response.data.mallSelectList)
            addEventItems(newBaseItemList, response.data)
            // Gives the tab controller the range of the page this module covers.
            currentSubTabEntity?.let {
                it.moduleStartIndex = currentModuleStartIndex
                it.moduleSize = newBaseItemList.size
            }
            observeEvent()
            sendNewBaseItemList(newBaseItemList)
        }
    }

    /**
     * 서브탭 View와 ViewHolder 생성
     */
    private fun addSubTabView(newBaseItemList: MutableList<BaseItem>, tabList: List<DEvent02Response.Data.Tab>) {
        // The first tab starts selected, matching selectedTabPosition = 0 below.
        val tabDataList = tabList.mapIndexed { index, tabItem ->
            StickyTabData(tabItem.name.orEmpty(), isSelected = index == 0, moduleContentAnalysisJsonData = tabItem.tabAnalysisJsonData)
        }

        TabController(tabDataList, ModuleType.PRODUCT_SMALLTAB_TWO_STICKY_VIEW).apply {
            selectedTabPosition = 0
            setCommonHolderEntityField(this)
            newBaseItemList.add(BaseItem(this, ViewHolderType.PRODUCT_SMALLTAB_TWO_SUB_TAB_VIEW_HOLDER.ordinal))

            currentSubTabEntity = this
            moduleConvertParams.subTabListener?.attachModule(this)
            showModuleImpression = true
        }
    }

    /**
     * 몰 선택 View와 ViewHolder(D_EVENT_02_HEADER_SELECT_MALL.ordinal id로 View 생성) 생성
     */
    private fun addMallSelectView(
        newBaseItemList: MutableList<BaseItem>,
        mallSelectList: List<DEvent02Response.Data.MallSelect>,
    ) {
        // The header calls onMallSelect with the mall the user picks.
        MallSelectEntity(mallSelectList, ::onMallSelect).also {
            setCommonHolderEntityField(it)
            newBaseItemList.add(BaseItem(it, ViewHolderType.D_EVENT_02_HEADER_SELECT_MALL.ordinal))
        }
    }

    /**
     * 이벤트 리스트 View와 ViewHolder(D_EVENT_02_ITEM_VIEW_HOLDER.ordinal id로 View 생성) 생성
     */
    private fun addEventItems(
        newBaseItemList: MutableList<BaseItem>,
        responseData: DEvent02Response.Data?,
    ) {
        val eventList = responseData?.eventList
        if (!eventList.isNullOrEmpty()) {
            hasMoreData = !responseData?.moreViewUrl.isNullOrEmpty()
            eventList.forEach {
                setCommonHolderEntityField(it)
                newBaseItemList.add(BaseItem(it, ViewHolderType.D_EVENT_02_ITEM_VIEW_HOLDER.ordinal))
            }
            // The lazy item is the same instance every time, so onLoadMore can find and remove it
            // by equality; needUpdate is set on each add.
            if (hasMoreData) loadMoreBaseItem.let {
                (it.data as? ModuleHolderEntity)?.needUpdate = true
                newBaseItemList.add(it)
            }
        } else {
            hasMoreData = false
            // Only the tab and mall rows are present on the first load or a refetch. For example,
            // a tab switch with an empty eventList turns [tab, mall] into [tab, mall, no-data]. An
            // empty further page leaves the list longer than two rows, so no no-data row is added.
            if (newBaseItemList.size == 2) { // Default로 2개의 Item만 있을 경우 NODATA 추가
                newBaseItemList.add(BaseItem(responseData?.exceMessage, ViewHolderType.D_EVENT_02_NO_DATA_VIEW_HOLDER.ordinal))
            }
        }
    }

    // 더보기 기능을 위한 LoadMoreItem
    private val loadMoreBaseItem by lazy {
        BaseItem(
            LoadMoreItem(
                onLoadMore = { _, _ ->
                    this@DEvent02Converter.onLoadMore()
                },
                resetConverterUUID = ::resetConverterUUID,
            ),
            viewHolderType = ViewHolderType.LOAD_MORE_VIEW_HOLDER.ordinal,
        )
    }

    /**
     * 몰 선택 콜백 리스너
     */
    private fun onMallSelect(mall: DEvent02Response.Data.MallSelect) {
        val baseItemSize = currentBaseItemList.size
        if (baseItemSize == 0) return

        req.mallManageCode = mall.value.orEmpty()

        safetyCoroutineScope.launch {
            val newBaseItemList = currentBaseItemList.subList(0, 2).toMutableList()
            // Refetches the selected tab's asyncUrl using the mall code just stored in req.
            val currentTabName = currentTabList.getOrNull(currentSubTabEntity?.selectedTabPosition.unboxInt())?.asyncUrl.orEmpty()
            requestEventList(currentTabName, newBaseItemList)
        }
    }

    /**
     * appendMallManageCode is true for tab and mall requests, so "/events" with code "A" becomes
     * "/events?mallManageCode=A". Load-more passes false and uses req.moreViewUrl unchanged.
     */
    private suspend fun requestEventList(baseUrl: String, newBaseItemList: MutableList<BaseItem>, appendMallManageCode: Boolean = true) {
        if (isLoading) return
        isLoading = true

        val moreViewUrl = if (appendMallManageCode) {
            Uri.parse(baseUrl).buildUpon()
                .appendQueryParameter("mallManageCode", req.mallManageCode)
                .build()
                .toString()
        } else {
            baseUrl
        }

        // A missing repository gives a null response, which addEventItems handles as an empty
        // list.
        val response = moduleConvertParams.repository?.fetchWithFallback(
            moreViewUrl,
            DEvent02Response::class.java,
        )

        // Overwritten on every fetch; an empty value means there is no further page.
        req.moreViewUrl = response?.data?.moreViewUrl.orEmpty()
        addEventItems(newBaseItemList, response?.data)
        sendNewBaseItemList(newBaseItemList)

        isLoading = false
    }

    /**
     * 더보기 버튼 클릭시 동작 로직
     */
    private fun onLoadMore() {
        if (hasMoreData && !isLoading && currentBaseItemList.isNotEmpty()) { // 더보기 데이터가 있고 로딩 상태가 아니면,
            // Works on a copy and puts a loading placeholder where the load-more row was, so the
            // spinner shows while the fetch runs.
            val newBaseItemList = currentBaseItemList.toMutableList().apply {
                if (contains(loadMoreBaseItem)) remove(loadMoreBaseItem)
                add(BaseItem(Unit, ViewHolderType.DUMMY_LOADING_VIEW_HOLDER.ordinal))
            }
            sendNewBaseItemList(newBaseItemList)

            safetyCoroutineScope.launch {
                val moreViewUrl = req.moreViewUrl
                // Drops the trailing loading placeholder, so the next page's events are appended
                // right after the existing ones.
                val listWithoutLoadMoreBaseItem = newBaseItemList.subList(0, newBaseItemList.size - 1).toMutableList()
                requestEventList(moreViewUrl, listWithoutLoadMoreBaseItem, false)
            }
        }
    }

    /**
     * Every list this module sends changes its row count, including the placeholder list, so
     * moduleSize is refreshed on each send.
     */
    override fun sendNewBaseItemList(newBaseItemList: List<BaseItem>) {
        super.sendNewBaseItemList(newBaseItemList)
        // BaseItem 갯수가 변경되었으므로 subTabEntity의 moduleSize를 변경하여 다시 전달
        currentSubTabEntity?.moduleSize = newBaseItemList.size
    }

    /**
     * 이벤트 리스너 추가
     */
    private fun observeEvent() {
        // When the page list changes, this module's first row is found there by identity to learn
        // its new start position.
        safetyCoroutineScope.launch {
            moduleConvertParams.eventFlow?.collectLatest { e ->
                val updatedPageBaseItemList = e.updatedPageBaseItemList
                val firstBaseItem = currentBaseItemList.getOrNull(0) ?: return@collectLatest

                // If the module's first row is not on the updated page, the update is ignored.
                val moduleStartPosition = updatedPageBaseItemList.indexOfFirst { it === firstBaseItem }.takeIf { it >= 0 } ?: return@collectLatest

                if (moduleStartPosition != currentModuleStartIndex) {
                    currentModuleStartIndex = moduleStartPosition
                    currentSubTabEntity?.moduleStartIndex = moduleStartPosition
                }
            }
        }

        // From here on, each tab change runs subTabChangedListener, which refetches the events for
        // that tab.
        currentSubTabEntity?.addSelectedSubTabChangedListener(subTabChangedListener)
    }
}
