/*
 * Routes WebView navigation for a fragment-hosted page: URLs containing ".pdf" go to an external
 * viewer, and the rest pass through handleUri, which dials, composes mail, loads http(s) in the
 * same view, opens an in-app web screen through Mover, or hands the URL to launchOtherApp. Both
 * shouldOverrideUrlLoading overloads return true, so the WebView never follows a link on its own;
 * http(s) pages load only through the explicit view.loadUrl. Page callbacks show the host's
 * progress on start and report finishLoading to the callback on commit-visible and on finish.
 */
package com.renlavel.on.webviewfragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.renlavel.on.R
import com.renlavel.on.core.utils.Logger
import app.di2.LoginManager as UserSession
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.webview.BaseWebViewActivity
import com.renlavel.on.webview.WebConfig
import app.webview2.WebViewClientCallback
import java.net.URISyntaxException
import java.util.LinkedHashMap

class FragmentWebViewClient(
    val context: Context,
    val userSession: UserSession?,
    val webViewClientCallback: WebViewClientCallback
) :
    WebViewClient() {

    /**
     * String-based overload; a null url skips all handling and still returns true, cancelling the
     * load.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        url?.let {
            // PDF 뷰어로 연결 이슈
            if (it.contains(".pdf")) {
                // The ".pdf" match is anywhere in the text, so a query such as ?file=a.pdf also
                // sends the URL to another app.
                Uri.parse(it)?.let { uri ->
                    showOtherAppsForPdf(uri)
                }
            } else {
                Uri.parse(it)?.let { uri ->
                    return handleUri(view, uri)
                }
            }

        }

        return true
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // Request-based overload with the same routing as the string version.
        request?.let {
            val requestUrl = request.url.toString()
            if (requestUrl.contains(".pdf")) {
                request.url?.let { showOtherAppsForPdf(it) }
            } else { // 그 외 URI 처리
                request.url?.let {
                    return handleUri(view, it)
                }
            }
        }

        return true
    }

    /**
     * ACTION_VIEW on the PDF URI lets the system choose the app that shows it.
     */
    private fun showOtherAppsForPdf(it: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = it
        context.startActivity(intent)
    }

    /**
     * Branch order matters: the tel and mailto prefix checks come first, then the scheme checks; a
     * null scheme skips every branch and the navigation is still consumed.
     */
    private fun handleUri(view: WebView?, uri: Uri): Boolean {
        val host = uri.host
        val scheme = uri.scheme
        val url = uri.toString()
        scheme?.run {
            // This prefix check is case-sensitive, unlike the http and https comparison below.
            if (url.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                context.startActivity(intent)
            } else if (url.startsWith("mailto:")) {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:")
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(MailTo.parse(url).to))
                context.startActivity(intent)
            } else if ("http".equals(this, true) || "https".equals(this, true)) {
                view?.loadUrl(url)
            } else if (this == "onlotte" && host == "webview") {
                // The target comes from the url query parameter and is null when that parameter is
                // absent.
                val webUrl = uri.getQueryParameter("url")
                Mover.move(
                    Mover.Params(
                        context,
                        LandingType.WEBVIEW
                    ).apply {
                        this.webUrl = webUrl
                    })
            } else {
                launchOtherApp(url)
            }
        }
        return true
    }


    /**
     * With a non-empty session id, X-Auth-Token is that id and X-Cookie is xCookie or empty;
     * otherwise the token is "-1" with an empty cookie. LinkedHashMap keeps the header order, and
     * only the keys are logged.
     */
    private fun getRequestHeader(): Map<String, String> {
        val requestHeader: MutableMap<String, String> = LinkedHashMap()

        if (!userSession?.sessionId.isNullOrEmpty()) {
            Logger.d(
                this.javaClass.simpleName + ", userSession.sessionId is set"
            )
            requestHeader["X-Auth-Token"] = userSession?.sessionId!!
            requestHeader["X-Cookie"] = userSession?.xCookie ?: ""
        } else {
            requestHeader["X-Auth-Token"] = "-1"
            requestHeader["X-Cookie"] = ""
        }

        Logger.d("${this.javaClass.simpleName}, requestHeader header keys = ${requestHeader.keys}")

        return requestHeader
    }

    private fun launchOtherApp(url: String) {
        try {
            // With URI_INTENT_SCHEME an intent: URL becomes an Intent carrying its package, data
            // and extras; other schemes become an intent whose data is the URL.
            val mIntent: Intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            val lowerCaseSchemeName = url.lowercase()
            // 시작하는 Url이 Intent URL일 경우 분기 처리
            if (lowerCaseSchemeName.startsWith("intent")) {
                // 처리할 액티비티가 없고 패키지가 있으면 market 으로 이동, 그 외에는 data URL 을 VIEW 로 실행
                if (context.packageManager.resolveActivity(mIntent, 0) == null && mIntent.getPackage() != null) {
                    // A named package with no resolving activity opens the store listing for that
                    // package id.
                    val marketIntent = Intent(Intent.ACTION_VIEW)
                    marketIntent.data = Uri.parse("market://details?id=" + mIntent.getPackage())
                    context.startActivity(marketIntent)
                    return
                }
                // When a handler exists or no package is named, the intent's data URI is viewed
                // rather than the parsed intent; with no data the method returns quietly.
                val uri = Uri.parse(mIntent.dataString ?: return)
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } else { //이외 스키마

                try {
                    // For other schemes the intent is limited to browsable activities, and its
                    // explicit component and selector are cleared so only its data picks the
                    // target.
                    mIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                    mIntent.component = null
                    mIntent.selector = null
                    context.startActivity(mIntent)
                    Logger.d("intent getDataString : " + mIntent.dataString)

                } catch (e: URISyntaxException) {
                    e.printStackTrace()

                } catch (e: ActivityNotFoundException) {
                    try {
                        // With no handler, the store is searched for the name PAYMENT_PACKAGE_MAP
                        // maps the whole URL to, so the lookup key is the full URL.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data =
                            Uri.parse("market://search?q=" + WebConfig.PAYMENT_PACKAGE_MAP[url])
                        context.startActivity(intent)
                    } catch (e1: URISyntaxException) {
                        e1.printStackTrace()
                    }
                }
            }
        } catch (e: URISyntaxException) {
            e.printStackTrace()

        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private val isToyOrSo get() = false

    private fun setStatusBarColorForToysrus() {
        (context as? BaseWebViewActivity)?.setStatusBarColor(R.color.white1, true)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Logger.d("onPageStarted(), url : $url")
        (context as? BaseWebViewActivity)?.showProgress()

        if (isToyOrSo) setStatusBarColorForToysrus()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Logger.d("onPageFinished(), url : $url")
        // Called here and in onPageCommitVisible, so finishLoading can run twice for one page
        // load.
        webViewClientCallback.finishLoading()
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        Logger.d("onPageCommitVisible(), url : $url")
        webViewClientCallback.finishLoading()
    }

    /**
     * Only logs; the overload taking WebResourceError exists from API 23, hence the annotation.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        super.onReceivedError(view, request, error)

        Logger.d("onReceivedError() error = ${error?.description}")
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        super.onReceivedHttpError(view, request, errorResponse)

        // HTTP errors are only logged by their reason phrase; the page is left as loaded.
        Logger.d("onReceivedHttpError() errorResponse = ${errorResponse?.reasonPhrase}")
    }


}
