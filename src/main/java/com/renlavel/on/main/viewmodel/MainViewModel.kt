/*
 * Holds the main screen's state as LiveData and turns repository results and network responses
 * into values and one-shot commands for the UI. Mall main data and mall switches run as coroutines
 * in viewModelScope, and any failure there is mapped into errorState. Popups, shipping points,
 * member info and marketing agreements use RxJava chains that subscribe on the io scheduler and
 * are added to compositeDisposable. Footer data comes from a preloaded JSON and is stored on
 * mainProperty, and both loading main data and changing malls may refresh it. The lateinit fields
 * must be assigned, and initServices called, before any method reads them, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.renlavel.on.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.header.MallType
import app.logging.Log2
import app.logging.ThrowableUtils
import app.main.data.MainRepository
import app.network.api.NoticeApi
import app.network.api.ShopApi
import app.product.ProgressEvent
import app.util.SingleEventLiveData
import cart.quick.MallTypeChecker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renlavel.on.main.fragment.MainTabItem
import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.model.FooterMainModel
import com.renlavel.on.retrofit.model.MallFooterData
import com.renlavel.on.retrofit.model.MallMainData
import com.renlavel.on.retrofit.model.MemberBasicInfo
import com.renlavel.on.retrofit.model.ShippingPointModel
import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import error.ErrorInfo
import error.ErrorMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mall.config.DomainConfig
import network.NetworkModule
import status.ResultStatus

/**
 * The injected constructor takes no arguments, so every collaborator below is a lateinit var that
 * must be set from outside before use.
 */
class MainViewModel @Inject constructor() : MallPopupViewModel() {

    /**
     * Read by loadCurrentMallMainData for both mallCd and mallNo, so it has to name the mall
     * currently on screen.
     */
    lateinit var mallType: MallType
    lateinit var mallMainRepository: MainRepository
    lateinit var configValue: ConfigPrefStore

    lateinit var mallTypeChecker: MallTypeChecker
    lateinit var mainProperty: AppLaunchState
    lateinit var networkModule: NetworkModule
    lateinit var mainRequestService: ShopApi
    /**
     * initServices reads this module, so it must be assigned before that call; apiService is only
     * ever set inside initServices.
     */
    lateinit var mainNoticeCheckNetworkModule: NetworkModule
    lateinit var apiService: NoticeApi

    /**
     * Pairs the target mall with an in-progress flag: changeMall sets it to true when it starts
     * and to false after it either succeeds or fails.
     */
    val mallMoveState = MutableLiveData<Pair<MallType, Boolean>>()
    val mallMoveCommands = SingleEventLiveData<MallMoveCommand>()

    /**
     * Each of these four holds a Response from getResponse, carrying either OK with the server
     * payload or FAIL with the literal string "fail".
     */
    val mainPopupData = MutableLiveData<Response<*>>()
    val martPopupData = MutableLiveData<Response<*>>()
    val shippingPointData = MutableLiveData<Response<*>>()
    val defaultShippingPointData = MutableLiveData<Response<*>>()

    val errorState = SingleEventLiveData<ErrorInfo>()

    val mallMainData = SingleEventLiveData<MallMainData>()
    val tabMoveCommands = SingleEventLiveData<TabMoveCommand>()
    val tabRefreshCommands = SingleEventLiveData<TabRefreshCommand>()
    val progressState = MutableLiveData<ProgressEvent>()

    var tabItems: List<MainTabItem> = ArrayList()

    /**
     * The repository result is adjusted inside apply before it is assigned, so observers only ever
     * see tabs after the sub-tab and preview-tab changes. Footer data is fetched only while
     * mainProperty.footerData is null. Because fetchFooterMainData suspends, it finishes after
     * mallMainData has been published. Any throwable from either step is logged and mapped into
     * errorState, and mallMainData is not set if the fetch itself throws.
     */
    fun loadCurrentMallMainData() {
        viewModelScope.launch {
            try {
                mallMainData.value = mallMainRepository.getMallMainData(mallType.mallCd, localPrefs).apply {
                    applySubTab()
                    addPreviewTab()
                    // isFirst becomes true only when some tab's dshopNo equals "12905"; an empty
                    // tab list gives false.
                    mainProperty.isFirst = tabs.firstOrNull { it.dshopNo == "12905" } != null
                }
                if (mainProperty.footerData == null) {
                    fetchFooterMainData(mallType.mallNo)
                }
            } catch (cause: Throwable) {
                Log2.errorWithCause("Failed get current mall main data. ($mallType)", cause)
                errorState.value = ErrorMapper.mapError(cause)
            }
        }
    }

