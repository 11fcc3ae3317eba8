/*
 * Runs the main web view screen and starts pending deep links. onCreate inflates the layout, wraps
 * the web view in a WebViewManager, and starts collecting login and preload events from the shared
 * event flow. It then either shows the web view and loads the URL from the intent, or hides the
 * web view and shows the push permission dialog. Pending links stored in mainProperty go to Mover
 * as detail links and are then cleared, except while configValue.isFlagged is set. A new intent
 * opens a pending URI, or reloads the main URL if there is none.
 */
package com.renlavel.on.webapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.eventbus.EventBus as FlowBus
import app.ui.binding.BottomAddedWebViewBinding
import app.webview.WebViewManager
import com.renlavel.R
import com.renlavel.on.eventBus.BusEvent.LogIn
import com.renlavel.on.eventBus.BusEvent.PreloadData
import com.renlavel.on.eventBus.BusEvent.SsoLogin
import app.dialog.PushPermissionController
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.checkAppVersion
import com.renlavel.on.retrofit.model.checkNotice
import com.renlavel.on.webview.BaseWebViewActivity
import app.webview.WebUrls.INSTANCE as UrlConfig
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import link.LinkType
import util.setTransparentStatusBar as setStatusBarBackground

class LotteWebAppMainActivity : BaseWebViewActivity() {

    /**
     * Created in onCreate and used only to show the permission dialog when not in web app mode.
     */
    private var mainDialog: PushPermissionController? = null
    /**
     * Set only in web app mode and cleared by the first onResume, so the delayed open runs once
     * per onCreate.
     */
    private var shouldDelayResume = false
    private val resumeDelayMillis = 1_500L
    private lateinit var binding: BottomAddedWebViewBinding

    private fun getBinding(): BottomAddedWebViewBinding = binding

    /**
     * Stays null until onCreate inflates binding, so callers that run earlier get no view.
     */
    override val webView: WebView?
        get() = if (::binding.isInitialized) binding.webView else null

    // --- 공통 유틸 ---
    fun showExitDialog(context: Context) {
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.alert_finish_app))
            .setCancelable(false)
            .setPositiveButton(context.getString(R.string.common_001)) { _, _ -> finish() }
            .setNegativeButton(context.getString(R.string.common_002)) { _, _ -> }
            .show()
    }

    // --- 이벤트 구독 ---
    fun collectLoginEvents() {
        // Each event type is collected in its own coroutine, and both coroutines run until the
        // lifecycle scope ends.
        lifecycleScope.launch {
            FlowBus.eventFlow.filterIsInstance<SsoLogin>().collectLatest {
                // Every SsoLogin event reloads the main URL.
                webViewManager?.loadUrl(UrlConfig.lotteonMainUrl)
            }
        }
        lifecycleScope.launch {
            // Only a logout changes the session; a LogIn event with isLogin true leaves the
            // session state unchanged.
            FlowBus.eventFlow.filterIsInstance<LogIn>().collectLatest { event ->
                if (!event.isLogin) userSession.getSessionState().isLogin = false
            }
        }
    }

    fun checkNoticeAndVersion() {
        fun checkAll() {
            mainProperty.appNotice?.checkNotice(this@LotteWebAppMainActivity)
            mainProperty.appVerInfo?.checkAppVersion(this@LotteWebAppMainActivity, configValue)
        }
        // Any other preload state skips the notice and version checks entirely.
        when (mainProperty.preloadState) {
            // 프리로드 데이터 수신 이벤트를 기다린 뒤 확인
            1 -> lifecycleScope.launch {
                // The checks run on every PreloadData event that reports data set, not just the
                // first one.
                FlowBus.eventFlow.filterIsInstance<PreloadData>().collectLatest { event ->
                    if (event.isSetPreloadData) checkAll()
                }
            }
            2 -> checkAll()
        }
    }

    fun openPendingLink() {
        mainProperty.afLinkUrl?.let { uriString ->
            if(configValue.isFlagged) {
                // While flagged, the link stays in mainProperty, so a later call can still open
                // it.
                return
            }
            Mover.move(Mover.Params(this, LinkType.LINK_DETAIL).apply {
                uriData = uriString
                // Cleared before Mover.move runs, so a repeated call does not open the same link
                // twice.
                mainProperty.afLinkUrl = null
            })
        }
    }

    fun openPendingUri() {
        mainProperty.pendingData?.let { uri ->
            if(configValue.isFlagged) {
                return
            }
            Mover.move(Mover.Params(this, LinkType.LINK_DETAIL).apply {
                uriData = uri.toString()
                mainProperty.pendingData = null
            })
        }
    }

    // --- 라이프사이클 ---
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomAddedWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        webBridge = WebViewManager(
            context = this,
            webView = binding.webView,
            userSession = userSession,
            onGeolocationPermissionsShowPrompt = this::requestGeoLocationPermission,
        )

        collectLoginEvents()
        checkNoticeAndVersion()

        mainDialog = PushPermissionController(this, configValue)
        setStatusBarBackground(this, window, R.drawable.bg_main_header_gradation_toysrus)

        // In web app mode, onResume tries again after the delay; that retry does nothing if this
        // call has already cleared pendingData.
        if (mainProperty.pendingData != null) openPendingUri()

        if (configValue.isWebAppMode()) {
            getBinding().webView.visibility = View.VISIBLE
            webViewManager?.loadUrl(intent?.getStringExtra("com.renlavel.on.EXTRA_WEB_URL").toString())
            shouldDelayResume = true
            openPendingLink()
        } else {
            getBinding().webView.visibility = View.GONE
            mainDialog?.showPermissionDialog {}
            shouldDelayResume = false
        }
    }

    override fun onBackPressed() {
        // Posted to the web view's message queue, so the history check runs on the UI thread after
        // work already queued there.
        getBinding().webView.post {
            if (getBinding().webView.canGoBack()) getBinding().webView.goBack()
            else showExitDialog(this)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (mainProperty.pendingData != null) openPendingUri()
        else webViewManager?.loadUrl(UrlConfig.lotteonMainUrl)
    }

    override fun onResume() {
        super.onResume()
        if (shouldDelayResume) {
            shouldDelayResume = false
            // For example, after onCreate in web app mode, the first onResume calls openPendingUri
            // 1500 ms later; later resumes skip this block.
            Handler().postDelayed({ openPendingUri() }, resumeDelayMillis)
        }

    }
}
