/*
 * Hosts one home tab's WebView and keeps the shared header in step with how that page scrolls.
 * Arguments read in onCreate pick the URLs and tab kind. onCreateView inflates the binding, and
 * onViewCreated then runs setupViews, which fetches the activity-scoped view models, configures
 * and loads the WebView, and registers the scroll, touch and observer hooks. Scroll and overscroll
 * callbacks become header direction and top-state updates, which only the resumed tab sends.
 * viewJob parents the coroutines that show and hide the loading spinner and is cancelled in
 * onDestroy.
 */
package app.webview2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.crashlytics
import params.ViewHolderParams
import app.logging.Log2
import app.logging.ThrowableUtils
import app.main.viewmodel.HeaderViewModel
import app.main.viewmodel.ScrollDirection
import com.renlavel.on.databinding.FragmentMainWebviewNoPullBinding
import webview.WebViewScrollChangeListener
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.error.WebViewInflateException
import com.renlavel.on.main.fragment.InjectableChildFragment
import com.renlavel.on.main.viewmodel.MainViewModel
import com.renlavel.on.main.viewmodel.OnMainScrollState
import com.renlavel.on.main.viewmodel.TabRefreshCommand
import com.tms.sdk.common.util.TMSUtil
import app.di2.LoginManager
import app.di2.UserAgentFactory
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.math.abs

class HomeWebFragment : InjectableChildFragment() {

    /** Only the home tab the pager shows is resumed; the others wait in a lower state. */
    private fun isCurrentTab(): Boolean = isViewResumed

    /**
     * Set only when inflation succeeds and cleared in onDestroyView, so every later use goes
     * through a safe call and does nothing once the view is gone.
     */
    private var binding: FragmentMainWebviewNoPullBinding? = null

    private val disposables = CompositeDisposable()
    /**
     * Must be assigned before onViewCreated, because setupViews reads it to build both view
     * models.
     */
    lateinit var viewModelFactory: ViewHolderParams
    private lateinit var mainViewModel: MainViewModel
    private lateinit var mainWidgetViewModel: HeaderViewModel
    /**
     * One job per fragment instance, not per view; cancelling it in onDestroy also cancels any
     * pending spinner coroutine.
     */
    var viewJob: Job? = null

    /**
     * Read by setupViews for the user agent, bridge and clients, so it must be set before the view
     * is created.
     */
    lateinit var userSession: LoginManager

    /**
     * Stays 0 when there is no context, and then any nonzero scroll step counts as a direction
     * change.
     */
    private var touchSlop = 0
    /**
     * The last direction sent to updateDirection; setupViews resets it to null, so the first
     * direction after setup always writes headerExpanded.
     */
    private var lastDirection: ScrollDirection? = null
    /**
     * The latest direction seen while scrolling, replayed to notifyScrollState when the finger
     * lifts.
     */
    private var scrollDirection: ScrollDirection? = null
    /**
     * Caches the applied top padding so an unchanged offset skips setPadding.
     */
    private var topPadding = 0
    private var isHomeTab = false

    private var shopNo = ""
    private var webUrl = ""
    private var o4oWebUrl = ""
    private var mallNo = "1"
    /**
     * Exposes setWebviewStore as a function value that callers can invoke or replace.
     */
    var setWebviewStoreRef: (String?, String?) -> Unit = ::setWebviewStore

    /**
     * Handed to WebViewBridge, so a reload request from page script reloads this WebView.
     */
    private var refreshListener: WebViewBridgeCallback = object : WebViewBridgeCallback {
        override fun onReload() {
            reloadWebView()
        }

        override fun openOfflineStoreSearch() {
        }
    }

    /**
     * Hides the spinner 1.5 seconds after a page finishes loading, and only while viewJob is still
     * active.
     */
    private var reloadListener: WebViewClientCallback = object : WebViewClientCallback {
        override fun onPageLoaded() {
            viewJob?.takeIf { it.isActive }?.let { job ->
                CoroutineScope(Dispatchers.Main + job).launch {
                    delay(1500L)
                    binding?.loadingProgress?.onHide()
                }
            }
        }
    }

