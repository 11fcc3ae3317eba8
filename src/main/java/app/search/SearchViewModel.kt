/*
 * ViewModel for the search screen that builds two SearchApiService instances from the injected
 * NetworkModule objects. It runs search-main, autocomplete and ad calls off the main thread and
 * publishes their results through LiveData. Each request method calls initServices first when its
 * service is not yet assigned. runCatching swallows failed calls, so they show up as null values.
 */
package app.search

import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.LoginManager as UserSession
import app.logging.Log2
import app.base.BaseViewModel
import com.renlavel.on.search.data.SearchAutoComplete
import com.renlavel.on.search.data.SearchMain
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mall.config.DomainConfig
import network.NetworkModule
import server.ServerUrlProvider

@HiltViewModel
class SearchViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var networkModule: NetworkModule

    /**
     * A second injected NetworkModule; initServices sets a base URL only on networkModule, not on
     * this one.
     */
    @Inject
    lateinit var adNetworkModule: NetworkModule

    val autoComplete = MutableLiveData<SearchAutoComplete>()
    val searchMain = MutableLiveData<SearchMain>() //조회 결과 데이터
    val isLoading = MutableLiveData(false)
    val searchQuery = MutableLiveData<String>()
    val autoCompleteQuery = MutableLiveData<String>()
    /**
     * Assigned only in initServices, so it must run before either service is read.
     */
    lateinit var searchMainRequestService: SearchApiService
    lateinit var adRequestService: SearchApiService

    fun initServices() {
        // 검색 API 서비스 초기화
        networkModule.setBaseUrl(DomainConfig.resolvedSearchMainDomain)
        searchMainRequestService = networkModule.getApiService(SearchApiService::class.java)
        adRequestService= adNetworkModule.getApiService(SearchApiService::class.java)
    }



    /**
     * 광고 URL 호출
     * @param url 호출할 광고 URL
     */
    fun requestAdUrl(url: String?) {
        Log2.logger.debug("requestAdUrl >> $url")

        if (url.isNullOrEmpty()) return

        // Only adRequestService is checked here; initServices assigns both services.
        if (!::adRequestService.isInitialized) initServices()

        // A standalone IO scope rather than viewModelScope, so clearing the ViewModel does not
        // cancel the call; the response is only logged.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            val res = runCatching { adRequestService.fetchAdUrl(url) }.getOrNull()
            Log2.logger.debug("requestAdUrl << $res << $url")
        }
    }



    fun loadAutoComplete(mallCd: String) {
        val query = searchQuery.value
        // A null or empty query sends nothing, and autoComplete keeps its last value.
        if (query.isNullOrEmpty()) return

        if (!::searchMainRequestService.isInitialized) {
            initServices()
        }

        viewModelScope.launch {
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    // For query "shoes" and mallCd "02" this gives base +
                    // "/search/fapi/v3/autoComplete?q=shoes&mallCode=02", with Uri.Builder
                    // encoding the parameters.
                    val url = ServerUrlProvider.getBaseUrl()
                        .let { it + "/search/fapi/v3/autoComplete" }
                        .toUri()
                        .buildUpon()
                        .appendQueryParameter("q", searchQuery.value)
                        .appendQueryParameter("mallCode", mallCd)
                        .build()
                        .toString()

                    adRequestService.getAutoComplete(url)
                }
            }.getOrNull()

            // Set on the main thread after withContext returns; a failed call stores null.
            autoComplete.value = result
        }
    }

    /**
     * @param sid   인증 토큰 헤더 값
     * @param mallNo 몰번호
     */
    fun loadSearchMain(sid: String, mallNo: String) {
        if (::searchMainRequestService.isInitialized.not()) {
            initServices()
        }

        viewModelScope.launch {
            // Cleared first, so observers get null while the new request runs.
            searchMain.value = null

            searchMain.value = runCatching {
                withContext(Dispatchers.IO) {
                    // A missing app instance id is sent as an empty gaPseudoId.
                    searchMainRequestService.getSearchMain(sid,
                        DomainConfig.getSearchPath(),
                        mallNo,
                        userSession.getAppInstanceId2() ?: "")

                }
            }.getOrNull()
        }
    }
}
