/*
 * Search screen that pairs a WebView with a SearchMainFragment placed over it in a frame. The
 * fragment is installed with the launch extras when onBeforeFinish runs. openSearchUrl hides the
 * fragment and loads a URL through the web bridge. Back presses leave the activity while the
 * fragment is visible. Otherwise they step back through web history and show the fragment again
 * once that history runs out. New intents either pass an auth value into the page through
 * JavaScript or restart the activity with that intent.
 */
package com.renlavel.on.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope

import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.Log2
import app.logging.ThrowableUtils
import mall.config.MallConfig
import app.mover.web.ObreToNavigator
import app.search.SearchMainFragment
import app.list.nullIfEmpty

import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.webview.screen.CommonWebViewActivity

class LotteSearchMainActivity : CommonWebViewActivity() {

    /**
     * Enabled from the start; the handling is posted to the WebView so it runs after work already
     * queued on that view.
     */
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log2.debug("LotteSearchMainActivity onBackPressedCallback")
                binding?.webView?.let { webView ->
                    webView.post {
                        navigateBackToSearchFragment(this@LotteSearchMainActivity, webView)
                    }
                }
            }
        }

    private fun navigateBackToSearchFragment(
        activity: LotteSearchMainActivity,
        webView: WebView
    ) {
        // A visible fragment means the search home is in front; a hidden one means the WebView is
        // showing a page.
        val fragment: SearchMainFragment = activity.searchFragment
        if (fragment.isHidden.not()) {
            if (!isDestroyed && !isFinishing) {
                // The dispatcher calls the latest enabled callback, so this one is disabled first;
                // otherwise onBackPressed would route straight back here instead of to the default
                // handling.
                onBackPressedCallback.isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                overridePendingTransition(R.anim.hold, R.anim.slide_right)
            }
        } else {
            webView.let {
                val webViewIndex = it.copyBackForwardList().currentIndex

                // At index 1 one step back reaches the first history entry, so the fragment
                // returns and the bridge history is cleared along with it.
                if (webViewIndex == 1) {
                    it.goBack()
                    webBridge?.clearHistory()
                    supportFragmentManager.beginTransaction()
                        .show(fragment)
                        .commitAllowingStateLoss()
                    fragment.refreshOnResume()
                } else {
                    if (webView.canGoBack()) {
                        it.goBack()
                    } else {
                        // With no history left, the fragment is shown again and the WebView is
                        // blanked so the old page is not left behind it.
                        supportFragmentManager.beginTransaction()
                            .show(fragment)
                            .commitAllowingStateLoss()
                        fragment.refreshOnResume()
                        webBridge?.clearHistory()
                        webView.loadUrl("about:blank")
                    }
                }
            }
        }
    }

    /**
     * Replaces the frame's content with the shared search fragment, passing it the launching
     * intent's extras; commitAllowingStateLoss avoids an exception if state was already saved.
     */
    override fun onBeforeFinish() {
        binding?.let { binding ->
            binding.frame?.apply {
                visibility = View.VISIBLE
                supportFragmentManager.beginTransaction()
                    .replace(
                        this.id,
                        searchFragment.apply {
                            arguments = intent.extras
                        }
                    )
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * One instance per activity, used by the back handling, onBeforeFinish and openSearchUrl.
     */
    private val searchFragment = SearchMainFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no binding, the back callback, the blank page and the widget event are all skipped.
        if (binding == null) return

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        binding?.webView?.loadUrl("about:blank")

        onSmsPermissionResult(false)
        val source = intent.getStringExtra("com.renlavel.on.EXTRA_SOURCE")
        // Only the "widget" source sends a screen event; any other value, or none, sends nothing.
        when (source) {
            "widget" -> {
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(this@LotteSearchMainActivity)
                    setEventType(LotteScreenFA.EventType.EVENT_WIDGET_VISIT)
                    setContentGroup("검색결과")
                    setPageGroup("검색결과")
                }.build().sendFirebaseEvent()
            }
        }
    }

    /**
     * A non-empty auth extra is handed to the page's setAuthInfo. An empty or missing one finishes
     * this instance and starts the new intent afresh. Exceptions are logged rather than thrown.
     */
    override fun onNewIntent(intent: Intent) {
        runCatching {
            Log2.debug("onNewIntent : $intent")

            intent.getStringExtra("com.renlavel.on.EXTRA_AUTH_FROM")?.also {
                nullIfEmpty(it)?.also { authInfo ->
                    val loadUrl = "javascript:setAuthInfo(\"${authInfo}\")"
                    // Runs on the main dispatcher and checks again that the activity is still
                    // alive before touching the WebView.
                    CoroutineScope(Dispatchers.Main).launch {
                        if (!isFinishing && !isDestroyed) {
                            webView?.loadUrl(loadUrl)
                        }
                    }
                } ?: run {
                    finish()
                    startActivity(intent)
                }
            } ?: run {
                finish()
                startActivity(intent)
            }
        }.onFailure {
            Log2.e("EXCEPTION", ThrowableUtils.toLogString(it))
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including returns from other screens.
        logSearchHomeViewed()
    }

    /**
     * 분석 이벤트 전송이 활성화된 경우 검색 홈 조회 이벤트(search_home_viewed)를
     * 런처 몰 번호와 현재 몰 번호와 함께 전송한다.
     */
    fun logSearchHomeViewed() {
        if (!AnalyticsEvent.isEnabled()) return

        AnalyticsEvent("search_home_viewed").apply {
            put("launcher_mall_no", MallConfig.defaultMallId)
            put("current_mall_no", mainProperty.mall.mallNo)
        }.send()
    }

    /**
     * 외부에서 넘어온 검색 url 을 로드한다.
     * ObreToNavigator 가 처리한 url 이면 그대로 끝내고, 아니면 SearchMainFragment 를 숨긴 뒤
     * WebView 에 로드한다.
     */
    fun openSearchUrl(url: String) {
        // When the navigator handles the URL, nothing is hidden or loaded here.
        if (ObreToNavigator.openObreToFromUrl(this, mainProperty, url)) return
        supportFragmentManager.beginTransaction().hide(searchFragment).commitAllowingStateLoss()
        // prepareLoadUrl runs before the load; both are skipped when there is no web bridge.
        lifecycleScope.launch {
            webBridge?.let { bridge ->
                prepareLoadUrl()
                bridge.loadUrl(url)
            }
        }
    }

    companion object
}