    /**
     * Returns false so the WebView still handles the touch; on ACTION_UP the top flag is true only
     * when scrollY is 0, and false when there is no binding.
     */
    private val touchListener = View.OnTouchListener { _, event ->
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            scrollDirection?.let { direction ->
                notifyScrollState(
                    binding?.lotteWebView?.let { it.scrollY == 0 } ?: false,
                    direction
                )
            }
        }
        false
    }

    private val scrollListener = object : WebViewScrollChangeListener {
        override fun onScrollChanged(
            view: WebView,
            left: Int,
            top: Int,
            oldLeft: Int,
            oldTop: Int
        ) {
            // Tabs in the background must not drive the shared header.
            if (!isCurrentTab()) return
            updateTopState(top == 0)
            // Steps no larger than touchSlop are ignored. With a slop of 8, a move from 95 to 100
            // changes nothing, while a move from 100 to 120 sets UP because the offset grew.
            if (abs(top - oldTop) > touchSlop) {
                scrollDirection = if (top > oldTop) ScrollDirection.UP else ScrollDirection.DOWN
                scrollDirection?.let { updateDirection(it) }
            }
        }

        override fun onOverScrolled(
            view: WebView,
            scrollX: Int,
            scrollY: Int,
            clampedX: Boolean,
            clampedY: Boolean
        ) {
            // Reacts only to a vertical overscroll clamped at scrollY 0, i.e. pulling past the
            // top, which forces DOWN and reports the top state.
            if (scrollY != 0 || !clampedY) return
            updateDirection(ScrollDirection.DOWN)
            notifyScrollState(true, ScrollDirection.DOWN)
        }
    }

    private fun getStoreCode(): String {
        // Falls back to an empty string when there is no context or the application is not of the
        // expected class.
        return (context?.applicationContext as? LotteOnApplication)?.configValue?.adId ?: ""
    }

    private fun getDeviceUuid(): String {
        return TMSUtil.getUUID(context)
    }

    /**
     * headerExpanded is written only on a change of direction (UP collapses it, anything else
     * expands it), while onScrollDirectionChanged receives every call.
     */
    private fun updateDirection(direction: ScrollDirection) {
        if (lastDirection != direction) {
            mainWidgetViewModel.headerExpanded.value = direction != ScrollDirection.UP
        }
        lastDirection = direction
        mainWidgetViewModel.onScrollDirectionChanged(direction)
    }

    private fun updateTopState(isTop: Boolean) {
        mainWidgetViewModel.updateRefreshVisibility(isTop)
    }

    /**
     * Run when a tab refresh command names this shop; it reloads and re-expands the header.
     */
    private fun refreshWebView() {
        prepareReload()
        binding?.lotteWebView?.reload()
        mainWidgetViewModel.expandHeader()
    }

    fun prepareReload() {}

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun configureWebSettings(inputUserAgentString: String) {
        // Does nothing if the binding is missing.
        binding?.lotteWebView?.settings?.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            defaultTextEncodingName = "UTF-8"
            loadWithOverviewMode = true
            useWideViewPort = true
            domStorageEnabled = true
            loadsImagesAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // Appends to the WebView's default agent; setupViews passes a value with a leading
            // space as separator.
            userAgentString += inputUserAgentString
            // Add popup support
            setSupportMultipleWindows(true)
            supportMultipleWindows()
            // Disable zoom controls
            builtInZoomControls = false // zoom 기능 제거
            setSupportZoom(false)
            displayZoomControls = false
            textZoom = 100 // Set the text zoom to 100%
            // Use the default cache behaviour
            cacheMode = WebSettings.LOAD_DEFAULT
            // Allow file access
            allowFileAccess = true
        }
    }


    /**
     * View models come first, because the listeners and observers registered below all go through
     * mainWidgetViewModel.
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface")
    fun setupViews() {
        mainViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[MainViewModel::class.java]
        mainWidgetViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[HeaderViewModel::class.java]
        // With no job, the spinner is not shown here.
        viewJob?.let { job ->
            // An inactive job means the fragment is already destroyed
            if (!job.isActive) return
            CoroutineScope(Dispatchers.Main + job).launch {
                binding?.loadingProgress?.onShow()
            }
        }
        // Without a context the WebView is neither configured nor loaded, but the observers below
        // are still registered.
        context?.let { appContext ->
            configureWebSettings(" ${UserAgentFactory.createWebViewUserAgent(appContext, getStoreCode(), getDeviceUuid(), userSession.getAppInstanceId2())}")
            val bridge = WebViewBridge(
                requireContext(),
                userSession, refreshListener
            )

            binding?.lotteWebView?.apply {
                webViewClient = CustomWebViewClient(appContext, userSession, reloadListener)
                webChromeClient = ChromeClient(appContext, userSession)

                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                addJavascriptInterface(bridge, "LotteON")

                // The secondary URL wins once and is then cleared, so a later view of this same
                // instance loads webUrl.
                if (o4oWebUrl.isNotEmpty()) {
                    loadUrl(o4oWebUrl)
                    o4oWebUrl = ""
                } else {
                    loadUrl(webUrl)
                }
                setOnCustomWebViewScrollChangeListener(scrollListener)
                setOnTouchListener(touchListener)
            }
        }

        // Commands for other shops are ignored.
        mainViewModel.tabRefreshCommands.observe(viewLifecycleOwner, Observer { command ->
            if (command is TabRefreshCommand.ShopNo && command.shopNo == shopNo) {
                refreshWebView()
            }
        })
        mainWidgetViewModel.resetEvent.observe(viewLifecycleOwner, Observer {
            binding?.lotteWebView?.scrollTo(0, 0)
        })

        mainWidgetViewModel.visibilityEvent.observe(viewLifecycleOwner, Observer { isVisible ->
            if (isCurrentTab()) {
                if (isVisible) {
                    binding?.loadingProgress?.onShow()
                } else {
                    binding?.loadingProgress?.onHide()
                }
            }
        })
        // The home tab keeps zero padding; other tabs follow the header's scroll offset.
        if (isHomeTab) {
            binding?.root?.setPadding(0, 0, 0, 0)
        } else {
            mainWidgetViewModel.scrollOffset.observe(viewLifecycleOwner, Observer { offset ->
                if (topPadding != offset) {
                    binding?.root?.setPadding(0, offset!!, 0, 0)
                    topPadding = offset!!
                }
            })
        }
        lastDirection = null
    }

    /**
     * The second flag is true only for DOWN.
     */
    fun notifyScrollState(isTop: Boolean, direction: ScrollDirection) {
        mainWidgetViewModel.setScrollState(OnMainScrollState(
            isTop,
            direction == ScrollDirection.DOWN
        ))
    }

    fun reloadWebView() {
        binding?.lotteWebView?.reload()
    }

    /**
     * Both codes must be non-empty. JSONObject.quote turns each into a quoted, escaped script
     * string, so A and B give setWebviewStore("A","B"); the result is discarded.
     */
    private fun setWebviewStore(oflnAfflCd: String?, sstrCd: String?) {
        if (!oflnAfflCd.isNullOrEmpty() && !sstrCd.isNullOrEmpty()) {
            val script = "setWebviewStore(${JSONObject.quote(oflnAfflCd)},${JSONObject.quote(sstrCd)})"
            binding?.lotteWebView?.evaluateJavascript(script, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the field defaults stay.
        arguments?.let { args ->
            shopNo = args.getString("KEY_SHOP_NO").orEmpty()
            webUrl = args.getString("KEY_WEB_URL").orEmpty()
            o4oWebUrl = args.getString("KEY_O4O_CASE1_WEB_URL").orEmpty()
            mallNo = args.getString("KEY_MALL_NO") ?: "1"
            isHomeTab = args.getBoolean("KEY_IS_HOME_TAB")
            // The secondary URL is loaded only once
            args.putString("KEY_O4O_CASE1_WEB_URL", "")
        }
        viewJob = Job()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        touchSlop = context?.let { ViewConfiguration.get(it).scaledTouchSlop } ?: 0
        // On failure the error is logged and recorded, and a blank View is returned. binding stays
        // null, so onViewCreated skips setupViews.
        return try {
            FragmentMainWebviewNoPullBinding.inflate(inflater, container, false).also { binding = it }.root
        } catch (e: Exception) {
            Log2.logger.log("EXCEPTION", ThrowableUtils.getStackTraceString(e))
            crashlytics.recordException(WebViewInflateException("LotteWebViewNoPullFragment"))
            View(inflater.context)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        viewJob?.cancel()
    }

    override fun onDestroyView() {
        // The WebView is emptied and destroyed before the binding reference is dropped.
        binding?.lotteWebView?.run {
            removeAllViews()
            destroy()
        }
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val b = binding ?: return
        // Skips the update when the view or the view models were never set up, for example after a
        // failed inflation.
        if (!this::mainViewModel.isInitialized || !this::mainWidgetViewModel.isInitialized) return
        // Resuming reports the current top state with direction DOWN.
        val isTop = b.lotteWebView?.scrollY == 0
        updateTopState(isTop)
        notifyScrollState(isTop, ScrollDirection.DOWN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding ?: return
        setupViews()
    }

    companion object {

        /**
         * A null shopNo is stored as null and later read back as an empty string by onCreate.
         */
        fun newInstance(shopNo: String?, url: String, subUrl: String, mallNo: String, isHomeTab: Boolean): Fragment {
            val fragment = HomeWebFragment()
            val bundle = Bundle().
            apply {
                putString("KEY_SHOP_NO", shopNo)
                putString("KEY_WEB_URL", url)
                putString("KEY_O4O_CASE1_WEB_URL", subUrl)
                putString("KEY_MALL_NO", mallNo)
                putBoolean("KEY_IS_HOME_TAB", isHomeTab)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

}
