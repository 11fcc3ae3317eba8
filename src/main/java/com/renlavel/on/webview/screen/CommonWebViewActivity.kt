/*
 * Shows a web page in a WebView, with a native bottom tab bar, a loading progress view and a
 * Compose overlay for the push consent popup. onCreate inflates the binding and finishes the
 * activity if that fails. It then wraps the WebView in a WebViewManager stored as webBridge, sets
 * the tab bar and its scroll-driven visibility, registers two result launchers and styles the
 * system bars. Last, it loads either a form-encoded POST built from the intent's parameters or a
 * plain URL. The login and push-consent screens report back to the page through JavaScript calls.
 * onDestroy tears down the WebView, clears binding and cancels coroutineJob, so later progress
 * callbacks launch nothing.
 */
package com.renlavel.on.webview.screen

import app.analytics.crashlytics
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding.BottomAddedWebViewBinding
import com.renlavel.on.error.WebViewInflateException
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.sub.PostParam
import com.renlavel.on.ui.helper.BackgroundRes
import com.renlavel.on.webview.BaseWebViewActivity
import com.renlavel.on.webview.JSInterfaceDataModel
import app.dialog.PushConsentPopup
import app.eventbus.EventBus
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import link.LinkType
import org.json.JSONObject
import app.list.ScrollChangeListener
import app.list.nullIfEmpty
import app.list.setScrollChangeListener
import app.logging.Log2
import app.logging.ThrowableUtils
import app.logging.logAll
import app.main.TabType
import app.inject.presenter.DibsViewModel
import app.push.PushManager
import app.theme.PretendardTheme
import util.getParcelableExtraCompat
import util.getSerializableExtraCompat
import util.setEdgeToEdgeNavBar
import util.setTransparentStatusBar
import web.LOG_TAG
import app.webview.UrlListener
import app.webview.WebViewManager
import java.net.URLEncoder
import kotlin.math.absoluteValue

/**
 * 공통 웹뷰 화면 액티비티.
 *
 * 네이티브 UI(하단 탭바, 로딩 프로그레스)와 WebView를 조합하여 표시합니다.
 *
 * @see BaseWebViewActivity
 */
open class CommonWebViewActivity : BaseWebViewActivity(), UrlListener {

    /**
     * Null before inflation, after a failed inflation and after onDestroy, so every access goes
     * through safe calls; outside code can read it but only this class assigns it.
     */
    var binding: BottomAddedWebViewBinding? = null
        private set
    private var loginLauncher: ActivityResultLauncher<Intent>? = null
    private var pushAgreeLauncher: ActivityResultLauncher<Intent>? = null

    private var currentUrl: String = ""
    /**
     * A SupervisorJob, so one failing child does not cancel the others; once onDestroy cancels it,
     * isActive is false and both progress callbacks return early.
     */
    private var coroutineJob: CompletableJob? = SupervisorJob()
    private var viewModel: DibsViewModel? = null

    /**
     * Compose state, so the popup recomposes whenever the value changes.
     */
    private val keyboardVisibleState = mutableStateOf(false)
    private val secondaryFlagState = mutableStateOf(false)

    /** 푸시 동의 팝업 표시 여부. */
    private val keyboardVisible: Boolean
        get() = keyboardVisibleState.value

