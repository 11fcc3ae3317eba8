/*
 * Shows the URL from the launch intent in a standalone web view with back, forward, refresh, share
 * and close buttons. onCreate inflates the binding, configures the web view, wires the buttons,
 * and loads the URL only when a network is active. It then creates the gesture detector that the
 * touch listener feeds. The scroll listener records whether the page just reached the top, and
 * onFling reads that flag to close the screen on a fast downward fling. The user agent gets values
 * from the injected session and the application config appended to it.
 */
package com.renlavel.on.webview.screen

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import app.activity.BaseDisplayActivity
import app.list.ScrollChangeListener
import app.list.setScrollChangeListener
import app.logging.Log2
import app.ui.binding.EtcWebViewBinding
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.tms.sdk.common.util.TMSUtil
import app.di2.AppLaunchState
import app.di2.LoginManager
import app.di2.UserAgentFactory
import javax.inject.Inject

class EtcWebViewActivity : BaseDisplayActivity(), GestureDetector.OnGestureListener {

    /**
     * Supplies the app instance id that is appended to the user agent as cid. It must be injected
     * before configureWebView reads it, or the lateinit access throws.
     */
    @Inject
    lateinit var userSession: LoginManager

    /**
     * Read only when sharing, to put the mall name in front of the shared text.
     */
    @Inject
    lateinit var mainProperty: AppLaunchState
    /**
     * Never reassigned, so configureWebView always creates the cache directory and enables file
     * access.
     */
    private var fileAccessEnabled = true // file:/ 접근 가능 여부 기본값은 허용
    private var isReady = true

    /**
     * Starts true, so a fast fling before any scroll event can close the screen.
     */
    private var scrollAtTop = true
    /**
     * True only when the offset lands on 0 and went down. For example, oldY 120 to y 0 gives true,
     * while y 0 with oldY 0 gives false.
     */
    private val scrollListener = ScrollChangeListener { _, y, _, oldY ->
        scrollAtTop = y == 0 && y < oldY
    }

    /**
     * Null until the end of onCreate; while null, the touch listener returns true.
     */
    private var gestureDetector: GestureDetector? = null

    private lateinit var binding: EtcWebViewBinding

    /**
     * Yields an empty string when the application is not a LotteOnApplication, or when its config
     * or ad id is null.
     */
    private val appSessionId: String
        get() {
            return (applicationContext as? LotteOnApplication)?.configValue?.adId ?: ""
        }

    /**
     * Must run after binding is assigned in onCreate, because every step reads binding.
     */
    private fun configureWebView() {
        binding.etcWebViewWebView.webViewClient = WebViewClient()
        binding.etcWebViewWebView.webChromeClient = WebChromeClient()
        binding.etcWebViewWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.etcWebViewWebView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            builtInZoomControls = false // 줌 컨트롤 제어
            setSupportZoom(false) // 줌 지원
            // Loads and reloads skip the HTTP cache and fetch from the network.
            cacheMode = WebSettings.LOAD_NO_CACHE
            defaultTextEncodingName = "UTF-8"
            // Together with the wide viewport, this zooms out so the page's full width fits the
            // screen.
            loadWithOverviewMode = true
            useWideViewPort = true
            textZoom = 100 // 폰트 사이즈 설정 (퍼센트)
            domStorageEnabled = true
            loadsImagesAutomatically = true // 이미지 자동로드
            supportMultipleWindows()
            setSupportMultipleWindows(true) // url 내 target="_blank" 처럼 새창을 띄울지 여부

            // Lets HTTPS pages load some HTTP subresources under the platform's compatibility
            // rules.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            val defaultUserAgent = UserAgentFactory.createWebViewUserAgent(
                context = this@EtcWebViewActivity,
                adId = appSessionId,
                uuid = uuid,
                cid = userSession.appInstanceId2,
            )
            // Appends to the web view's default string instead of replacing it, so the stock
            // engine tokens stay first.
            userAgentString = "$userAgentString $defaultUserAgent"

