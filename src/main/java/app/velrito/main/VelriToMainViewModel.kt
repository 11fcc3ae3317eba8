/*
 * Drives the main screen of the VelriTo section. After initServices supplies the API services,
 * each request method fetches one piece of data and publishes it through its own LiveData for the
 * screen to observe. requestData2 is the entry point. Once the main response arrives it starts
 * requestPoint and requestExtraData, and requestPoint merges its result into the main data held in
 * _velriToLiveData. Only requestData2 writes errorMessageLiveData; the other requests log their
 * failures or report them through their own LiveData. requestTracer builds a tracer client on
 * first use, then either approves directly or hands the check to that client.
 */
package app.velrito.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import app.di2.DibsTracker
import app.error.ErrorInfoParser
import app.list.capCountText
import app.logging.Log2
import app.logging.ThrowableUtils
import app.environment.AppEnvironment
import network.NetworkModule
import app.network.api.VelriToApi
import app.network.api.NoticeApi
import app.network.api.ShopApi
import app.network.api.UrlApi
import app.product.ApprovalStatus
import app.product.TracerResultData as TracerResult
import app.tracer.TracerApiClient2
import app.util.AppHelpers
import app.util.SingleEventLiveData
import com.renlavel.on.main.viewmodel.MallPopupViewModel
import com.renlavel.on.product.retrofit.model.TracerInfoData
import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.model.VelriToActivitiesEntity
import com.renlavel.on.velrito.VelriToData
import com.renlavel.on.retrofit.model.VelriToExtraData
import com.braze.models.cards.ImageOnlyCard
import com.renlavel.on.retrofit.model.module.operate.requestAdClick
import com.renlavel.on.retrofit.model.module.operate.sendAdImpression
import com.renlavel.on.retrofit.model.module.operate.sendAdProductImpression
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import mall.config.DomainConfig

class VelriToMainViewModel @Inject constructor() : MallPopupViewModel(){

    @Inject
    lateinit var mainProperty: AppLaunchState

    @Inject
    lateinit var configValue : ConfigPrefStore

    @Inject
    lateinit var serviceEntranceCode: DibsTracker

    /**
     * Created lazily by the first requestTracer call and reused by later calls, so the device UUID
     * and page URL are set only once.
     */
    var tracer: TracerApiClient2? = null

    private lateinit var mainRequestService: ShopApi
    /**
     * Assigned in initServices, which must run first. Before that, reading it throws: requestCart
     * and requestTracer catch this with runCatching, the coroutine-based requests pass it to their
     * exception handlers, and requestPopup throws to its caller.
     */
    lateinit var bffRequestService: VelriToApi
    @Inject
    lateinit var mainNoticeCheckNetworkModule: NetworkModule
    private lateinit var mainNoticeApiService: NoticeApi

    // 커스텀 URL 통신
    lateinit var customRequestService: UrlApi
    /**
     * A second NetworkModule instance, used only for the UrlApi service that the ad click and
     * impression callbacks call.
     */
    @Inject
    lateinit var customNetworkModule : NetworkModule

    private val _velriToLiveData = MutableLiveData<VelriToData>()
    val velriToLiveData: MutableLiveData<VelriToData> get() = _velriToLiveData

    private val _activitiesLiveData = MutableLiveData<VelriToActivitiesEntity>()
    val activitiesLiveData : MutableLiveData<VelriToActivitiesEntity> get() = _activitiesLiveData

    private val _extraDataLiveData = MutableLiveData<VelriToExtraData>()
    val extraDataLiveData : MutableLiveData<VelriToExtraData> get() = _extraDataLiveData

    /**
     * 배너 목록 (Braze 콘텐츠 카드).
     */
    private val _bannerListLiveData = MutableLiveData<List<ImageOnlyCard>?>()
    val bannerListLiveData : MutableLiveData<List<ImageOnlyCard>?> get() = _bannerListLiveData

    private val _popupLiveData = MutableLiveData<Response<*>>()
    val popupLiveData : MutableLiveData<Response<*>> get() = _popupLiveData

