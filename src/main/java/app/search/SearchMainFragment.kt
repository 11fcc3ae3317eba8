/*
 * Hosts the search home screen as a Compose view and keeps its recent-keyword list, stored as JSON
 * per mall number through RecentSearchRepository. onCreateView resolves the mall and view model
 * and gives the composable callbacks bound to this fragment's methods. Each list change edits
 * recentSearches, saves it and republishes a copy through recentSearchState, which the composable
 * collects. A submitted keyword updates the list, then navigates either to the web search URL via
 * the host activity or, for a fixed keyword set, to ObreToNavigator.
 */
package app.search

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.analytics.LotteScreenFA.Companion.applyMainProperty
import com.renlavel.on.analytics.LotteScreenFA.Companion.applyServiceEntrance
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.main.fragment.InjectableChildFragment
import com.renlavel.on.search.LotteSearchMainActivity
import com.renlavel.on.search.data.RecentSearchData
import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import app.di2.LoginManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.logging.Log2
import app.mover.web.ObreToNavigator
import search.composable.SearchMainCallbacks
import search.composable.LotteSearchMain
import app.theme.PretendardTheme
import params.ViewHolderParams
import app.webview.WebUrls.INSTANCE as WebUrls

/**
 * 검색 화면 Fragment
 */
class SearchMainFragment : InjectableChildFragment() {

    /**
     * These four are lateinit and must be assigned before onCreateView reads them; an earlier read
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewHolderParams

    lateinit var searchConfig: ConfigPrefStore

    lateinit var userSession: LoginManager

    lateinit var mainProperty: AppLaunchState

    private lateinit var mViewModel: SearchViewModel
    /**
     * Working copy of recent keywords, newest first; edits are followed by saveRecentSearches so
     * storage and recentSearchState follow it.
     */
    private var recentSearches: MutableList<RecentSearchData> = mutableListOf()
    /**
     * Exact, case-sensitive matches against these open ObreToNavigator instead of the web search.
     */
    private val obretoKeywords = listOf(
        "엘스탬프", "엘스템프", "앨스탬프", "앨스템프", "OBRETO", "L.stamp", "obreto"
    )

    private val recentSearchState = MutableStateFlow<List<RecentSearchData>>(emptyList())

    /**
     * Read-only view of recentSearchState passed to the composable as searchHistoryFlow.
     */
    private val coroutineScope: StateFlow<List<RecentSearchData>> = recentSearchState.asStateFlow()

    /**
     * Default until onCreateView replaces it with the extra_mall_no argument or the current mall;
     * it also keys the stored keyword list.
     */
    private var mallNo: String = "1"

    /**
     * 화면이 나타날 때 데이터 갱신
     */
    override fun onResume() {
        super.onResume()
        refreshOnResume()
    }

    /**
     * 뷰가 생성되면 저장된 최근 검색어를 불러와 상태에 반영
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val repository = RecentSearchRepository()
        // Runs after onCreateView, so mallNo is already resolved here; only the flow is filled,
        // while recentSearches itself is loaded by loadRecentSearches on resume.
        val json = repository.loadRecentSearchJson(requireContext(), mallNo)
        if (json.isNotEmpty()) {
            val gson = Gson()
            val type = object : TypeToken<List<RecentSearchData>>() {}.type
            recentSearchState.value = gson.fromJson(json, type)
        }

    }

    /**
     * Holds only the latest rearrange coroutine, so onDestroyView cancels that one alone.
     */
    private var searchJob : Job? = null

