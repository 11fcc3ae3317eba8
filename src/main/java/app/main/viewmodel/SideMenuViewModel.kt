/*
 * Loads side-menu data (category tree, category tabs, mall list, new-message flag) through two API
 * services and publishes most results as Response values in LiveData. initRequestServices must run
 * before any load method, because both services are lateinit and reading one earlier throws. When
 * preload storage is set, the category tab URL and the mall list are read from its cached JSON
 * before the network is used. Network work runs on the IO dispatcher, and LiveData values are set
 * back on the viewModelScope context.
 */
package app.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.dialog.MainDialogItemMapper
import app.list.awaitSingle
import app.logging.Log2
import app.network.api.VelriToApi as BffApi
import app.network.api.ShopApi
import app.preload.PreloadRepository
import app.ui.decor.runSafely
import app.util.fromJsonSafely
import app.util.AppHelpers
import app.util.toStringOrEmpty
import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.model.Preload
import com.renlavel.on.retrofit.model.sidemenu.CategoryTabModel
import com.renlavel.on.retrofit.model.sidemenu.NotiNewMessageModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import mall.config.DomainConfig
import javax.inject.Inject

class SideMenuViewModel @Inject constructor() : BaseViewModel() {
    private lateinit var mainRequestService: ShopApi
    private lateinit var mainBffRequestService: BffApi
    private var preloadStorage: PreloadRepository? = null

    val categoryLiveData: MutableLiveData<Response<Any>> = MutableLiveData()
    private val reservedLiveData: MutableLiveData<Response<Any>> = MutableLiveData()
    private val secondReservedLiveData: MutableLiveData<Response<Any>> = MutableLiveData()
    private val thirdReservedLiveData: MutableLiveData<Response<Any>> = MutableLiveData()
    val notiLiveData: MutableLiveData<Response<NotiNewMessageModel>> = MutableLiveData()
    val categoryTabLiveData: MutableLiveData<Response<CategoryTabModel>> = MutableLiveData()

    private fun errorResponseOf(throwable: Throwable = Throwable()): Response<Any> =
        Response.Error("fail", throwable)

    fun initRequestServices(mainRequestService: ShopApi, mainBffRequestService: BffApi) {
        this.mainRequestService = mainRequestService
        this.mainBffRequestService = mainBffRequestService
    }

    fun loadCategoryData(mallNo: String) {
        // Any exception in the launched block lands here, including an uninitialized service, and
        // posts an Error with a null cause instead of crashing.
        val generalCategoryHandler = CoroutineExceptionHandler { _, exception ->
            Log2.logger.e("Request category data : Fail!!, ${exception.message}\n$exception")
            categoryLiveData.value = Response.Error("fail", null)
        }

        (viewModelScope + generalCategoryHandler).launch {
            val response = withContext(Dispatchers.IO) {
                mainRequestService.getSideMenuCategoryData(
                    searchUrl = DomainConfig.getSearchPath(),
                    mallNo = mallNo
                )
            }
            Log2.logger.debug("Request category data : Success")
            // Reached only when the IO call returned without throwing.
            categoryLiveData.value = Response.Success(response)
        }
    }

    fun loadCategoryTab(urlToFetch: String?) {
        viewModelScope.launch {
            runCatching {
                // Without an explicit URL, fall back to the one stored in the preload data
                val finalUrl = urlToFetch ?: withContext(Dispatchers.IO) {
                    // runSafely plus toStringOrEmpty turn a missing preload entry or parse failure
                    // into an empty URL, which is still passed to fetchJsonFromUrl.
                    runSafely {
                        AppHelpers.parseJsonObjectSafely(preloadStorage?.getPreloadJson("category_url"))
                            ?.fromJsonSafely(Preload.LotteOnCategoryData::class.java)
                            ?.categoryTabUrl
                    }.toStringOrEmpty()
                }
                mainBffRequestService.fetchJsonFromUrl(finalUrl)
            }.onSuccess {
                val response = it?.fromJsonSafely(CategoryTabModel::class.java)
                // Success needs a parsed model, returnCode "200" and a non-empty rnklCatList, so a
                // "200" reply with an empty list still posts Error.
                if (response != null && response.returnCode == "200" && !response.data?.rnklCatList.isNullOrEmpty()) {
                    categoryTabLiveData.value = Response.Success(response)
                } else {
                    categoryTabLiveData.value = Response.Error(CategoryTabModel(message = "fail"), Throwable())
                }
            }.onFailure {
                // Exceptions from the URL lookup or the fetch post Error carrying the thrown
                // cause.
                categoryTabLiveData.value = Response.Error(CategoryTabModel(message = "fail"), it)
            }
        }
    }

    /**
     * Returns the mapped dialog items, or null when neither source yields a list or anything
     * throws, so callers cannot tell these cases apart.
     */
    suspend fun loadMallList(): Any? = runCatching {
        withContext(Dispatchers.IO) {
            // Prefer the cached preload mall list, otherwise request it
            val mallList = AppHelpers.parseJsonObjectSafely(preloadStorage?.getPreloadJson("mall_list"))
                ?.fromJsonSafely(Preload.MallList::class.java)
                ?: mainBffRequestService.getMallList().awaitSingle()
                ?: return@withContext null
            MainDialogItemMapper.buildDialogItems(mallList)
        }
    }.getOrNull()

    fun loadNotiNewMessage(mbNo: String) {
        viewModelScope.launch {
            // Failures are swallowed and a null result posts nothing, so notiLiveData keeps its
            // previous value and observers see no update.
            runCatching {
                mainBffRequestService.getNewMessageYn(mbNo)
            }.getOrNull()?.let {
                notiLiveData.value = Response.Success(it)
            }
        }
    }

    fun getPreloadStorage(): PreloadRepository? = preloadStorage

    /**
     * Can be replaced or cleared at any time, and later loads read whichever repository is set
     * then.
     */
    fun setPreloadStorage(preloadStorage: PreloadRepository?) {
        this.preloadStorage = preloadStorage
    }
}