    /**
     * Runs at construction, before onCreate; repeatOnLifecycle collects only while the activity is
     * at least STARTED, stops on STOP and starts again on the next start.
     */
    init {
        // 이벤트 버스의 웹뷰 이동 이벤트를 받아 웹뷰 화면으로 이동
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                EventBus.eventFlow
                    .filterIsInstance<BusEvent.MoveWebViewForUrl>()
                    .collectLatest { event ->
                        if (event.url.isNullOrEmpty().not()) {
                            // collectLatest cancels an unfinished handler when a newer event
                            // arrives; events with a null or empty url are ignored.
                            Mover.openLanding(Mover.Params(this@CommonWebViewActivity, LinkType.WEBVIEW).apply {
                                webUrl = event.url
                            })
                        }
                    }
            }
        }
    }

    /** WebView 스크롤 위치 변화에 따라 하단 탭바를 표시하거나 숨기는 리스너. */
    private val keyboardListener = object : ScrollChangeListener {
        override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // Ignores moves within touchSlop in either direction, so small jitters do not toggle
            // the bar.
            if ((scrollY - oldScrollY).absoluteValue <= touchSlop) return

            // A smaller new Y means the content moved back toward the top; for example, going from
            // 300 to 200 shows the bar, and going from 200 to 300 hides it.
            if (oldScrollY > scrollY) {
                showBottomTabBar()
            } else {
                hideBottomTabBar()
            }
        }
    }

    override val webView: WebView?
        get() = binding?.webView

    private fun hideBottomTabBar() {
        binding?.bottomTabBar?.visibility = View.GONE
    }

    private fun showBottomTabBar() {
        binding?.bottomTabBar?.visibility = View.VISIBLE
    }

    private fun setKeyboardVisible(value: Boolean) {
        keyboardVisibleState.value = value
    }

    /**
     * Must run in onCreate, because launchers have to be registered before the activity is
     * started; the callback ignores the result code and always calls setJavaScript(true).
     */
    fun registerLoginLauncher() {
        loginLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                webBridge?.setJavaScript(true)
            }
    }

    fun registerPushAgreeLauncher() {
        pushAgreeLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val isPushAgreed = PushManager().isPushAgreed(this)
                    val url = "javascript:setPushAgreeResult(\"${if (isPushAgreed) "Y" else "N"}\")"
                    CoroutineScope(Dispatchers.Main).launch {
                        webView?.loadUrl(url)
                    }
                }
            }
    }

    private fun moveToLoginInProductDetailActivity(
        requestCode: Int? = null,
        isRegistFirstInLoginWebMover: Boolean = false
    ) {
        // When requestCode is non-null, loginLauncher is attached too, so the result comes back
        // through registerLoginLauncher's callback; moveToLogin passes 10004.
        Log2.logger.logKeyValue(javaClass.simpleName, "moveToLogin is called with $requestCode")
        Mover.openLanding(Mover.Params(this@CommonWebViewActivity, LinkType.LOGIN_WEBVIEW).apply {
            this.registFirstInLoginWebMover = isRegistFirstInLoginWebMover
            requestCode?.let {
                this.requestCode = it
                this.activityLauncher = loginLauncher
            }
        })
    }

    /** WebView 스크롤 리스너를 해제합니다. */
    private fun clearScrollListener() {
        webView?.setScrollChangeListener(null)
    }

    fun showPushConsentPopup() {
        // The flag is set before setContent so the first composition already sees true; the
        // dismiss callback sets it to false, which recomposes the popup with the new value.
        setKeyboardVisible(true)
        this.binding?.composeView?.setContent {
            PretendardTheme {
                PushConsentPopup(keyboardVisible, pushAgreeLauncher) {
                    setKeyboardVisible(false)
                }
            }
        }
    }

    override fun onUrlChanged(url: String) {}


    /**
     * WebView 스크롤 리스너를 연결합니다.
     */
    private fun attachScrollListener() {
        webView?.setScrollChangeListener(keyboardListener)
    }

    /** 로딩 프로그레스를 표시합니다. */
    override fun onShowLoadingProgress() {
        // The early return inside let exits the whole method, so nothing is launched after the job
        // is cancelled.
        coroutineJob?.let { job ->
            if (job.isActive.not()) return
            CoroutineScope(Dispatchers.Main + job).launch {
                binding?.loadingProgress?.onShow()
            }
        }
    }

    /** 로딩 프로그레스를 숨깁니다. */
    override fun onWebViewReady() {
        coroutineJob?.let { job ->
            if (job.isActive.not()) return
            CoroutineScope(Dispatchers.Main + job).launch {
                binding?.loadingProgress?.onHide()
            }
        }
    }

    /**
     * Errors here, including failures while reading extras, are logged and swallowed.
     */
    open fun handleIntent(intent: Intent) {
        runCatching {
            Log2.logger.debug("onNewIntent : ${intent.data}")

            // 전달된 인증 데이터를 WebView JavaScript로 전달
            intent.getStringExtra("com.renlavel.on.EXTRA_AUTH_FROM")?.nullIfEmpty()?.let { authData ->
                val script = "setAuthInfo(${JSONObject.quote(authData)})"
                CoroutineScope(Dispatchers.Main).launch {
                    webView?.evaluateJavascript(script, null)
                }
            }
        }.onFailure { e ->
            Log2.logger.error("EXCEPTION", ThrowableUtils.getStackTraceString(e))
        }
    }

    /**
     * Needs binding to be set first, because webView comes from binding; if it is null, webBridge
     * stays null and every later loadUrl or loadPost call is skipped.
     */
    fun setupWebView() {
        // WebViewManager 초기화
        val useOriginUrl =
            intent?.getBooleanExtra("com.renlavel.on.EXTRA_PRODUCT_WEBVIEW_USE_ORIGIN_URL", false) ?: false
        webBridge = webView?.let { view ->
            WebViewManager(
                context = this,
                webView = view,
                userSession = userSession,
                couponPopupData = couponInitData,
                isLoadUrlUsed = useOriginUrl,
                onGeolocationPermissionsShowPrompt = this::requestGeoLocationPermission,
            )
        }

        // A missing extra defaults to true; a present value is true only for "true" in any letter
        // case, so "yes" hides the bar.
        val hasBottomTabBar = intent?.getStringExtra("com.renlavel.on.EXTRA_HAS_BOTTOM_TAP_BAR")
            ?.toBoolean() ?: true
        // Despite its name, this call shows or hides the tab bar and attaches or clears the scroll
        // listener.
        onSmsPermissionResult(hasBottomTabBar)
        setupBottomTabBar(hasBottomTabBar)
    }

    fun moveToLogin() {
        moveToLoginInProductDetailActivity(requestCode = 10004)
    }

    fun checkPushConsent() {
        if (PushManager().isPushAgreed(this).not()) {
            showPushConsentPopup();
        }
    }

    fun setupBottomTabBar(hasBottomTabBar: Boolean) {
// 하단 탭바 설정
        if (hasBottomTabBar) {
            // A missing or wrongly typed extra falls back to TAB_NONE; when hasBottomTabBar is
            // false, the tab type is left unchanged.
            val bottomTapType =
                intent?.getSerializableExtraCompat("com.renlavel.on.EXTRA_BOTTOM_TAP_TYPE", TabType::class.java)
                    ?: TabType.TAB_NONE
            this.binding?.bottomTabBar?.setBottomTabType(bottomTapType);
        }
    }

    fun initPlaceholder() {}

    /**
     * With null values no result is set, so the caller receives whatever result was set earlier.
     */
    fun returnProductResult(values: JSInterfaceDataModel?) {
        values?.let {
            val pdResultParams = Intent().apply {
                putExtra("com.renlavel.on.EXTRA_PRODUCT_LRTRNO", values.lrtrNo)
                putExtra("com.renlavel.on.EXTRA_PRODUCT_LRTR_NANE", values.lrtrNm)
                putExtra("com.renlavel.on.EXTRA_PRODUCT_STKQTY", values.stkQty)
                putExtra("com.renlavel.on.EXTRA_PRODUCT_MAX_PUR_QTY", values.maxPurQty)
                putExtra("com.renlavel.on.EXTRA_PRODUCT_MAX_PUR_MSG", values.itmByMaxPurMsg)
            }
            setResult(RESULT_OK, pdResultParams)
        }
    }

    /**
     * 상태바 색상 설정을 적용합니다.
     */
    fun applyStatusBarColor(color: BackgroundRes?) {
        // A null or other BackgroundRes leaves the status bar as it is, but the navigation bar is
        // still made edge-to-edge.
        when (color) {
            is BackgroundRes.ColorId -> {
                setStatusBarColor(color.colorValue)
            }

            is BackgroundRes.DrawableId -> {
                setTransparentStatusBar(this, window, color.resId)
            }

            else -> {}
        }
        setEdgeToEdgeNavBar(this, window)
    }

    fun clearWebViewBackground() {
        binding?.webView?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * 하단 탭바 표시 여부를 반영하고, 스크롤 리스너를 연결하거나 해제합니다.
     *
     * @param enable 하단 탭바 표시 여부
     */
    override fun onSmsPermissionResult(enable: Boolean) {
        // The change is posted to the WebView's queue, so it runs on the UI thread after pending
        // work; with no WebView, nothing happens.
        if (isFinished) return

        webView?.post {
            setPendingRefresh(enable)
            if (enable) {
                showBottomTabBar()
                attachScrollListener()
            } else {
                hideBottomTabBar()
                clearScrollListener()
            }
        }
    }

    fun openOfferwall() {
        Mover.openLanding(Mover.Params(this, LinkType.OFFERWALL))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Application.getProcessName needs API 28; a name other than the package name means a
        // non-default process, and that case is logged to the crash log.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val currentProcessName = Application.getProcessName()
            if (packageName != currentProcessName) {
                crashlytics.log("CommonWebViewActivity onCreate $currentProcessName")
            }
        }

        // On failure the activity finishes and returns, so binding stays null and none of the
        // setup below runs.
        val inflatedBinding = try {
            BottomAddedWebViewBinding.inflate(layoutInflater)
        } catch (e: Exception) {
            Log2.logger.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(e))
            crashlytics.recordException(WebViewInflateException("CommonWebViewActivity"))
            finish()
            return
        }
        binding = inflatedBinding
        setContentView(inflatedBinding.root)

        initPlaceholder()
        setupWebView()
        onBeforeFinish()

        registerLoginLauncher()
        registerPushAgreeLauncher()

        // 상태바 색 설정
        val statusBarColor = intent?.getParcelableExtraCompat(
            "com.renlavel.on.EXTRA_STATUS_BAR_COLOR",
            BackgroundRes::class.java
        )
        applyStatusBarColor(statusBarColor)

        // A missing extra yields an empty string, not null, so url is never null here.
        val url = intent?.getStringExtra("com.renlavel.on.EXTRA_WEB_URL").orEmpty()
        val postUrl = intent?.getStringExtra("com.renlavel.on.EXTRA_WEB_POST_URL")
        val postParams =
            intent?.getParcelableArrayListExtra<PostParam>("com.renlavel.on.EXTRA_WEB_POST_PARAMS")
        // A missing extra gives 0.
        setResultCode(
            intent?.getIntExtra(
                "com.renlavel.on.EXTRA_REQUEST_CODE",
                0
            )
        )
        val setImageExpendInfo = intent?.getStringExtra("com.renlavel.on.EXTRA_WEB_SET_IMAGE_EXPEND_INFO")

        Log2.logger.logKeyValue(LOG_TAG, "url = $url")
        Log2.logger.logKeyValue(LOG_TAG, "postUrl = $postUrl")
        Log2.logger.logKeyValue(LOG_TAG, "=============== postParams ============= ")
        postParams?.apply { logAll() }
        Log2.logger.logKeyValue(LOG_TAG, "=============== postParams ============= ")

        var postResult = false