    private val _errorMessageLiveData: SingleEventLiveData<String> = SingleEventLiveData()
    val errorMessageLiveData: SingleEventLiveData<String> get() = _errorMessageLiveData
    /**
     * Receives a value only when the main data has its staff flag set to "Y".
     */
    val staffUrlLiveData = SingleEventLiveData<String>()

    /**
     * Built during construction, with the environment screen name as its default host and no
     * timeouts; requestTracer fills in uuId and pageUrl before creating the client.
     */
    private var tracerInfo = TracerInfoData(
        tracerHost = getScreenName(),
        readTimeout = null,
        connectTimeout = null
    )
    private val _tracerStatusLiveData: SingleEventLiveData<TracerResult> =
        SingleEventLiveData()
    val tracerStatusLiveData: SingleEventLiveData<TracerResult> get() = _tracerStatusLiveData

    private val _cartLiveData = MutableLiveData<String>()
    val cartLiveData: MutableLiveData<String> get() = _cartLiveData

    /** Set once the page has been scrolled: the sliding popup then gives way. */
    val slidePopupDismissLiveData = MutableLiveData<Boolean>()

    /**
     * 스크린명 얻기
     * @return 스크린명
     */
    private fun getScreenName(): String = when (AppEnvironment.instance.getEnvironment()) {
        // Any environment other than REAL and STAGING falls through to the development name.
        AppEnvironment.ServerEnvironment.REAL -> "VELRITO_MAIN"
        AppEnvironment.ServerEnvironment.STAGING -> "STG_VELRITO_MAIN"
        else -> "DEV_VELRITO_MAIN"
    }

    /**
     * 메인 API Service 설정
     */
    fun initServices(mainRequestService: ShopApi, mainBffRequestService: VelriToApi) {
        this.mainRequestService = mainRequestService
        this.bffRequestService = mainBffRequestService

        // The custom URL service and the notice service come from the two injected modules, so
        // injection must be complete before this runs.
        customRequestService = customNetworkModule.getApiService(UrlApi::class.java)
        // The notice module's base URL is set to the static domain before its service is created
        // from it.
        mainNoticeCheckNetworkModule.setBaseUrl(DomainConfig.getStaticDomain())
        mainNoticeApiService = mainNoticeCheckNetworkModule.getApiService(NoticeApi::class.java)
    }
    fun requestCart(){
        viewModelScope.launch {
            // Any exception becomes null here, so a failed call leaves the cart count unchanged.
            val response = runCatching { bffRequestService.getCartCount() }.getOrNull()
            if(response != null) {
                // The cart count is published only for return code "200" and non-empty data; an
                // empty count keeps the previous value.
                if(response.returnCode == "200"){
                    if(!response.data.isNullOrEmpty()){
                        _cartLiveData.value = response.data.capCountText()
                    }
                }
            }
        }
    }
    fun requestLogout(){
        Log2.logger.info("login-w ${VelriToMainViewModel::class.java.simpleName}  > requestLogout()")
        userSession.logout()
    }
    fun requestData2(){
        Log2.logger.info("login-w ${VelriToMainViewModel::class.java.simpleName} requestData() - mbNo=${userSession.getMemberBasicInfo()?.mbNo}")
        // A missing or empty member number fetches the member info of the session instead, so
        // none of the My Lotte requests run without a member; the member-info callback reloads
        // the page.
        if (userSession.getMemberBasicInfo()?.mbNo.isNullOrEmpty()) {
            userSession.fetchMemberInfo(forceRefresh = true, notifyResult = true)
        } else {
            (viewModelScope + CoroutineExceptionHandler { _, exception ->
                Log2.logger.logKeyValue("EXCEPTION", ThrowableUtils.stackTraceString(exception))
                // Any exception thrown inside the launch below ends here, and its parsed message
                // is shown to the user once.
                val errorInfo = ErrorInfoParser.parse(exception)
                _errorMessageLiveData.value = errorInfo.message
            }).launch {
                // The network call runs on the IO dispatcher, and the code after it resumes on the
                // view model scope's main thread, where LiveData values can be set directly.
                val velriToDataResponse = withContext(Dispatchers.IO) {
                     bffRequestService.getVelriToData(userSession.getMemberBasicInfo()?.mbNo ?: "", mainProperty.readCurrentMallNo(), serviceEntranceCode.siteNo, serviceEntranceCode.affiliateNo)
                }
                Log2.logger.logKeyValue("LOTTE_DEBUG", "success : $velriToDataResponse")
                Log2.logger.info("login-w ${this::class.java.simpleName} requestData() - getVelriToData()  mbNo=${userSession.getMemberBasicInfo()?.mbNo}")
                // Both follow-up requests are launched before the new data is stored below;
                // requestPoint reads _velriToLiveData only after its own response arrives.
                requestPoint()
                requestExtraData()
                // If the response carries no data, a generic message parsed from a bare Throwable
                // is shown. A staff flag of "Y" with a null URL posts an empty string.
                velriToDataResponse.data?.let {
                    if (it.stffTmntInfmYn == "Y") {
                        staffUrlLiveData.value = it.regLotteGroupStaffUrl ?: ""
                    }
                } ?: _errorMessageLiveData.setValue(
                    ErrorInfoParser.parse(Throwable()).message
                )
                // Stored even when null, which replaces any data shown earlier.
                _velriToLiveData.value = velriToDataResponse.data
            }
        }
    }

