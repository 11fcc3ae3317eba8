/*
 * Runs the main screen's state: it loads the main data, tracks the selected tab, and fills in the
 * search bar marketing, cart count, tooltip and footer. It also requests the marketing popup and
 * sends marketing agreement calls. State is kept in StateFlows (main data, tab index, search
 * marketing, cart, tooltip), single-event LiveData (tab moves, errors) and a MutableLiveData for
 * the popup. loadMainData clears the data, fetches it, then calls changeTab, may load the footer,
 * and then calls updateSearchBar. changeTab and the footer lookup write search ids and footer data
 * into the shared mainProperty. Work runs in viewModelScope, and most failures are only logged.
 */
package com.renlavel.on.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.AppLaunchState as MainProperty
import app.di2.ConfigPrefStore
import app.header.MallType
import app.logging.Log2 as Log
import app.logging.ThrowableUtils
import app.main.data.MainRepository
import app.util.SingleEventLiveData
import cart.quick.MallTypeChecker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renlavel.on.main.fragment.MainTabItem
import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.model.BaseResModel
import com.renlavel.on.retrofit.model.FooterMainModel
import com.renlavel.on.retrofit.model.MallFooterData
import com.renlavel.on.retrofit.model.OnMainData
import com.renlavel.on.retrofit.model.Preload
import com.renlavel.on.retrofit.model.SearchMarketingData
import com.renlavel.on.retrofit.model.SearchTextInfoModel
import error.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.joda.time.format.DateTimeFormat
import status.ResultStatus
import kotlin.random.Random

/**
 * mainProperty is launch state shared with other code. This class reads mall, dataList and
 * footerData from it, and writes footerData and the three search ids. configValue supplies the
 * marketing agreement list and the access token.
 */