    /**
     * Only the mall type in the first branch yields a name, taken from data.data.ltmtDvShopNm. A
     * null data or null name, or any other mall type, returns "". loadShippingPoint treats "" as
     * having no usable point and falls back to the default point.
     */
    fun getShippingPointName(data: ShippingPointModel, mallType: MallType): String {
        var res: String = ""
        when (mallType) {
            MallType.LOTTE_MART -> {
                data.data?.ltmtDvShopNm?.let {
                    res = it
                }
            }
            else -> {
                res = ""
            }
        }
        return res
    }

    /**
     * These three methods only post commands; moveToShop and refreshTab identify the target tab by
     * its shop number.
     */
    fun moveToHome() {
        tabMoveCommands.value = TabMoveCommand.Reset
    }

    fun moveToShop(shopNo: String) {
        tabMoveCommands.value = TabMoveCommand.ShopNo(shopNo)
    }

    fun refreshTab(item: MainTabItem) {
        tabRefreshCommands.value = TabRefreshCommand.ShopNo(item.shopNo)
    }

    /**
     * isReplace is read before any network work, so the choice between replacing the mall and
     * refreshing it reflects mainProperty as it was when the call began. Unlike
     * loadCurrentMallMainData, the footer is fetched here for the new mallNo even when footer data
     * already exists. A move command is posted only after both the refresh and the footer fetch
     * have succeeded.
     */
    fun changeMall(mallType: MallType) {
        viewModelScope.launch {
            val isReplace = mainProperty.isMallChanged()
            mallMoveState.value = mallType to true
            try {
                mallMainRepository.refreshMallMain(mallType.mallCd)
                fetchFooterMainData(mallType.mallNo)
                Log2.debug("Fetched [${mallType.name}] mall main data.")
                mallMoveCommands.value = if (isReplace) {
                    MallMoveCommand.ReplaceNewMall(mallType)
                } else {
                    MallMoveCommand.RefreshCurrentMall(mallType)
                }
            } catch (cause: Throwable) {
                Log2.errorWithCause("Failed move to [${mallType.name}] mall. cause by ${cause.message}", cause)
                errorState.value = ErrorMapper.mapError(cause)
            }
            // This runs after both the success path and the catch block, so the in-progress flag
            // is always cleared once the try finishes.
            mallMoveState.value = mallType to false
        }
    }

    /**
     * Runs synchronously, with no coroutine. START and STOP bracket only the posting of the
     * command. Because the LiveData value setter must run on the main thread, callers must be on
     * it too.
     */
    fun refreshCurrentMallContent(mallType: MallType) {
        progressState.value = ProgressEvent.START_PROGRESS
            try {
                mallMoveCommands.value = MallMoveCommand.RefreshCurrentMallContent(mallType)
            } catch (cause: Throwable) {
                Log2.errorWithCause("Failed move to [${mallType.name}] mall. cause by ${cause.message}", cause)
                errorState.value = ErrorMapper.mapError(cause)
            }
        progressState.value = ProgressEvent.STOP_PROGRESS
      }

    /**
     * Wraps the suspend fetch in viewModelScope so that callers without a coroutine can trigger a
     * footer reload.
     */
    fun loadFooterForMall(mallNo: String) {
        viewModelScope.launch {
            fetchFooterMainData(mallNo)
        }
    }

