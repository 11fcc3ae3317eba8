/*
 * Routes an incoming link to the right landing screen once the security check in onCreate lets it
 * through. handleLaunchIntent picks a path from the intent: an app-to-app login callback, an auth
 * result web view, a tracer waiting queue, Airbridge link resolution, or processUri for plain
 * scheme links and the EXTRA_LINK_URI extra. processUri writes entrance codes into the shared
 * deeplinkParams object. It then either calls parseUri directly, sends the link to the splash
 * screen, or first waits for auto-login through checkVersionAndProcess. appService and
 * deeplinkParams come from the application object and must be set before any other helper runs,
 * because every write through them is skipped while they are null. Whether tracerApi is set
 * decides if onPause finishes the activity.
 */
package com.renlavel.on.link

import analytics.LaunchSource
import analytics.launchTracker
import analytics.track
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.network.api.ShopApi
import app.product.ApprovalStatus
import app.product.TracerResultData as TracerResult
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.AirbridgeCallback
import com.google.gson.Gson
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.main.activity.BaseInjectActivity
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.retrofit.model.TracerInfoData
import com.renlavel.on.retrofit.model.Preload
import com.renlavel.on.splash.LotteSplashActivity
import app.util.SsoLoginHandler as AppToAppCallbackHandler
import app.util.SecurityCheckUtil
import common.updateTracerView
import app.di2.AppLaunchState
import app.di2.DibsTracker
import app.di2.LoginManager
import mall.config.MallConfig
import app.ui.binding.LinkActivityBinding
import app.environment.AppEnvironment
import app.eventbus.EventBus
import app.ui.decor.runSafely
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import app.route.RouteDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Log2
import link.LinkType
import app.preload.PreloadRepository
import app.tracer.TracerApiClient2
import app.list.nullIfBlank
import app.list.nullIfEmpty
import kotlin.system.exitProcess

/**
 * 딥링크를 처리하는 액티비티
 */
class LinkActivity : BaseInjectActivity() {
    /**
     * Created disabled, so back presses use the default behaviour until the tracer waiting screen
     * enables this callback.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // 2초 안에 한번 더 누르면 앱을 종료
            finishApp()
        }
    }

    /**
     * Written by TracerApiClient2, which receives it in its constructor, and by startTracer's
     * failure path; the observer in startTracer turns each value into UI or navigation.
     */
    private val tracerResult = MutableLiveData<TracerResult>()

    /**
     * 트레이서 API 요청 객체
     */
    private var tracerApi: TracerApiClient2? = null

    /**
     * 다시 한번 누르면 앱 종료가 되는 플래그
     */
    private var exitPending = false

    /**
     * Runs on a bare CoroutineScope(Dispatchers.Main) that is not tied to the lifecycle, so
     * checkLoginOrRedirect, observeAutoLoginEvent and onDestroy cancel it explicitly.
     */
    private var tracerJob: Job? = null
    /** 자동로그인 중복 처리 방지 플래그 */
    private var autoLoginDone = false

    private var deeplinkHandled = false

    override fun isSecurityCheckEnabled(): Boolean = deeplinkHandled

    /**
     * Inflated only on the tracer path in handleLaunchIntent, right before startTracer, whose
     * observer is the only reader; calling startTracer earlier would hit an uninitialized
     * lateinit.
     */
    private lateinit var binding: LinkActivityBinding

    /**
     * Nullable because the application cast uses as?; while it is null, every appService?. write
     * in this class does nothing.
     */
    private var appService: AppLaunchState? = null

    /**
     * The application's serviceEntranceCode instance itself, not a copy of it;
     * parseServiceEntranceParams mutates it in place.
     */
    private var deeplinkParams: DibsTracker? = null

    @Inject
    lateinit var mainRequestService: ShopApi

    @Inject
    lateinit var userSession: LoginManager

    /**
     * ACTION VIEW를 계속해서 진행이 가능한지 확인
     * true : 계속 진행이 가능, false: 진행이 불가능
     */
    private fun checkLoginOrRedirect(uri: Uri? = null): Boolean {
        val app = applicationContext as LotteOnApplication
        if (!app.isInAppMessagingActive) {
            tracerJob?.cancel()
            launchSplash(uri)
            return false
        }
        return true
    }