class MainViewModel2(
    private val configValue: ConfigPrefStore,
    private val mainProperty: MainProperty,
    private val mallHelper: MallTypeChecker,
    private val mallMainRepository: MainRepository
) : MallPopupViewModel() {

    /**
     * Only this class can change the mall. loadMainData logs it; the footer lookup uses the
     * current mall's mallNo from mainProperty.
     */
    var mall: MallType = MallType.LOTTE_ON
        private set

    // Single-shot events
    private val sharedLiveData = SingleEventLiveData<Any>()

    // 메인 데이터 상태
    private val onMainDataFlow: MutableStateFlow<OnMainData?> = MutableStateFlow(null)
    /**
     * Read-only view of the main data. It is null while loadMainData is reloading, so collectors
     * can tell a reload in progress apart from loaded data.
     */
    val onMainData: StateFlow<OnMainData?> get() = onMainDataFlow
    /**
     * Commands are consumed once, so a rotation or resubscribe does not move the tab again.
     */
    val tabMoveCommand = SingleEventLiveData<TabMoveCommand>()
    private val tabRefreshCommand = SingleEventLiveData<TabRefreshCommand>()
    val errorLiveData = SingleEventLiveData<Any>()
    val popupLiveData = MutableLiveData<Response<Any>>()

    // 탭 인덱스 상태
    private val tabIndexFlow: MutableStateFlow<Int> = MutableStateFlow(0)
    val tabIndex: StateFlow<Int> get() = tabIndexFlow

    // 검색 마케팅 / 카트 / 툴팁 상태
    private val searchMarketingFlow: MutableStateFlow<SearchMarketingData?> = MutableStateFlow(null)
    val searchMarketing: StateFlow<SearchMarketingData?> get() = searchMarketingFlow

    private val cartDataFlow: MutableStateFlow<CharSequence?> = MutableStateFlow(null)
    val cartData: StateFlow<CharSequence?> get() = cartDataFlow

    private val tooltipTextFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    val tooltipText: MutableStateFlow<String?> get() = tooltipTextFlow

    private val tooltipVisibleFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val tooltipVisible: MutableStateFlow<Boolean> get() = tooltipVisibleFlow

    /**
     * Guards against overlapping tooltip requests. It is set before launch and cleared when the
     * request ends, both on the main thread of viewModelScope.
     */
    private var tooltipLoading: Boolean = false


    //메인 상품 정보 조회
    fun loadMainData(defaultIndex: Int = 0, bindPager: Boolean = false) {
        onMainDataFlow.value = null //데이터 초기화.

        viewModelScope.launch {
            // Lets the collectors see the cleared state first: the repository may hand back its
            // cached data at once, equal to the old, which they would otherwise drop.
            yield()
            runCatching {
                val data = mallMainRepository.getOnMainData(localPrefs)
                data?.addPreviewTab()
                onMainDataFlow.value = data

                // This must follow the assignment above, because changeTab reads onMainData.value
                // to find the group at the index. If it ran earlier, it would use null and clear
                // the search ids.
                changeTab(defaultIndex)

                // The footer is loaded only when none is cached yet or the caller asks for a pager
                // bind. Once loadFooterMall stores footerData, later reloads skip it unless
                // bindPager is true.
                if (mainProperty.footerData == null || bindPager) {
                    // 푸터 업데이트
                    loadFooterMall(mainProperty.mall.mallNo)
                }

                updateSearchBar() //검색바 정보 업데이트

            }.onFailure { t ->
                Log.logger.errorWithCause("Failed get current mall main data. (${mall})", t)

                // Any failure in fetching or applying the data ends in an error screen type on
                // errorLiveData. onMainData stays null in that case.
                val errorInfo = ErrorMapper.mapError(t)
                errorLiveData.value = errorInfo.resolveErrorScreenType()
            }
        }
    }


    //마케팅 설정값 초기화
    fun initMarketingOmniPopup(type: String) {
        viewModelScope.launch {
            try {
                val params = HashMap<String, String>()
                params.put("mbShpgFvrTypCd", type)
                // The agreement call runs on the IO dispatcher. Its result is only logged, and a
                // failure is logged and swallowed.
                val result = withContext(Dispatchers.IO) {
                    mainBffRequestService.suspendReceiveMarketingAgreement(params)
                }
                Log.logger.debug("initMarketingOmniPopup API, response: $result")
            } catch (t : Throwable) {
                Log.logger.debug("initMarketingOmniPopup API, fail: ${t.message}")
            }
        }
    }

    // 유효기간 체크 로직
    fun isWithinDateRange(
        dpStrtDttm: String?,
        dpEndDttm: String?,
        currentDttm: String?
    ): Boolean {
        // Validation
        if (dpStrtDttm.isNullOrBlank()) return false
        // Only the start and end are checked for blank. A bad or missing current time fails in
        // parsing and falls into the catch, which returns false.
        if (dpEndDttm.isNullOrBlank()) return false
        return try {
            // All three strings must match this pattern, with milliseconds and a numeric zone
            // offset. Any other form throws and gives false.
            val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            val start = formatter.parseDateTime(dpStrtDttm)
            val end = formatter.parseDateTime(dpEndDttm)
            val current = formatter.parseDateTime(currentDttm)
            // 시작일시 이전이거나 종료일시 이후면 false, 그 외 true
            !(start.isAfter(current) || end.isBefore(current))
        } catch (e : Exception) {
            Log.logger.logKeyValue("EXCEPTION", "Date parsing error: ${ThrowableUtils.getStackTraceString(e)}")
            false
        }
    }


    //툴팁 조회
    fun loadTooltip() {
        //중복 API 호출 방지
        if (tooltipLoading) {
            Log.logger.logKeyValue("OnViewModel", "Tooltip is already loading, skip duplicate call")
            return
        }

        tooltipLoading = true
        viewModelScope.launch {
            // A thrown request becomes null here, so a failure simply shows no tooltip.
            val result = runCatching{
                mainBffRequestService.suspendGetShopCornInfo("actionbar_brand_bubble")
            }.getOrNull()

            // The flag is reset before the result is applied, so a failed or empty load can be
            // retried by calling loadTooltip again.
            tooltipLoading = false

            if (result != null){
                applyTooltipData(result)
            }
        }

    }

     fun updateSearchBar(){
        if (mainProperty.dataList == null) {
            searchMarketingFlow.value = null
            return
        }
        // Picks the search bar entry for the current mall. If no entry matches, null is passed on
        // and the marketing state is cleared.
        val searchBar = mainProperty.dataList?.find { it.mallNo == mainProperty.mall.mallNo }
        updateSearchMarketing(searchBar)
    }

    //홈 이동 - 싱글샷 이벤트
    fun moveToHome() {
        tabMoveCommand.value = TabMoveCommand.Reset
    }

    //특정 탭으로 이동 - 싱글샷 이벤트
    fun moveToShop(shopNo: String) {
        tabMoveCommand.value = TabMoveCommand.ShopNo(shopNo)
    }

    //탭 새로고침
    fun refreshTab(item: MainTabItem) {
        tabRefreshCommand.value = TabRefreshCommand.ShopNo(item.shopNo)
    }

    //기존 탭과 동일하면 데이터 재호출, 아니면 탭 이동
    fun selectTab(index: Int) {
        // Tapping the tab that is already selected reloads everything with that tab as the
        // default. Any other index only switches tabs.
        if(tabIndexFlow.value == index) {
            loadMainData(index)
        } else {
            changeTab(index)
        }
    }


    //검색바 마케팅 정보 업데이트
    private fun updateSearchMarketing(searchBar: Preload.SearchBar?) {
        val dataList = searchBar?.dpLnkDpTgtSetList
        if (dataList.isNullOrEmpty()) {
            searchMarketingFlow.value = null
            return
        }

        val allItems = mutableListOf<Preload.SearchBar.DpLnkDpTgtSet.DtgtJsn>()
        // Flattens the dtgtJsn lists of every set into one list. Sets without dtgtJsn are skipped.
        dataList.forEach { dataItem -> dataItem.dtgtJsn?.let { allItems += it } }

        if (allItems.isEmpty()) {
            searchMarketingFlow.value = null
            return
        }

        // Shuffling makes the loop below keep a random TXT item and a random IMG item, since each
        // later match overwrites the earlier one. For example, TXT items A, B, C shuffled to C, A,
        // B leave text from B. Codes other than TXT and IMG are ignored.
        val shuffled = allItems.shuffled(Random)
        var text = ""; var imgUrl = ""; var textLink = ""; var imgLink = ""; var imgAlt = ""; var hasImg = false
        for (item in shuffled) {
            when (item.dtgtDvsCd) {
                "TXT" -> { text = item.txtCnts ?: ""; textLink = item.lnkUrl ?: "" }
                "IMG" -> { imgUrl = item.imgFullUrl ?: ""; imgLink = item.lnkUrl ?: ""; imgAlt = item.imgAltCnts ?: ""; hasImg = true }
            }
        }

        // If no IMG item exists, isImageBanner is false and the image fields are empty strings. If
        // no TXT item exists, keyword and linkUrl are empty.
        searchMarketingFlow.value = SearchMarketingData(
            keyword = text,
            imgUrl = imgUrl,
            linkUrl = textLink,
            bannerLinkUrl = imgLink,
            bannerAlt = imgAlt,
            isImageBanner = hasImg
        )
    }

    //장바구니 갯수
    fun loadCartCount() {
        val ls = userSession.getSessionState()
        // The count is fetched only for a logged-in session that has a session id. Otherwise
        // cartData keeps its old value.
        if (ls.isLogin && userSession.getSessionId() != null) {
            viewModelScope.launch {
                // Waits 1.5 seconds before asking for the count.
                delay(1500L)
                val result = runCatching { mainBffRequestService.getCartCount() }.getOrNull()

                if (result != null) {
                    val cartCount = result.data
                    // Only a non-empty count with returnCode "200" replaces the shown value.
                    // Failures and other codes leave the previous count.
                    if (cartCount != null && cartCount.length > 0 && result.returnCode == "200") {
                        cartDataFlow.value = cartCount
                    }
                }
            }
        }
    }

    //툴팁 데이터 적용
    private fun applyTooltipData(result: BaseResModel<SearchTextInfoModel>){
        val data = result.data as SearchTextInfoModel? ?: return
        val dpList = data.dpLnkDpTgtSetList ?: return

        // Takes the first item, in list order, whose display window contains its own currentDttm.
        val targetItem = dpList.find { item ->
            isWithinDateRange(item.dpStrtDttm, item.dpEndDttm, item.currentDttm)
        }

        if (targetItem != null){
            // Only the first dtgtJsn text is used. A blank or missing text leaves the tooltip
            // state unchanged.
            val tooltipContent = targetItem.dtgtJsn?.firstOrNull()?.txtCnts
            if (!tooltipContent.isNullOrBlank()) {
                tooltipTextFlow.value = tooltipContent
                tooltipVisibleFlow.value = true
                Log.logger.logKeyValue("OnViewModel", "Tooltip loaded: $tooltipContent")
            }
        }
        else {
            Log.logger.logKeyValue("OnViewModel", "No valid tooltip item found in date range")

        }
    }

    //푸터 ui 조회
    fun loadFooterMallAsync(mallNo: String) { viewModelScope.launch { loadFooterMall(mallNo) } }

    private suspend fun loadFooterMall(mallNo: String){
        withContext(Dispatchers.IO) {
            // Reads the cached "footer" preload JSON on the IO dispatcher. With no prefs or no
            // stored value, footerData is left as it was.
            val jsonString = localPrefs?.getPreloadJson("footer") ?: return@withContext
            if(jsonString.isNotEmpty()) {
                try {
                    val gson = Gson()
                    val listType = object : TypeToken<List<FooterMainModel>>() {}.type
                    val items: List<FooterMainModel> = gson.fromJson(jsonString, listType)
                    // The footer entry is chosen by mallNo. With no match, or when the JSON fails
                    // to parse, footerData keeps its previous value.
                    val foundItem = items.find { it.mallNo == mallNo }
                    foundItem?.let {
                        mainProperty.footerData = MallFooterData(it)
                    }
                } catch(_: Throwable) {
                    // ignore
                }
            }
        }
    }
    //마케팅 팝업 조회
    fun loadMainPopup(
        mallNo: String,
        afflDvDstrtCd: String,
        ppupLrtrNo: String,
        ppupAfflCbCd: String,
        ppupChCd: String,
        ppupChDtlCd: String
    ) {
        viewModelScope.launch {
            runCatching {
                // The member number, or an empty string when there is no member info, is sent as
                // gaPseudoId.
                val session = userSession.getMemberInfo()?.mbNo ?: ""
                mainBffRequestService.suspendGetMainPopupInfo(
                    ppupMallNo = mallNo,
                    ppupLrtrNo = ppupLrtrNo,
                    ppupAfflCbCd = ppupAfflCbCd,
                    ppupChCd = ppupChCd,
                    ppupChDtlCd = ppupChDtlCd,
                    ppupAfflDvDstrtCd = afflDvDstrtCd,
                    gaPseudoId = session
                )
            }.onSuccess { data ->
                Log.logger.debug("Main Popup Data Success")
                // status is fixed to OK here, so a successful call always posts Response.Success
                // with the returned data.
                val status: ResultStatus = ResultStatus.OK
                popupLiveData.value = when (status) {
                    ResultStatus.OK -> Response.Success(data)
                    ResultStatus.FAIL -> Response.Error(data, null)
                    ResultStatus.ERROR -> Response.Error(data, null)
                }

            }.onFailure { t ->
                Log.logger.debug("Main Popup Data Fail!!, ${t.message}")
                Log.logger.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(t))

                // status is fixed to FAIL here, so a failed call always posts
                // Response.Error("fail", null).
                val status: ResultStatus = ResultStatus.FAIL
                popupLiveData.value = when (status) {
                    ResultStatus.OK -> Response.Success("fail")
                    ResultStatus.FAIL -> Response.Error("fail", null)
                    ResultStatus.ERROR -> Response.Error("fail", null)
                }
            }
        }

    }

    //마케팅 설정값 업데이트
    fun saveMarketingPopupData() {
        // With no pending agreement list there is nothing to send.
        val saveList = configValue.dataList ?: return

        viewModelScope.launch {
            try {
                val params = HashMap<String, Any>()
                params.put("mbAgrList", saveList)
                params.put("foAcTkn", configValue.accessToken)
                val result = withContext(Dispatchers.IO) {
                    mainBffRequestService.suspendSaveMarketingAgreement(params)
                }
                Log.logger.debug("saveMarketingPopupData API, response: $result")
            } catch (t : Throwable) {
                Log.logger.debug("saveMarketingPopupData API, fail: ${t.message}")
            }
        }
        // The list is cleared right after the launch, without waiting for the request. The request
        // still sends it because saveList already holds the reference.
        configValue.dataList = null
    }

    //탭 변경
    internal fun changeTab(selectedIndex: Int){
        // An index outside the group list gives null for every search id, instead of throwing.
        val groupList = onMainData.value?.data?.mainGroupList
        val elSearchId = groupList?.getOrNull(selectedIndex)?.dshopNo
        mainProperty.elSearchId = elSearchId

        // Tab 0 uses the fixed label "메인" for toySearchId, and other tabs use the group's
        // dshopEpn. onSearchId uses dshopEpn even for tab 0.
        val toySearchId = if(selectedIndex == 0){
            "메인"
        } else{
            onMainData.value?.data?.mainGroupList?.getOrNull(selectedIndex)?.dshopEpn
        }
        mainProperty.toySearchId = toySearchId

        val onSearchId = onMainData.value?.data?.mainGroupList?.getOrNull(selectedIndex)?.dshopEpn
        mainProperty.onSearchId = onSearchId

        // The index is published last, so collectors reacting to it see the search ids already
        // updated.
        tabIndexFlow.value = selectedIndex
    }

    fun dismissTooltip(onDismissed: () -> Unit) {
        // The tooltip is hidden before the callback runs, so the callback sees tooltipVisible as
        // false.
        tooltipVisibleFlow.value = false

        onDismissed()

        Log.logger.logKeyValue("OnViewModel", "Tooltip dismissed")
    }


    companion object
}