    /**
     * 화면 종료 시 작업 취소
     */
    override fun onDestroyView() {
        super.onDestroyView()
        searchJob?.cancel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mViewModel = ViewModelProvider(this, viewModelFactory).get(SearchViewModel::class.java)

        // The argument wins over the launch state; the label argument seeds autoCompleteQuery,
        // which later becomes the type parameter of the search URL.
        mallNo = arguments?.getString("extra_mall_no") ?: mainProperty.mall.mallNo
        mViewModel.autoCompleteQuery.value = arguments?.getString("extra_search_label") ?: ""

        val searchMallNo = mallNo
        val isAdult = userSession.needsAdultCertify()
        val callbacks = SearchMainCallbacks(
            mallNo = searchMallNo,
            isAdult = isAdult,
            requestAutoCompleteResult = ::requestAutoCompleteResult,
            manageRecentKeyword = ::manageRecentKeyword,
            removeRecentKeyword = ::removeRecentKeywordAndUpdate,
            removeAllRecentKeyword = ::removeAllKeywordAndUpdate,
            rearrangeRecentSearchList = ::rearrangeRecentSearchList,
            moveToSearchResult = ::moveToSearchResult,
            moveUrl = ::moveToUrl,
            adUrlInvoker = ::requestAdUrl,
        )

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PretendardTheme {
                    LotteSearchMain(
                        viewModel = mViewModel,
                        searchHistoryFlow = coroutineScope,
                        callbacks = callbacks
                    )
                }
            }
        }
    }

    /**
     * Called from onResume: logs the screen view, reloads stored keywords, then asks the view
     * model for the search home data.
     */
    fun refreshOnResume() {
        logScreenView()
        loadRecentSearches()
        requestUserSearchSettings()
    }

    private fun logScreenView() {
        // Builds a Firebase app-view event for the search home page, carrying the application's
        // service entrance code and the launch state.
        LotteScreenFA.Builder().apply {
            setContextForBuilder(requireContext())
            setEventType(LotteScreenFA.EventType.EVENT_APP_VIEW)
            viewType = "P09"
            setPageGroup("검색홈")
            setFaServiceEntranceCode((requireContext().applicationContext as LotteOnApplication).serviceEntranceCode)
            setFaMainProperty(mainProperty)
            faServiceEntranceCode?.let { applyServiceEntrance(it) }
            faMainProperty?.let { applyMainProperty(it) }
        }.build().sendFirebaseEvent()
    }

    fun requestUserSearchSettings() {
        // A missing session id is sent as an empty string.
        mViewModel.loadSearchMain(userSession.onSid ?: "", mallNo)
    }

    fun requestAutoCompleteResult() {
        mViewModel.loadAutoComplete(mainProperty.mall.mallCd)
    }

    fun loadRecentSearches() {
        // Cleared first so an empty stored JSON yields an empty list rather than stale entries.
        recentSearches.clear()
        val repository = RecentSearchRepository()
        val json = repository.loadRecentSearchJson(requireContext(), mallNo)
        if (json.isNotEmpty()) {
            val gson = Gson()
            val type = object : TypeToken<List<RecentSearchData>>() {}.type
            recentSearches = gson.fromJson(json, type)
        }
        recentSearchState.value = recentSearches.toList()
    }

    fun saveRecentSearches() {
        RecentSearchRepository().saveRecentSearches(requireContext(), mallNo, recentSearches)
        recentSearchState.value = recentSearches.toList()
    }

    /**
     * An existing keyword is moved to the front asynchronously; a new one is inserted at the front
     * after trimming. Example: with ten stored entries a new keyword drops index 9, leaving nine,
     * then becomes index 0 for ten again, saved both in addRecentKeyword and here.
     */
    fun manageRecentKeyword(keyword: String) {
        val existingIndex = recentSearches.indexOfFirst { it.item == keyword }
        if (existingIndex != -1) {
            rearrangeRecentSearchList(keyword)
            moveToSearchResult(keyword)
            return
        }
        if (recentSearches.size >= 10) {
            recentSearches.removeAt(9)
        }
        addRecentKeyword(keyword, true)
        saveRecentSearches()
        moveToSearchResult(keyword)
    }

    fun moveToSearchResult(keyword: String) {
        if (obretoKeywords.contains(keyword)) {
            ObreToNavigator.openObreTo(requireContext(), mainProperty)
            return
        }
        // Example: mallNo "1" and keyword "shoes" give searchUrl with mallId=1&q=shoes, plus type
        // when autoCompleteQuery holds a non-empty value; Uri.Builder encodes the parameters.
        val baseUrl = Uri.parse(WebUrls.instance.searchUrl).buildUpon()
            .appendQueryParameter("mallId", mallNo)
            .appendQueryParameter("q", keyword)
        val queryType = mViewModel.autoCompleteQuery.value
        if (!queryType.isNullOrEmpty()) {
            baseUrl.appendQueryParameter("type", queryType)
        }
        moveToUrl(baseUrl.build().toString())
    }

    /**
     * Does nothing when the host activity is not LotteSearchMainActivity.
     */
    fun moveToUrl(url: String) {
        (requireActivity() as? LotteSearchMainActivity)?.openSearchUrl(url)
    }

    private fun requestAdUrl(url: String?) {
        mViewModel.requestAdUrl(url)
    }

    /**
     * 이미 있는 검색어를 최근 검색어 목록의 맨 앞으로 옮김
     */
    fun rearrangeRecentSearchList(q: String) {
        if (recentSearches.isEmpty()) return
        // Runs on the main thread in its own scope, so callers such as manageRecentKeyword
        // navigate before the reorder is saved. Example: [a, b, c] with q = c removes index 2,
        // waits 10 ms, inserts a fresh entry for c at index 0 giving [c, a, b], then saves; index
        // 0 or a missing q leaves the list alone.
        searchJob = CoroutineScope(Dispatchers.Main).launch {
            val index = recentSearches.indexOfFirst { it.item == q }
            if (index == -1 || index == 0 || index < 0 || index >= recentSearches.size) return@launch
            runCatching { recentSearches.removeAt(index) }
                .onFailure { throwable -> Log2.logger.logError(throwable) }
            delay(10)
            recentSearches.add(0, RecentSearchData(item = q))
            saveRecentSearches()
        }
    }

    fun addRecentKeyword(keyword: String, refreshRecentKeyword: Boolean) {
        val existingIndex = recentSearches.indexOfFirst { it.item == keyword }
        // An existing keyword is only moved to the front, never duplicated.
        if (existingIndex != -1 || recentSearches.size > 10) {
            rearrangeRecentSearchList(keyword)
            return
        }
        recentSearches.add(0, RecentSearchData(item = keyword))
        saveRecentSearches()
    }

    fun removeAllKeywordAndUpdate() {
        recentSearches.clear()
        saveRecentSearches()
    }

    fun removeRecentKeywordAndUpdate(position: Int) {
        if (recentSearches.isEmpty()) return
        // Out-of-range positions are ignored without saving.
        if (position < 0 || position >= recentSearches.size) return
        recentSearches.removeAt(position)
        saveRecentSearches()
    }
}