    private fun launchSplash(uri: Uri?) {
        Log2.info("DEEPLINK", "LinkActivity onCreate :ACTION_VIEW:launchApp: $uri")
        // Stores the uri on the shared appService before the splash starts; a call without a uri
        // stores null.
        appService?.deepLinkUri = uri
        Intent(this@LinkActivity, LotteSplashActivity::class.java).apply {
            // CLEAR_TOP with SINGLE_TOP reuses an existing splash instance in the task and clears
            // what sits above it, rather than stacking a second one.
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            startActivity(this)
        }
    }

    /** 저장된 feature_flag를 읽어 설정 */
    private fun loadFeatureFlag() {
        // Runs on the IO dispatcher without blocking routing, so the flag may be applied after
        // navigation has already started. A missing or empty cache entry, a failed read or a
        // failed parse all leave appService.featureFlag unchanged.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val repo = PreloadRepository.getInstance(this@LinkActivity)
                val cached = kotlin.runCatching { repo.getPreloadJson("feature_flag") }.getOrNull()
                if (!cached.isNullOrEmpty()) {
                    kotlin.runCatching { Gson().fromJson(cached, Preload.FeatureFlag::class.java) }
                        .getOrNull()
                        ?.let { flag -> appService?.featureFlag = flag }
                }
            }
        }
    }

    /**
     * 앱 버전체크를 다 한 후에 uri를 처리
     */
    private fun checkVersionAndProcess(uri: Uri) {
        // Launched on the Main dispatcher; onDestroy cancels this job because no lifecycle owner
        // does.
        tracerJob = CoroutineScope(Dispatchers.Main).launch {
            // The version request is also sent when appService is null, since the safe call then
            // yields null. The Rx call is fire-and-forget, so routing below does not wait for its
            // result.
            if (appService?.deepLink == null) {
                fetchAppVersion()
                Log2.log("Deeplink check app version API")
            }

            when {
                userSession.isAutoLoginEnabled() -> {
                    // The observer starts before any auto-login request is sent. When
                    // isSsoLoggedIn() returns true or null, no request goes out, and the uri is
                    // parsed only if a CallbackMemberInfo event arrives by other means.
                    observeAutoLoginEvent(uri)
                    if (userSession.isSsoLoggedIn() == false) {
                        userSession.requestAutoLogin()
                    }
                }

                else -> {
                    // This cancels the coroutine that is running right now. Cancellation is
                    // cooperative and parseUri has no suspension point, so the next line still
                    // runs to the end.
                    tracerJob?.cancel()
                    parseUri(uri)
                }
            }
        }
    }

    private fun parseUri(uri: Uri) {
        Log2.debug("DEEPLINK", "parseUri(uri: Uri) - uri: $uri")
        // Sets the pending mark on the shared state before either branch runs, the recursive call
        // included.
        appService?.isPending = true

        // kakao 링크인 경우 kakaoParam 여부를 참조하여 분기
        if (uri.host == "kakaolink") {
            // Only the exact value "native" routes in-app; any other value, or a missing
            // kakaoParam, is treated as a web view link.
            if (uri.getQueryParameter("kakaoParam") == "native") {
                RouteDispatcher.routeToNative(this@LinkActivity, uri, appService, deeplinkParams)
            } else {
                // 카카오 링크 웹뷰인 경우
                val query = uri.query
                if (query != null) {
                    val kakaoWebViewLinkUri = Uri.parse(query)
                    // 재귀로 들어간다.
                    parseUri(kakaoWebViewLinkUri)
                } else {
                    Log2.debug("DEEPLINK", "LinkActivity parseUri :ACTION_VIEW:KakaoLink query is null")
                    // Called without a uri, so when the gate fails the splash gets a null deep
                    // link.
                    checkLoginOrRedirect()
                }
            }

        } else {
            openWebView(uri)
        }
    }

    private fun openWebView(uri: Uri) {
        // The full link string, query included, becomes the web view URL.
        val webViewLink = uri.toString()
        val params = Mover.Params(this, LinkType.WEBVIEW).apply {
            this.webUrl = webViewLink
            this.fromLinkActivity = true
        }
        Mover.openLanding(params)
    }

    /**
     * scheme, host가 있는 딥링크를 처리
     */
    private fun processUri(uri: Uri) {
        Log2.error("DEEPLINK", "processUri() uri : $uri")
        // Links without a scheme or host are dropped here with no navigation; onPause later
        // finishes the activity.
        if (uri.scheme.isNullOrEmpty()) return
        if (uri.host.isNullOrEmpty()) return
        // Runs before setAirBridgeParam, so codes found inside an encoded url parameter overwrite
        // the ones on the outer link.
        parseServiceEntranceParams(uri)

        // AirBridge에서 Encode 시 발생하는 url 처리
        setAirBridgeParam(uri)

        val queryParameterNames = uri.queryParameterNames
        if (queryParameterNames == null) {
            checkLoginOrRedirect(uri)
            return
        }

        // Every branch ends in parseUri. Only the branch for users who are not logged in defers it
        // until the auto-login event arrives.
        if (queryParameterNames.contains("screen") && uri.getQueryParameter("screen") == "notificationSetting") {
            // 알림 설정 화면 진입인 경우
            if (!checkLoginOrRedirect(uri)) return
            parseUri(uri)
        } else if (!userSession.getSessionState().isLogin) {
            // Not logged in yet in this process: check the version and restore the auto login first.
            checkVersionAndProcess(uri)
        } else {
            if (!checkLoginOrRedirect(uri)) return
            parseUri(uri)
        }
    }

    /**
     * 서비스 유입 코드(ch_no, ch_dtl_no, ch_mem_no, mall_no, entryPoint)를 파싱하고
     * ch_dtl_no(8자), ch_no(15자)의 길이를 확인한다.
     */
    private fun parseServiceEntranceParams(uri: Uri) {
        deeplinkParams?.apply {
            // ch_no, ch_dtl_no and ch_mem_no keep their earlier values when missing or empty.
            // mall_no and entryPoint, by contrast, are reset on every call.
            uri.getQueryParameter("ch_no").nullIfEmpty()?.let { siteNo = it }
            uri.getQueryParameter("ch_dtl_no").nullIfEmpty()?.let { affiliateNo = it }
            uri.getQueryParameter("ch_mem_no").nullIfEmpty()?.let { screenId = it }
            // For example, a second call on a url with no mall_no resets currentMallCd to
            // MallConfig.defaultMallId and pageId to "", even if the first call had set them.
            currentMallCd = uri.getQueryParameter("mall_no") ?: MallConfig.defaultMallId
            pageId = uri.getQueryParameter("entryPoint") ?: ""
        }

        Log2.debug(
            "DEEPLINK",
            "parseQueryParamForServiceEntranceCode " +
                    "channelNo = ${deeplinkParams?.siteNo}, " +
                    "channelDetailNo = ${deeplinkParams?.affiliateNo}, " +
                    "chMemNo =${deeplinkParams?.screenId}"
        )

        // The limits are only reported, never enforced: a 9-character ch_dtl_no is logged as
        // overflow and stored unchanged.
        checkParamLength(
            "channelDetailNo",
            deeplinkParams?.affiliateNo.orEmpty(),
            8
        )

        checkParamLength(
            "channelNo",
            deeplinkParams?.siteNo.orEmpty(),
            15
        )
    }

    private fun checkParamLength(valueName: String, value: String, valueMaxLength: Int) {
        // Only the report sits inside runSafely; the debug log below runs for every value,
        // whatever its length.
        runSafely { _ ->
            if (value.length > valueMaxLength) {
                Log2.report(Throwable("$valueName is overflow !! - length : ${value.length}, value : $value "))
            }
        }
        Log2.debug("DEEPLINK", "$valueName : $value")
    }

    /**
     * URL 인코딩된 url 파라미터에서 서비스 유입 코드를 파싱
     */
    private fun setAirBridgeParam(uri: Uri) {
        // Looks for the percent-encoded "://" in any letter case, so only links carrying an
        // encoded nested URL are parsed again.
        if (!isEncodedUrl(uri.toString())) return

        Log2.debug("DEEPLINK", "LinkActivity setAirBridgeParamServiceEnteranceCode >>>> param onSuccess:: $uri")
        runCatching {
            val urlParam = uri.getQueryParameter("url") ?: ""
            val deeplinkUri = urlParam.toUri()
            parseServiceEntranceParams(deeplinkUri)
        }.onFailure {
            Log2.error("DEEPLINK", "LinkActivity URL Encode error param :: $uri")
        }
    }

    /** URI가 URL 인코딩 되었는지 확인하는 함수 */
    private fun isEncodedUrl(url: String): Boolean {
        return url.contains("%3A%2F%2F", ignoreCase = true)
    }

    // 홈 화면으로 이동
    private fun openMoverHome(dshopNo: String? = null) {
        val params = Mover.Params(this, LinkType.HOME).apply {
            // With no dshopNo, a plain HOME landing opens; mallNo is set only together with a
            // dshopNo.
            if (dshopNo != null) {
                this.dshopNo = dshopNo
                this.mallNo = "1" // 기본값을 1로 하드코딩
            }
        }
        Mover.openLanding(params)
    }

    // 앱버전 api 호출
    private fun fetchAppVersion() {
        val mall = MallConfig.defaultMall

        // The Rx subscription is started inside the coroutine and runs on its own schedulers.
        // Success stores the version data and sets count to 3 on a computation thread; failure is
        // only logged.
        lifecycleScope.launch {
            mainRequestService.getAppVersionInfo(mall.type, "A", "13.2.4")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(
                    { appVer ->
                        val data = appVer
                        Log2.debug("DEEPLINK", "getAppVersionData Success, ${data.appVer?.appVerNm}")
                        appService?.appVerInfo = data
                        appService?.count = 3
                    },
                    { error ->
                        Log2.error("DEEPLINK", "getAppVersionData Fail, ${error.message}")
                    })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch(Dispatchers.Main) {
            // The checks run off the main thread. A disabled check, or an enabled one that does
            // not demand blocking, both continue to handleLaunchIntent.
            val isSecurityEnable = withContext(Dispatchers.IO) {
                SecurityCheckUtil.runSecurityChecks(applicationContext)
            }

            if (!isSecurityEnable) {
                handleLaunchIntent()
            } else {
                when {
                    SecurityCheckUtil.shouldBlock() -> {
                        // When blocked, the intent is never routed.
                        showSecurityThreatDialog()
                    }
                    else -> handleLaunchIntent()
                }
            }
        }
    }

    private fun handleLaunchIntent() {
        Log2.debug("DEEPLINK", "LinkActivity onCreate() ")
        // Both shared objects are fetched first, because every helper below reads them.
        appService = (applicationContext as? LotteOnApplication)?.mainProperty
        deeplinkParams = (applicationContext as LotteOnApplication).serviceEntranceCode
        loadFeatureFlag()
        when {
            (intent.getStringExtra("ataIsOwnLgn") == "Y" || intent.getStringExtra("ataIsOwnLgn") == "N") -> {
                // 앱투앱 링크인 경우 앱투앱 핸들러를 통해 처리
                Log2.debug("DEEPLINK", "LinkActivity onCreate :appToApp")
                // An app-to-app intent without data is ignored.
                intent.data?.let {
                    val callbackHandler =
                        AppToAppCallbackHandler(
                            this,
                            appService,
                            (applicationContext as LotteOnApplication).configValue,
                            (applicationContext as LotteOnApplication).userSession,
                            deeplinkParams,
                            this
                        )
                    callbackHandler.handleAppToAppIntent(intent)
                }
            }
            intent.data?.host == "auth" -> {
                val links = intent.data.toString()
                Log2.debug("DEEPLINK", "LinkActivity onCreate :ACTION_VIEW:auth link: $links")
                // A blank or missing callbackFrom ends handling here with no landing opened.
                val callbackFrom = intent.data?.getQueryParameter("callbackFrom").nullIfBlank() ?: return
                Mover.openLanding(
                    Mover.Params(this, LinkType.AUTH_RESULT_WEBVIEW).apply {
                        this.callbackFrom = callbackFrom
                        this.webViewType = intent.data?.getQueryParameter("webViewType")
                        this.loginWebView = intent.data?.getQueryParameter("loginViewYn")
                    }
                )
            }
            else -> {
                Log2.debug("DEEPLINK", "LinkActivity onCreate > ACTION_VIEW")

                if (Intent.ACTION_VIEW == intent.action) {
                    // 원 링크 또는 딥링크로 진입할 경우 처리
                    Log2.debug("DEEPLINK", "LinkActivity onCreate :ACTION_VIEW")

                    val uri: Uri? = intent.data
                    if (uri != null) {
                        if (Log2.isLoggable()) {
                            val link = uri.toString()
                            Log2.dump(link)
                            Log2.showDialog(applicationContext, "딥링크 or PUSH", link)
                        }
                        launchTracker().track(LaunchSource.DEEPLINK, uri.toString())
                        val query = uri.query
                        // The raw query is checked first; the value is then read from the query
                        // for the native host or from the nested URI for the webview host.
                        if (query.isNullOrEmpty().not()) {
                            if (query?.contains("useTracer") == true) {
                                val useTracer = when (uri.host) {
                                    "native" -> uri.getQueryParameter("useTracer") ?: ""
                                    "webview" -> {
                                        val webViewLinkUri = Uri.parse(uri.query)
                                        webViewLinkUri?.getQueryParameter("useTracer") ?: ""
                                    }

                                    else -> ""
                                }
                                Log2.debug("DEEPLINK", "useTracer : $useTracer")
                                if (useTracer == "Y") {
                                    // 대기열 화면에서 백버튼 활성화
                                    binding = LinkActivityBinding.inflate(layoutInflater)
                                    setContentView(binding.root)
                                    startTracer(uri)
                                    backPressedCallback.isEnabled = true
                                    onBackPressedDispatcher.addCallback(this, backPressedCallback)
                                    // Returning here skips Airbridge resolution, processUri and
                                    // the EXTRA_LINK_URI check; routing resumes only when the
                                    // tracer observer receives APPROVE.
                                    return
                                }
                            }
                        }

                        if (isAirBridgeLink(uri)) {
                            Log2.debug("DEEPLINK", "LinkActivity onCreate :ACTION_VIEW:isAirBridgeOneLink: $uri")
                            fetchAirBridgeDeeplink()
                        } else {
                            Log2.debug("DEEPLINK", "LinkActivity onCreate :ACTION_VIEW:processUri:$uri")
                            processUri(uri)
                        }
                    }
                }

                // SchemeLink 확인
                intent.getStringExtra("com.renlavel.on.EXTRA_LINK_URI")?.also {
                    if (it.isNotEmpty()) {
                        Log2.debug("DEEPLINK", "LinkActivity onCreate : EXTRA_LINK_URI")

                        val uri = it.toUri()
                        Log2.debug("DEEPLINK", "LinkActivity onCreate : EXTRA_LINK_URI:processUri: $uri")
                        processUri(uri)
                    }
                }
            }
        }
    }

    private fun isAirBridgeLink(uri: Uri): Boolean {
        // Matched against the host only; a null host becomes "" and never matches.
        val airbridgeOnelinkRegex = Regex(".*((airbridge[.]io)|(deeplink[.]page)|(on.lotteon.com)).*")
        return airbridgeOnelinkRegex.containsMatchIn(uri.host ?: "")
    }

    private fun fetchAirBridgeDeeplink() {
        val intent: Intent = this.intent
        Airbridge.getDeeplink(
            intent,
            object : AirbridgeCallback<Uri> {
                // The resolved link goes through the same processUri path as a direct link; a
                // failed resolution falls back to the home screen.
                override fun onSuccess(uri: Uri) {
                    Log2.debug("DEEPLINK", "LinkActivity getDeeplink >>>> onSuccess:: $uri")
                    processUri(uri)
                }

                override fun onFailure(throwable: Throwable) {
                    Log2.error("DEEPLINK", "LinkActivity getDeeplink >>>> onFailure")
                    openMoverHome()
                }

                override fun onComplete() {
                    Log2.debug("DEEPLINK", "LinkActivity getDeeplink >>>> onComplete")
                }
            }
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only replaces the stored intent; routing is not re-run for it here.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        Log2.debug("DEEPLINK", "LinkActivity onResume ")
        tracerApi?.run {
            // Retries only when a request job exists and is no longer active. A null job compares
            // as null, not false, so it does not retry.
            if (requestJob?.isActive == false) { // 트레이서 잡 상태 체크
                lifecycleScope.launch {
                    requestTracerCheck(false)
                }
            }
        }
    }

    /**
     * 자동로그인 후 CallbackMemberInfo 이벤트가 발생하면 uri를 처리
     *
     * @param uri 현재 처리할 URI
     */
    private fun observeAutoLoginEvent(uri: Uri) {
        lifecycleScope.launch {
            // collectLatest keeps collecting for the lifecycle's life; autoLoginDone lets only the
            // first member-info event parse the uri.
            EventBus.eventFlow.filterIsInstance<BusEvent.CallbackMemberInfo>().collectLatest {
                Log2.debug("DEEPLINK", "receiveAutoLoginEvent uri, ${uri}")
                if (!autoLoginDone) {
                    autoLoginDone = true
                    parseUri(uri)
                    tracerJob?.cancel()
                }
            }
        }
    }

    private fun startTracer(uri: Uri) {
        tracerApi?.run {
            // Any running request is cancelled first, so at most one client request is in flight.
            requestJob?.also { if (it.isActive) it.cancel() }
        }
        lifecycleScope.launch {
            kotlin.runCatching {
                if (tracerApi != null) {
                    tracerApi?.requestTracerCheck(false)
                } else {
                    // tracerHost depends on the server environment. The page URL is the url
                    // parameter, or else the query with & turned into /: query a=1&b=2 gives
                    // "Android/a=1/b=2", and with neither present the template gives
                    // "Android/null".
                    val bodyData = TracerInfoData(tracerHost = getDshopMainCode(), readTimeout = null, connectTimeout = null).apply {
                        uuId = (applicationContext as? LotteOnApplication)?.configValue?.getDeviceUuid()
                        val uriParameter: String? = uri.getQueryParameter("url")
                            ?: uri.query?.replace("&", "/")
                        pageUrl = "Android/${uriParameter}"
                    }
                    tracerApi = TracerApiClient2(
                        tracerResult,
                        bodyData
                    ).also {
                        it.requestTracerCheck(true)
                    }
                }
            }.onFailure {
                Log2.error("TracerApi", "외부 링크 트레이서 요청 실패")
                // Any exception while creating or requesting is shown as the network-error state
                // through the same observer.
                tracerResult.postValue(TracerResult(ApprovalStatus.ERROR_NETWORK, null))
            }
        }

        // Registered with this activity as owner, so updates stop at destroy.
        tracerResult.observe(this) {
            when (it.uiState) {
                ApprovalStatus.APPROVE -> {
                    Log2.debug("TracerApi", "진입 승인 정상 루트 이동")
                    binding.tracerWaitView.hide()
                    // Cleared before navigating, so the following onPause finishes this activity.
                    tracerApi = null
                    processUri(uri)
                }

                ApprovalStatus.REJECT, ApprovalStatus.ERROR -> {
                    Log2.debug("TracerApi", "진입 거절 트레이서 에러")
                    binding.tracerWaitView.updateTracerView(null, it.uiState, true)
                }

                ApprovalStatus.ERROR_NETWORK -> {
                    Log2.debug("TracerApi", "네트워크 에러 트레이서 재시도 가능")
                    // The client is handed to the wait view only in the network-error state.
                    binding.tracerWaitView.tracerApi = tracerApi
                    binding.tracerWaitView.updateTracerView(null, it.uiState, true)
                }

                else -> {
                    Log2.debug("TracerApi", "현재 ${it.waitCnt}명 트레이서 화면에서 대기중")
                    // Any status not listed above is shown as queued, with the current wait count.
                    binding.tracerWaitView.updateTracerView(it.waitCnt, it.uiState, true)
                }
            }
        }
    }

    override fun onDestroy() {
        Log2.debug("DEEPLINK", "LinkActivity onDestroy tracerApi : $tracerApi")
        // Cancels the tracer request and the version/auto-login job, because neither is bound to
        // lifecycleScope.
        tracerApi?.run {
            requestJob?.also { if (it.isActive) it.cancel() }
        }
        tracerJob?.cancel()
        super.onDestroy()
    }

    /**
     * 트레이서 대기 중이 아니면 LinkActivity를 종료
     */
    override fun onPause() {
        super.onPause()
        // Makes this a pass-through screen: it finishes as soon as something covers it, unless it
        // is holding the tracer queue.
        if (tracerApi == null) {
            Log2.debug("DEEPLINK", "LinkActivity onPause finish()")
            finish()
        }
    }

    /**
     * 두 번 누르면 앱을 종료합니다. 최초 한 번 백버튼을 누르면 종료한다는 토스트 메세지를 노출합니다.
     */
    @Suppress("KotlinConstantConditions")
    private fun finishApp() {
        // A second press within 2000 ms closes every activity in the task and ends the process.
        // For example, presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s show the
        // toast twice.
        if (exitPending) {
            ActivityCompat.finishAffinity(this)
            exitProcess(0)
        }

        Toast.makeText(this, R.string.toast_finish_app_confirm, Toast.LENGTH_LONG).show()
        lifecycleScope.launch {
            exitPending = true
            delay(2000)
            exitPending = false
        }
    }

    /**
     * 서버 환경에 따른 DSHOP 메인 코드 조회
     */
    private fun getDshopMainCode(): String {
        // Any environment other than staging or real maps to the dev code, which is used as
        // tracerHost.
        return when (AppEnvironment.current()) {
            AppEnvironment.ServerEnvironment.STAGING -> "STG_APP_DSHOP_MAIN"
            AppEnvironment.ServerEnvironment.REAL -> "APP_DSHOP_MAIN"
            else -> "DEV_APP_DSHOP_MAIN"
        }
    }

}