    fun requestPopup(mallNo: String, ppupLrtrNo: String, ppupAfflCbCd: String){
        // The subscription goes into compositeDisposable. The request runs on the IO scheduler,
        // and both callbacks run on the main thread.
        compositeDisposable.add(
            bffRequestService.getMainPopupInfo(
                mallNo, ppupLrtrNo, ppupAfflCbCd, serviceEntranceCode.siteNo, serviceEntranceCode.affiliateNo,
                ppupTgtScnKndCd = "P5")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { data ->
                        Log2.logger.debug("My Lotte Event Popup Data Success")
                        _popupLiveData.value = Response.Success(data)
                    },
                    { t ->
                        Log2.logger.debug("My Lotte Event Popup Data Fail!!, ${t.message}")
                        Log2.logger.logKeyValue("EXCEPTION", ThrowableUtils.stackTraceString(t))
                        // Failures reach observers as an Error response and are not sent to
                        // errorMessageLiveData.
                        _popupLiveData.value = Response.Error("fail", null)
                    }
                )
        )
    }

    fun requestExtraData(){
        (viewModelScope + CoroutineExceptionHandler { _, exception ->
            Log2.logger.logThrowable(exception)
        }).launch {
            val response = withContext(Dispatchers.IO){
                bffRequestService.getVelriToExtraData(mainProperty.readCurrentMallNo(),userSession.getMemberBasicInfo()?.mbNo ?: "")
            }

            response.let {
                // The whole response is published after its ad data has been given callbacks bound
                // to viewModelScope and customRequestService, so the views can report clicks and
                // impressions without knowing about networking.
                _extraDataLiveData.value =  it.apply {
                    // The adult flag is copied from the current session each time, so it matches
                    // the member at request time.
                    it.data?.adInfo?.isAdult = userSession.isAdultMember()
                    it.data?.adInfo?.requestAdClickCall = { impUrl: String ->
                        requestAdClick(impUrl,viewModelScope,configValue=configValue, requestService = customRequestService)
                    }
                    it.data?.adInfo?.requestAdImpCall = { impUrl: String, adItem ->
                        sendAdProductImpression(impUrl,adItem,viewModelScope, requestService = customRequestService)
                    }
                    // Each display banner gets its own click and impression callbacks; the inner
                    // it refers to the banner, not the response.
                    it.data?.daBanners?.bannerList?.let {list ->
                        list.forEach {
                            it.requestAdClickCall = { impUrl: String ->
                                requestAdClick(impUrl,viewModelScope,configValue=configValue, requestService = customRequestService) }
                            it.requestAdImpCall = { impUrl: String -> sendAdImpression(impUrl,viewModelScope,requestService = customRequestService)}
                        }
                    }
                }
            }
        }
    }

    fun requestPoint() {
        (viewModelScope + CoroutineExceptionHandler { _, exception ->
            Log2.logger.logThrowable(exception)
        }).launch {
            val response = withContext(Dispatchers.IO){
                // Without a member number an empty string is sent.
                bffRequestService.getMemberAccmLPointTotal(userSession.getMemberBasicInfo()?.mbNo ?: "", mainProperty.readCurrentMallNo(),serviceEntranceCode.siteNo,serviceEntranceCode.affiliateNo)
            }
            response.let {
                // The point result is applied only on top of the current My Lotte data. If
                // _velriToLiveData is still null when this response is handled, no activities
                // entity is posted and this point response is dropped.
                _velriToLiveData.value?.let { data ->
                    VelriToActivitiesEntity.build(data).also { newItem ->
                        newItem.totalReviewAccmPoint = AppHelpers.orZero(it.totalReviewAccmPoint)
                        // Null nudging texts become empty strings, so the entity never holds null
                        // text.
                        newItem.nudgingFullText = it.fullText ?: ""
                        newItem.nudgingBoldText = it.boldText ?: ""
                    }.let { entity ->
                        _activitiesLiveData.value = entity
                    }
                }
            }
        }

    }

    /**
     ＊마이롯데 배너 리스트。
     */
    fun setBannerList(list: List<ImageOnlyCard>?) {
        // A null list is stored as is and clears the banner list.
        _bannerListLiveData.value = list
    }

    /**
     * Tracer 호출, 결과는 _tracerStatusLiveData로 전달
     *
     * Response 분기처리-
     *  - tracer open 되었을 (tracerOpenYn : 값이 Y 일 때) > Tracer 체크 요청
     *
     *  - tracer open 안 되었을 (tracerOpenYn : 값이 Y가 아닐 때)
     *      > Tracer 결과 : '승인'으로 처리
     */
    fun requestTracer() {
        // The client is given _tracerStatusLiveData, the same LiveData that the approve branch
        // below posts to.
        if(tracer == null) {
            tracerInfo.uuId = configValue.getDeviceUuid()
            tracerInfo.pageUrl = "Android/velrito/index/main/"
            tracer = TracerApiClient2(_tracerStatusLiveData, tracerInfo)
        }

        viewModelScope.launch {
            // Any exception from the call is handled in onFailure below, so the screen always gets
            // either a direct approval or a tracer check.
            runCatching {
                bffRequestService.checkVelriToTracer().let { response ->
                    if(response.returnCode == "200") {
                        // Only an explicit "Y" opens the tracer. A null data or any other value is
                        // treated as approval without contacting the tracer.
                        if(response.data?.tracerOpenYn != "Y") {
                            // 마이롯데 트레이서 api 호출 결과값이 Y가 아닌 경우
                            //  → tracer 승인으로 간주
                            _tracerStatusLiveData.postValue(TracerResult(ApprovalStatus.APPROVE, null))
                        } else {
                            // A missing host falls back to the environment screen name, for
                            // example "STG_VELRITO_MAIN" on staging.
                            tracer?.setTracerHost(response.data.host ?: getScreenName())
                            tracer?.requestTracerCheck(true)
                        }
                    } else {
                        // Any return code other than "200" runs the tracer check instead of
                        // approving.
                        tracer?.requestTracerCheck(true)
                    }
                } ?: run {
                    Log2.logger.logWithCause("TracerApi","마이롯데 Tracer 체크 api null")
                    tracer?.requestTracerCheck(true)
                }
            }.onFailure { e ->
                Log2.logger.error("Fail : 마이롯데 Tracer 체크 api : ${e.message}")
                Log2.logger.logWithCause("EXCEPTION", ThrowableUtils.stackTraceString(e))
                // A failed check call also falls back to the tracer check, so a network error
                // never counts as approval.
                tracer?.requestTracerCheck(true)
            }
        }
    }

}
