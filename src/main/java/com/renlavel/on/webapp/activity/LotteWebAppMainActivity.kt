package com.renlavel.on.webapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import bus.FlowBus
import com.renlavel.R
import com.renlavel.on.eventBus.BusEvent.LogIn
import com.renlavel.on.eventBus.BusEvent.PreloadData
import com.renlavel.on.eventBus.BusEvent.SsoLogin
import com.renlavel.on.main.dialog.MainDialog
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.checkAppVersion
import com.renlavel.on.retrofit.model.checkNotice
import com.renlavel.on.webview.BaseWebViewActivity
import config.UrlConfig
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import link.LinkType
import ui.setStatusBarBackground

class LotteWebAppMainActivity : BaseWebViewActivity() {

    private var mainDialog: MainDialog? = null
    private var shouldDelayResume = false
    private val resumeDelayMillis = 1_500L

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
        lifecycleScope.launch {
            FlowBus.getEvents().filterIsInstance<SsoLogin>().collectLatest {
                getWebPageController()?.loadUrl(UrlConfig.getHomeUrl())
            }
        }
        lifecycleScope.launch {
            FlowBus.getEvents().filterIsInstance<LogIn>().collectLatest { event ->
                if (!event.isLogin) getWebPageController()?.getSessionState()?.setLoggedOut(true)
            }
        }
    }

    fun checkNoticeAndVersion() {
        fun checkAll() {
            getPreloadStore().getAppNotice()?.checkNotice(this@LotteWebAppMainActivity)
            getPreloadStore().getAppVerInfo()?.checkAppVersion(this@LotteWebAppMainActivity, getAppPreference())
        }
        when (getPreloadStore().getPreloadState()) {
            // 프리로드 데이터 수신 이벤트를 기다린 뒤 확인
            1 -> lifecycleScope.launch {
                FlowBus.getEvents().filterIsInstance<PreloadData>().collectLatest { event ->
                    if (event.isSetPreloadData) checkAll()
                }
            }
            2 -> checkAll()
        }
    }

    fun openPendingLink() {
        getPreloadStore().getPendingLink()?.let { uriString ->
            if(getAppPreference().isLinkMoveBlocked()) {
                return
            }
            Mover.move(Mover.Params(this, LinkType.LINK_DETAIL).apply {
                uriData = uriString
                getPreloadStore().setPendingLink(null)
            })
        }
    }

    fun openPendingUri() {
        getPreloadStore().getPendingUri()?.let { uri ->
            if(getAppPreference().isLinkMoveBlocked()) {
                return
            }
            Mover.move(Mover.Params(this, LinkType.LINK_DETAIL).apply {
                uriData = uri.toString()
                getPreloadStore().setPendingUri(null)
            })
        }
    }

    // --- 라이프사이클 ---
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        collectLoginEvents()
        checkNoticeAndVersion()

        mainDialog = MainDialog(this, getAppPreference())
        setStatusBarBackground(this, window, R.drawable.bg_main_header_gradation_toysrus)

        if (getDeepLinkManager().hasPendingDeepLink()) getDeepLinkManager().handlePendingDeepLink()

        if (getAppPreference().isWebAppMode()) {
            getBinding().webView.visibility = View.VISIBLE
            getWebPageController()?.loadUrl(intent?.getStringExtra("com.renlavel.on.EXTRA_WEB_URL").toString())
            shouldDelayResume = true
            openPendingLink()
        } else {
            getBinding().webView.visibility = View.GONE
            mainDialog?.show(null)
            shouldDelayResume = false
        }
    }

    override fun onBackPressed() {
        getBinding().webView.post {
            if (getBinding().webView.canGoBack()) getBinding().webView.goBack()
            else showExitDialog(this)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (getDeepLinkManager().hasPendingDeepLink()) getDeepLinkManager().handlePendingDeepLink()
        else getWebPageController()?.loadUrl(UrlConfig.getHomeUrl())
    }

    override fun onResume() {
        super.onResume()
        if (shouldDelayResume) {
            shouldDelayResume = false
            Handler().postDelayed({ openPendingUri() }, resumeDelayMillis)
        }

    }
}
