/*
 * Shows one web page in a fragment, using the title and URL from its arguments. When the view is
 * created, the WebView gets a JavaScript bridge, a chrome client, a callback-driven web client,
 * settings and cookies, and then loads the URL. Page start, finish and error callbacks drive the
 * loading state and an error view. The clearErrorOnLoad flag keeps the error view visible when a
 * failed load still reports finishing. HTTP and HTTPS links stay inside the WebView, while other
 * schemes go to an external intent. Every dialog request from the chrome client and the bridge
 * goes through showDialog, which subclasses can override.
 */
package app.webview3

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.BaseFragment
import app.util2.setupFragmentToolbar
import app.res.IdRes
import offerwall.core.UrlIntents
import app.res.LayoutRes
import offerwall.core.OfferWallSdk
import offerwall.core.OfferwallSdk

/**
 * Web 페이지를 로드할 Fragment
 */
open class OfferWebFragment : BaseFragment() {

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_URL = "url"

        /**
         * This is the default text of the positive button in showDialog.
         */
        private const val DIALOG_CONFIRM_TEXT = "확인"
    }

    /**
     * It is assigned in onViewCreated and destroyed in onDestroyView. Reading it before the view
     * exists throws UninitializedPropertyAccessException.
     */
    lateinit var web: WebView
    private lateinit var root: FrameLayout
    /**
     * This holds the error view that is currently attached, and is null when none is shown.
     */
    private var errorView: co.vellezo.offerwall.ui.BaseErrorView? = null

    /**
     * Being lazy, the chrome client and its activity-result registration are created on first
     * access, in configureWebView.
     */
    private val chromeClient: OfferWebChromeClient by lazy {
        OfferWebChromeClient(requireActivity()) { message, listener, isCancelable ->
            showDialog(message, positiveClickListener = listener, isCancelable = isCancelable)
        }
    }

    /**
     * Each WebViewClient event is forwarded to the matching private handler below.
     */
    private val webClient: CallbackWebViewClient by lazy {
        CallbackWebViewClient(
            this::onPageStarted,
            this::onShouldOverrideUrlLoading,
            this::onPageFinished,
            this::onReceivedError
        )
    }

    /**
     * This is a getter, not a stored property, so each read builds a new JsBridge bound to the
     * current WebView. It is read once, in configureWebView.
     */
    private val bridge: JsBridge get() = run {
        JsBridge(requireActivity(), web, this::setTitle, { message, listener, isCancelable, cancelListener ->
            showDialog(
                message,
                positiveClickListener = listener,
                isCancelable = isCancelable,
                onCancelListener = cancelListener,
            )
        }, { message, positiveText, positiveListener, negativeText, negativeListener, cancelListener ->
            showDialog(
                message,
                positiveText,
                positiveListener,
                negativeText,
                negativeListener,
                onCancelListener = cancelListener
            )
        })
    }

    /**
     * It is set to true when a page starts and to false when an error arrives. As a result,
     * onPageFinished hides the error view only for loads that did not fail.
     */
    private var clearErrorOnLoad: Boolean = true

    /**
     * Set web view title
     */
    open fun setToolbarTitle(title: String) {
        setupFragmentToolbar(
            IdRes.toolbar,
            title = title,
            showHelp = false
        )
    }

    open fun showDialog(
        message: String,
        positiveText: String = DIALOG_CONFIRM_TEXT,
        positiveClickListener: DialogInterface.OnClickListener? = null,
        negativeText: String? = null,
        negativeClickListener: DialogInterface.OnClickListener? = null,
        isCancelable: Boolean = true,
        onCancelListener: DialogInterface.OnCancelListener? = null
    ) {
        // requireContext throws once the fragment is detached, and that lands in the catch below
        // like any other dialog failure.
        try {
            co.vellezo.offerwall.ui.VellezoDialog.VellezoDialogBuilder(requireContext())
                .setMessage(message)
                .setPositiveButton(positiveText, positiveClickListener)
                .setNegativeButton(negativeText, negativeClickListener)
                .setOnCancelListener(onCancelListener)
                .setCancelable(isCancelable)
                .create()
                .show()
        } catch (e: Exception) {
            // 다이얼로그를 표시할 수 없는 경우 무시
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutRes.vellezo_fragment_web, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is released together with the view. web must already have been assigned in
        // onViewCreated.
        web.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        web = view.findViewById(IdRes.web)
        root = view.findViewById(IdRes.contentFrame)

        // A missing title becomes an empty string.
        val title = arguments?.getString(ARG_TITLE).orEmpty()
        setToolbarTitle(title)

        // The clients, settings and cookies are set up before loadArgumentUrl, so the first load
        // already uses them.
        configureWebView()
        configureWebSettings()
        configureCookies()

        loadArgumentUrl()
    }

    private fun loadArgumentUrl() {
        // A missing URL closes the hosting activity. This method is also the retry action of the
        // error view.
        when (val url = arguments?.getString(ARG_URL)) {
            null -> {
                requireActivity().finish()
            }
            else -> {
                loadUrl(url)
            }
        }
    }

    private fun loadUrl(url: String) {
        web.loadUrl(url)
    }

    @SuppressLint("JavascriptInterface")
    private fun configureWebView() {
        web.apply {
            // The bridge is exposed to page JavaScript under the name SharedWeb.
            addJavascriptInterface(bridge, "SharedWeb")

            scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY

            webViewClient = webClient
            webChromeClient = chromeClient
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebSettings() {
        // Remote debugging applies to every WebView in the process and follows the shared
        // instance's enabled flag.
        WebView.setWebContentsDebuggingEnabled(OfferwallSdk.instance.enabled)

        web.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            allowFileAccess = false
            allowContentAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false

            loadWithOverviewMode = true
            useWideViewPort = true
            // Pages are always fetched from the network, never from the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE

            // This is required for OfferWebChromeClient.onCreateWindow to be called when a page
            // opens a new window.
            setSupportMultipleWindows(true)
        }
    }

    private fun configureCookies() {
        val cookieManager = CookieManager.getInstance()

        cookieManager.setAcceptCookie(true)
        // Third-party cookies are enabled only for this WebView.
        cookieManager.setAcceptThirdPartyCookies(web, true)
    }

    private fun setTitle(title: String?) {
        // This takes effect only when the host is an AppCompatActivity whose custom action bar
        // view contains lbl_title. In any other case, the null checks make it do nothing.
        val appCompatActivity = requireActivity() as? AppCompatActivity
        appCompatActivity?.supportActionBar?.customView?.findViewById<TextView>(IdRes.lbl_title)?.text = title
    }

    private fun onPageStarted(url: String) {
        setLoading(true)
        clearErrorOnLoad = true
    }

    private fun onPageFinished(url: String) {
        setLoading(false)
        // For example, start then finish hides the view, but start, error, then finish leaves it
        // shown.
        if (clearErrorOnLoad && errorView != null) {
            hideErrorView()
        }
    }

    private fun onReceivedError() {
        setLoading(false)
        clearErrorOnLoad = false

        showErrorView()
    }

    private fun showErrorView() {
        // The previous error view is hidden and dropped first, so at most one is tracked.
        hideErrorView()

        runCatching {
            // The view class comes from the shared instance and is built by reflection through its
            // Context constructor. If that fails, or the result is not a BaseErrorView, errorView
            // stays null and nothing is added.
            errorView = OfferWallSdk.instance.getNetworkErrorViewClass().getDeclaredConstructor(Context::class.java)
                .newInstance(requireContext()) as? co.vellezo.offerwall.ui.BaseErrorView
        }

        errorView?.run {
            setOnRetryListener(object : co.vellezo.offerwall.ui.BaseErrorView.OnRetryListener {
                override fun onRetry() {
                    // Retry reloads the URL from the arguments, which fires onPageStarted again.
                    loadArgumentUrl()
                }
            })

            root.addView(this)
        }
    }

    private fun hideErrorView() {
        errorView?.hide()
        errorView = null
    }

    private fun isHttpUrl(url: String): Boolean {
        val pattern = "^(https?)://.*"
        return pattern.toRegex().containsMatchIn(url)
    }

    private fun onShouldOverrideUrlLoading(url: String): Boolean {
        // Returning false lets the WebView handle an empty URL itself.
        if (url.isEmpty()) {
            return false
        }

        if (isHttpUrl(url)) {
            // HTTP and HTTPS links are loaded explicitly and true is returned, so the WebView does
            // not load them a second time.
            loadUrl(url)
            return true
        }

        // Other schemes become an external view intent. The result of startIntent decides whether
        // the WebView skips its own load.
        val intent = UrlIntents.createViewIntent(Uri.parse(url))
        return UrlIntents.startIntent(requireContext(), intent)
    }

}