    /**
     * observeOn(mainThread) lets both callbacks assign .value directly. On failure the stack trace
     * is logged and FAIL is posted, so observers always get a result.
     */
    fun loadDefaultShippingPoint() {
        compositeDisposable.add(
            mainBffRequestService.getDefaultShippingPoint()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Log2.debug("Default Shipping point Data Success")

                        val response: Response<*> = getResponse(ResultStatus.OK, it)
                        defaultShippingPointData.value = response
                    },
                    {
                        Log2.debug("Default Shipping point Data Fail!!, ${it.message}")
                        Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it))

                        val response: Response<*> = getResponse(ResultStatus.FAIL, "fail")
                        defaultShippingPointData.value = response
                    }
                )
        )
    }

    /**
     * The caller's parameter order differs from the service call. mallNo and the four ppup values
     * are passed by position, afflDvDstrtCd is passed by name as ppupAfflDvDstrtCd, and no scat
     * list is sent. gaPseudoId falls back to "" when no member info is held.
     */
    fun loadMainPopup(
        mallNo: String,
        afflDvDstrtCd: String,
        ppupLrtrNo: String,
        ppupAfflCbCd: String,
        ppupChCd: String,
        ppupChDtlCd: String
    ) {
        compositeDisposable.add(
            mainBffRequestService.getMainPopupInfo(
                mallNo,
                ppupLrtrNo,
                ppupAfflCbCd,
                ppupChCd,
                ppupChDtlCd,
                ppupAfflDvDstrtCd = afflDvDstrtCd,
                ppupScatNoList = null,
                gaPseudoId = userSession.memberBasicInfo?.mbNo ?: ""
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Log2.debug("Main Popup Data Success")
                        val response: Response<*> = getResponse(ResultStatus.OK, it)
                        mainPopupData.value = response
                    },
                    {
                        Log2.debug("Main Popup Data Fail!!, ${it.message}")
                        Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it))

                        val response: Response<*> = getResponse(ResultStatus.FAIL, "fail")
                        mainPopupData.value = response
                    }
                )
        )
    }

    /**
     * Follows the same OK/FAIL pattern as loadMainPopup, but takes no parameters.
     */
    fun loadMartPopup() {
        compositeDisposable.add(
            mainBffRequestService.getMartPopupInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Log2.debug("Mart popup info Success")

                        val response: Response<*> = getResponse(ResultStatus.OK, it)
                        martPopupData.value = response
                    },
                    {
                        Log2.debug("Mart popup info Fail!!, ${it.message}")
                        Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it))

                        val response: Response<*> = getResponse(ResultStatus.FAIL, "fail")
                        martPopupData.value = response
                    }
                )
        )
    }

    /**
     * Does nothing when getFoMemberNo is empty. On returnCode "200" the session's member info is
     * replaced before the callback runs, so the callback sees fresh data. On "403", any other code
     * or a network error, the result is only logged and the callback is never invoked.
     */
    fun refreshMemberInfoForShipping(refreshMainCallBack: () -> Unit) {
        userSession.getFoMemberNo().let { loginId ->
            if (loginId.isNotEmpty()) {
                compositeDisposable.add(
                    mainBffRequestService.getMemberBasicInfoSession()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                Log2.debug("Member info Data for Shipping point Success")

                                if (it.returnCode == "200") {
                                    userSession.setMemberInfo(it.data as MemberBasicInfo)
                                    refreshMainCallBack()
                                } else if (it.returnCode == "403") {
                                    Log2.debug("Invalid Session : Member info Data for Shipping point Fail!!, ${it.message}")
                                }
                            },
                            {
                                Log2.debug("Member info Data for Shipping point Fail!!, ${it.message}")
                                Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it))
                            }
                        )
                )
            }
        }
    }

    /**
     * On "200" with a non-empty name, the result goes to shippingPointData. With an empty name it
     * chains loadDefaultShippingPoint, so the answer arrives in defaultShippingPointData instead.
     * A "403" or any other code posts nothing, while a network error posts FAIL.
     */
    fun loadShippingPoint(curMallType: MallType) {
        compositeDisposable.add(
            mainBffRequestService.getDeliveryBasePoint()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Log2.debug("Shipping point Data Success")

                        if (it.returnCode == "200") {
                            if (getShippingPointName(it, curMallType).length > 0) {
                                val response: Response<*> = getResponse(ResultStatus.OK, it)
                                shippingPointData.value = response
                            } else {
                                loadDefaultShippingPoint()
                            }
                        } else if (it.returnCode == "403") {
                            Log2.debug("Invalid Session : request shipping point data, ${it.message}")
                        }
                    },
                    {
                        Log2.debug("Shipping point Data Fail!!, ${it.message}")
                        Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it))

                        val response: Response<*> = getResponse(ResultStatus.FAIL, "fail")
                        shippingPointData.value = response
                    }
                )
        )
    }

    /**
     * Sends the type under mbShpgFvrTypCd. Both outcomes are only logged, on the computation
     * scheduler, and no LiveData is updated.
     */
    fun requestShippingFavorite(type: String) {
        val params: HashMap<String, String> = HashMap()
        params["mbShpgFvrTypCd"] = type
        compositeDisposable.add(
            mainBffRequestService.receiveMarketingAgreement(params)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(
                    { response ->
                        Log2.debug("initMarketingOmniPopup API, response: $response")
                    },
                    {
                        Log2.debug("initMarketingOmniPopup API, fail")
                    }
                )
        )
    }

    /**
     * The request is built only when a stored agreement list exists. It sends that list together
     * with the stored access token, and the response is only logged.
     */
    fun saveMarketingPopupData() {
        val list: ArrayList<MutableMap<String, String>>? = configValue.dataList
        if (list != null) { // 마케팅 약관 api 호출이 필요한 경우에만 호출
            val params = HashMap<String, Any>()
            params["mbAgrList"] = list
            params["foAcTkn"] = configValue.accessToken

            compositeDisposable.add(
                mainBffRequestService.saveMarketingAgreement(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(
                        { response ->
                            Log2.debug("saveMarketingPopupData API, response: $response")
                        },
                        {
                            Log2.debug("saveMarketingPopupData API, fail")
                            // TODO 마케팅 동의 실패시(조회 데이터는 비움) 추가처리 필요?
                        }
                    )
            )
        }
        // The list is cleared right after subscribing, not when the response arrives, and also
        // when nothing was sent. A failed save therefore leaves nothing here to resend.
        configValue.dataList = null
    }

    /**
     * The base URL is set on the notice module before getApiService is called, so the NoticeApi
     * instance is created after the static domain has been applied.
     */
    fun initServices(networkModule: NetworkModule, mainRequestService: ShopApi) {
        this.networkModule = networkModule
        this.mainRequestService = mainRequestService
        mainNoticeCheckNetworkModule.setBaseUrl(DomainConfig.getStaticDomain())
        apiService = mainNoticeCheckNetworkModule.getApiService(NoticeApi::class.java)
    }
    /**
     * Runs on Dispatchers.IO. A null localPrefs, a missing or empty "footer" entry, no matching
     * mallNo, or a parse error all leave mainProperty.footerData unchanged. For example, JSON
     * whose entries have mallNo "A" and "B" with mallNo "B" stores the second entry, while mallNo
     * "C" changes nothing.
     */
    suspend fun fetchFooterMainData(mallNo: String) {
        withContext(Dispatchers.IO) {
            localPrefs?.getPreloadJson("footer")?.let { json ->
                if (json.isNotEmpty()) {
                    try {
                        // The anonymous TypeToken subclass keeps the List element type, which type
                        // erasure would otherwise lose, so Gson builds FooterMainModel items.
                        val footers = Gson().fromJson<List<FooterMainModel>>(json, object :
                            TypeToken<List<FooterMainModel>>() {}.type)
                        // Only the first entry whose mallNo matches is used, even if later entries
                        // share that mallNo.
                        footers.firstOrNull { it.mallNo == mallNo }?.let { footerData ->
                            mainProperty.footerData = MallFooterData(footerData)
                        }
                    } catch (t: Throwable) {
                        // Nothing to do.
                    }
                }
            }
        }
    }
}
