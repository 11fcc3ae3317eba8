/*
 * Decides how a WebView handles each navigation. Both shouldOverrideUrlLoading overloads stop when
 * the hosting activity is no longer alive. They send URLs containing ".pdf" to an external
 * ACTION_VIEW viewer and pass all other URLs to handleUri, which picks a route by scheme: dialer,
 * mail composer, reload in the same WebView, a Mover landing, or handleIntentUrl for everything
 * else. Every override returns true, so WebView never navigates on its own, and http(s) pages are
 * loaded through an explicit loadUrl. Page lifecycle callbacks log the URL and, while the activity
 * is alive, report loading and loaded to pageCallback.
 */
package app.webview2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import link.LinkType
import app.list.isWebViewActivityAlive
import app.logging.Log2
import app.logging.ThrowableUtils
import app.webview.WebUrls.INSTANCE as WebUrls

import com.renlavel.on.mover.Mover
import com.renlavel.on.webview.BaseWebViewActivity

import app.di2.LoginManager

import java.net.URISyntaxException
import java.util.Locale

class CustomWebViewClient(
    val context: Context,
    val bridge: LoginManager?,
    val pageCallback: WebViewClientCallback
) : WebViewClient() {

    /**
     * Always returns true; a URI with no scheme is dropped with no action.
     */
    private fun handleUri(view: WebView?, uri: Uri): Boolean {
        val host = uri.host
        val scheme = uri.scheme
        val url = uri.toString()

        // Based on some condition you need to determine if you are going to load the url
        // in your web view itself or in a browser.
        // You can use `host` or `scheme` or any part of the `uri` to decide.
        if (scheme != null) {
            // ACTION_DIAL only fills the dialer; when no dialer exists the error is logged and
            // navigation still ends.
            if (url.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log2.d(ThrowableUtils.stringify(e))
                }
            } else if (url.startsWith("mailto:")) {
                // ACTION_SENDTO with a bare "mailto:" limits handlers to email apps; the recipient
                // parsed from the URL's "to" part goes in as EXTRA_EMAIL.
                val intent = Intent(Intent.ACTION_SENDTO).apply { setData(Uri.parse("mailto:")) }
                val addresses = arrayOf(MailTo.parse(url).to)
                intent.putExtra(Intent.EXTRA_EMAIL, addresses)
                context.startActivity(intent)
            } else if ("http".equals(scheme, ignoreCase = true) || "https".equals(
                    scheme,
                    ignoreCase = true
                )
            ) {
                // Needed because returning true cancels the WebView's own load of this URL.
                view?.loadUrl(url)
            } else if ("onlotte" == scheme && "webview" == host) {
                //앱 스킴으로 들어온 웹뷰 랜딩 요청 처리
                val landing = uri.getQueryParameter("url")
                // The "url" query parameter becomes the landing's web URL; it is null when the
                // parameter is absent.
                val params = Mover.Params(context, LinkType.WEBVIEW)
                params.setWebUrl(landing)
                Mover.openLanding(params)
            } else {
                handleIntentUrl(url)
            }
        }
        return true
    }

    private fun handleIntentUrl(url: String) {
        val intent: Intent = try {
            // URI_INTENT_SCHEME reads the "intent:...#Intent;...;end" form; an unparsable URL is
            // logged and nothing opens.
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        } catch (e: URISyntaxException) {
            Log2.d(ThrowableUtils.stringify(e))
            return
        }

        // Lowercased first, so "Intent:" and "INTENT:" take this branch too.
        if (url.lowercase(Locale.getDefault()).startsWith("intent")) {
            // 설치되어 있지 않은 어플리케이션에 대해 처리하는 부분
            if (context.packageManager.resolveActivity(intent, 0) == null) {
                // When nothing resolves the intent and it names a package, the store details page
                // for that package opens instead. Without a package it falls through to the data
                // string.
                val pkgName = intent.getPackage()
                if (pkgName != null) {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + intent.getPackage())
                    )
                    context.startActivity(intent)
                    return
                }
            }
            val dataString = intent.getDataString() ?: return
            try {
                val excecuteIntent = Intent(Intent.ACTION_VIEW, Uri.parse(dataString))
                context.startActivity(excecuteIntent)
            } catch (e: ActivityNotFoundException) {
                Log2.d(ThrowableUtils.stringify(e))
            }
        } else {
            // For other schemes the intent is limited to browsable activities, and component and
            // selector are cleared, so only the URI's data and action can pick the target.
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.setComponent(null)
            intent.setSelector(null)
            try {
                context.startActivity(intent)
                Log2.d("intent getDataString : " + intent.getDataString())
            } catch (e: URISyntaxException) {
                Log2.d(ThrowableUtils.stringify(e))
            } catch (e: ActivityNotFoundException) {
                try {
                    val marketIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=" + WebUrls.getAppSchemes().get(url))
                    )
                    context.startActivity(marketIntent)
                } catch (e: URISyntaxException) {
                    Log2.d(ThrowableUtils.stringify(e))
                }
            }
        }
    }

    private fun openInExternalViewer(uri: Uri) {
        // No resolve check here, so startActivity throws when no app views this URI.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(uri)
        context.startActivity(intent)
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        Log2.d("onPageCommitVisible(), url : $url")
        // Stops callbacks from reaching a page callback whose activity has gone.
        if (!isWebViewActivityAlive(context, view)) return

        // Both this and onPageFinished call onPageLoaded, so one page can report loaded twice.
        pageCallback.onPageLoaded()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Log2.d("onPageFinished(), url : $url")
        if (!isWebViewActivityAlive(context, view)) return

        pageCallback.onPageLoaded()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Log2.d("onPageStarted(), url : $url")
        if (!isWebViewActivityAlive(context, view)) return

        (context as? BaseWebViewActivity)?.onShowLoadingProgress()
        pageCallback.onShowLoading()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        Log2.d("onReceivedError() error = ${error?.description}")
        // Errors are only logged; nothing follows the alive check.
        if (!isWebViewActivityAlive(context, view)) return
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        Log2.d("onReceivedHttpError() errorResponse = ${errorResponse?.reasonPhrase}")
        if (!isWebViewActivityAlive(context, view)) return
    }


    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A dead activity returns true, which cancels the navigation.
        if (!isWebViewActivityAlive(context, view)) return true

        if(url != null) {
            // pdf 를 포함하는 url 은 외부 뷰어로 연다
            if(!url.contains(".pdf")) {
                val uri = Uri.parse(url)
                return handleUri(view, uri)
            } else {
                val uri = Uri.parse(url)
                openInExternalViewer(uri)
            }
        }
        return true
    }

    /**
     * Overload taking a request; same routing, reading the URL from request.url.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (!isWebViewActivityAlive(context, view)) return true

        if(request != null) {
            // pdf 를 포함하는 url 은 외부 뷰어로 연다
            if(!request.getUrl().toString().contains(".pdf")) {
                val uri = request.getUrl()
                return handleUri(view, uri)
            } else {
                val uri = request.url
                openInExternalViewer(uri)
            }
        }
        return true
    }
}