            // The activity's cache directory is created if it is missing, before file access is
            // turned on.
            if (fileAccessEnabled) {
                cacheDir.let {
                    if (!it.exists()) it.mkdirs()
                }

                allowFileAccess = true
            }
        }

        // The listener is cleared again in onDestroy.
        binding.etcWebViewWebView.setScrollChangeListener(scrollListener)
        // Each touch goes to the gesture detector and its result is returned. Because the listener
        // methods here all return false, the web view keeps handling touches itself.
        binding.etcWebViewWebView.setOnTouchListener { v, event ->
            gestureDetector?.onTouchEvent(event) ?: true
        }
    }

    /**
     * Connectivity is checked once, at call time. When no active network is reported, nothing
     * loads and showNetworkError runs instead.
     */
    private fun loadUrlIfConnected(url: String) {
        if (isNetworkConnected(this)) {
            binding.etcWebViewWebView.loadUrl(url)
        } else {
            showNetworkError()
        }
    }

    private val uuid: String
        get() = TMSUtil.getUUID(this)

    private fun showNetworkError() {
    }

    /**
     * Connected means an active network exists and reports isConnected; no active network counts
     * as disconnected.
     */
    private fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * Back and forward do nothing when the web view has no history in that direction.
     */
    private fun setClickListeners() {
        // 뒤로가기 버튼 클릭 리스너
        binding.etcWebViewBack.setOnClickListener {
            Log2.logger.i("SHOP_DEBUG", "etcWebViewBack")
            if (binding.etcWebViewWebView.canGoBack()) {
                binding.etcWebViewWebView.goBack()
            }
        }

        // 앞으로가기 버튼 클릭 리스너
        binding.etcWebViewForward.setOnClickListener {
            Log2.logger.i("SHOP_DEBUG", "etcWebViewForward")
            if (binding.etcWebViewWebView.canGoForward()) {
                binding.etcWebViewWebView.goForward()
            }
        }

        // 새로고침 버튼 클릭 리스너
        binding.etcWebViewRefresh.setOnClickListener {
            Log2.logger.i("SHOP_DEBUG", "etcWebViewRefresh")
            binding.etcWebViewWebView.reload()
        }

        // 공유하기 버튼 클릭 리스너
        binding.etcWebViewShare.setOnClickListener {
            Log2.logger.i("SHOP_DEBUG", "etcWebViewShare : " + binding.etcWebViewWebView.url)
            shareUrl()
        }

        // 닫기 버튼 클릭 리스너
        binding.etcWebViewClose.setOnClickListener {
            Log2.logger.i("SHOP_DEBUG", "etcWebViewClose")
            finish()
        }
    }

    private fun shareUrl() {

        val mallNm = mainProperty.mall.mallNm

        val shareUrl = binding.etcWebViewWebView.url
        val text = "[$mallNm]\n$shareUrl"

        val shareIntent = ShareCompat.IntentBuilder.from(this)
            .setType("text/plain")
            .setText(text)
            .intent

        // Starts only if some activity resolves the intent, so nothing happens when no app accepts
        // text/plain.
        if (shareIntent.resolveActivity(this.packageManager) != null) {
            startActivity(shareIntent)
        }
    }

    /**
     * Order matters: binding must exist before configureWebView and setClickListeners, and the
     * detector is created last.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the status bar color before the content view is attached.
        window.statusBarColor = ContextCompat.getColor(this, R.color.black_alpha40)

        binding = EtcWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        configureWebView()
        setClickListeners()

        // URL 로드 처리
        val url = intent.getStringExtra("com.renlavel.on.EXTRA_WEB_URL")
        loadUrlIfConnected("$url")

        // This activity is the detector's listener, so its onFling below receives flings from the
        // touch listener.
        gestureDetector = GestureDetector(this, this)
    }

    override fun onDestroy() {
        // Clears the scroll listener before super.onDestroy, so the web view stops calling into
        // this activity.
        binding.etcWebViewWebView.setScrollChangeListener(null)
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Returning false from the detector callbacks leaves every gesture unhandled here.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    /**
     * A positive velocityY is a downward fling, in pixels per second. It closes the screen only
     * when scrollAtTop is set: 9000 finishes the activity, 7000 does not.
     */
    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        if (scrollAtTop && velocityY > 8000f) {
            finish()
        }
        // Returns false even after finish, leaving the fling to the web view.
        return false
    }
}