// URL 로딩 처리
        if (postUrl != null) {
            // Keys are joined as sent and only values are URL-encoded; for example, [(a, "x y"),
            // (b, "1&2")] becomes "a=x+y&b=1%262".
            var params = ""
            if (postParams != null) {
                for (index in postParams.indices) {
                    if (index != 0) {
                        params += "&"
                    }

                    val postParam = postParams[index]
                    val key = postParam.key
                    val value = URLEncoder.encode(postParam.value, "UTF-8")
                    params += "$key=$value"
                }
            }
            // postResult becomes true only when webBridge exists; otherwise the code falls back to
            // the plain URL below, even if a POST URL was given.
            webBridge?.let {
                it.loadPost(postUrl, params)
                postResult = true
            }
        }
        if (postResult.not()) {
            currentUrl = url
            // An empty URL loads nothing, but the path checks below still run.
            if (url.isNotEmpty()) webBridge?.loadUrl(url)
            val path = Uri.parse(url).path
            // Pop-up pages and any path containing /m/product/ hide the tab bar and remove the
            // scroll listener, overriding what setupWebView chose.
            if (url.contains("offlinestore/storeModifyInfoPopup") || url.contains("lpoint/index?appPopup=true") || (path != null && path.contains("/m/product/"))) {
                onSmsPermissionResult(false)
            }
        }
        // setExtraData runs after the load has been requested, and only when the extra is
        // non-empty.
        if (!setImageExpendInfo.isNullOrEmpty()) {
            webBridge?.setExtraData(setImageExpendInfo)
        }

        viewModel = ViewModelProvider(this, viewModelFactory).get(DibsViewModel::class.java)
    }

    override fun onDestroy() {
        // The listener is removed before the WebView is destroyed, so no scroll callback reaches a
        // destroyed view.
        clearScrollListener() // 스크롤 리스너 해제
        binding?.webView?.apply {
            clearHistory()
            clearCache(true)
            removeAllViews()
            destroy()
        }
        // Cleared before super.onDestroy, so any later callback finds no views.
        binding = null
        super.onDestroy()
        setStatusBarTransparent()

        coroutineJob?.cancel()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // super.onNewIntent does not replace getIntent(), so only handleIntent sees the new
        // extras.
        handleIntent(intent);
    }

    override fun onRecentImageReceived(recentImageUrl: String) {
        // Shows the received image URL in the tab bar's recent-product tab.
        binding?.bottomTabBar?.setRecentProductTabView(recentImageUrl)
    }

}
