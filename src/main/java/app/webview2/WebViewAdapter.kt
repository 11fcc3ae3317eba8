/*
 * Drives a RecyclerView whose rows are either placeholder views or WebViews, chosen by each item's
 * viewType. onCreateViewHolder inflates a WebView row for any type other than 1, and falls back to
 * a placeholder row when inflation throws. onBindViewHolder then does one of two things: it loads
 * a URL set through setPendingUrl, or it fully configures the WebView and loads the item's own
 * URL. pendingUrl is shared state: setPendingUrl stores it and triggers a rebind, and the first
 * WebView row bound afterwards uses it and clears it.
 */
package app.webview2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.crashlytics
import app.di2.LoginManager
import app.logging.Log2
import app.logging.ThrowableUtils
import com.renlavel.R
import com.renlavel.on.error.WebViewInflateException
import com.renlavel.on.webviewfragment.WebViewAdapterData
import com.renlavel.on.webviewfragment.WebViewFragment

class WebViewAdapter(
        private val fragment: WebViewFragment,
        private val userSession: LoginManager,
        private val items: List<WebViewAdapterData>,
        private val webViewClientCallback: WebViewClientCallback,
        private val webViewFragmentBridgeCallback: WebViewBridgeCallback,
        private val dshopNo: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType

    /**
     * An empty value means nothing is pending. onBindViewHolder treats a non-empty value as a
     * one-shot load and resets it to "" once used.
     */
    private var pendingUrl = ""

    fun setPendingUrl(pendingUrl: String) {
        this.pendingUrl = pendingUrl
        // Forces the visible rows to rebind so onBindViewHolder can see the new URL; a type-2 row
        // bound then loads it instead of running bindItem.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (items[position].viewType) {
            1 -> {
                // NOOP
            }
            // Holders are cast with as? because onCreateViewHolder may have returned a
            // DummyViewHolder for this type; the cast then yields null and nothing is bound or
            // loaded.
            2 -> {
                // WebView
                if (pendingUrl.isNotEmpty()) {
                    // 대기 중인 URL이 있으면 다시 바인딩하지 않고 해당 URL만 로드
                    (holder as? WebViewViewHolder)?.loadUrl(pendingUrl)
                    // Cleared so that later binds, such as after scrolling, run a full bindItem
                    // instead of reloading the same URL.
                    pendingUrl = ""
                } else {
                    (holder as? WebViewViewHolder)?.bindItem(items[position])
                    // subUrl is used only once. bindItem prefers it over webUrl, so clearing it
                    // makes the next bind of this item load webUrl.
                    items[position].subUrl = ""
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Shared by the type-1 path and by the fallback taken when WebView inflation fails.
        val createDummyHolder = {
            val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.vh_main_webview_item_dummy, parent, false
            )

            val layout: LinearLayout = view.findViewById(R.id.dummyLayout)

            if(dshopNo == "24914"){
                // The background colour changes only when dshopNo equals this fixed value.
                layout.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.black4))
            }

            DummyViewHolder(view)
        }

        return when (viewType) {
            1 -> {
                createDummyHolder()
            }
            else -> {
                // Inflating a layout that contains a WebView can throw. The catch logs the stack
                // trace, records the exception and returns a placeholder, so the list still shows.
                try {
                    val view = LayoutInflater.from(parent.context).inflate(
                            R.layout.vh_main_webview_item_webview, parent, false)
                    WebViewViewHolder(fragment, userSession, webViewClientCallback, webViewFragmentBridgeCallback, view)
                } catch (ex: Exception) {
                    Log2.log("EXCEPTION", ThrowableUtils.getStackTraceString(ex))
                    crashlytics.recordException(WebViewInflateException("WebViewViewHolder"))
                    createDummyHolder()
                }
            }
        }
    }



    class WebViewViewHolder(
            private val fragment: WebViewFragment,
            private val userSession: LoginManager,
            private val webViewClientCallback: WebViewClientCallback,
            private val webViewFragmentBridgeCallback: WebViewBridgeCallback,
            itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * requireContext throws if the fragment is not attached, so holders must be created while
         * it is attached.
         */
        private val context: Context = fragment.requireContext()
        private val webView: WebView = itemView.findViewById(R.id.lotteWebView)

        fun loadUrl(url: String) {
            webView.loadUrl(url)
        }

        fun prepareBind() {
            // NOOP
        }

        fun bindItem(item: WebViewAdapterData) {
            prepareBind()
            configureWebSettings(item.userAgentString)

            // A new bridge is built on every bind and registered under a fixed name, so page
            // scripts reach the latest one after the next load.
            val bridge = WebViewBridge(fragment.requireContext(), userSession, webViewFragmentBridgeCallback)

            webView.webViewClient = CustomWebViewClient(context, userSession, webViewClientCallback)
            webView.webChromeClient = ChromeClient(context, userSession)
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webView.addJavascriptInterface(bridge, "LotteON")

            // Example: if subUrl is set, it is loaded instead of webUrl; the adapter then clears
            // subUrl, so the next bind loads webUrl.
            if (item.subUrl.isNotEmpty()) {
                webView.loadUrl(item.subUrl)
            } else {
                webView.loadUrl(item.webUrl)
            }
        }

        private fun configureWebSettings(userAgent: String) {
            webView.settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                setDefaultTextEncodingName("UTF-8")
                setLoadWithOverviewMode(true)
                setUseWideViewPort(true)

                domStorageEnabled = true
                loadsImagesAutomatically = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

                // The item's string is appended to the default user agent, so an empty value
                // leaves the default unchanged.
                setUserAgentString(WebSettings.getDefaultUserAgent(context) + userAgent)
                setSupportMultipleWindows(true)
                this.supportMultipleWindows()
                setBuiltInZoomControls(false)
                setSupportZoom(false)
                setDisplayZoomControls(false)
                // Held at 100 so the system font scale does not resize page text.
                setTextZoom(100)
                setCacheMode(WebSettings.LOAD_DEFAULT)
                setAllowFileAccess(true)
            }
        }
    }

    /**
     * Placeholder row with no bind logic; onBindViewHolder does nothing for it.
     */
    class DummyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
