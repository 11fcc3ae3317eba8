/*
 * Exposes methods to page JavaScript through @JavascriptInterface for reading the SDK version,
 * closing the activity, copying to the clipboard, opening URLs, setting the title and showing
 * alert and confirm dialogs. Bridge calls arrive on a WebView background thread, so anything
 * touching the UI is posted with runOnUiThread. When OfferWallSdk reports itself initialized,
 * dialogs are built here with AlertDialog, and otherwise they go to the host's showAlert and
 * showConfirm lambdas. Results reach the page by running JavaScript through sendJavascript, either
 * callback code the page passed in or a handleId.callback call built by resolveCallback.
 */
package app.webview3

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import app.util2.copyToClipboard
import app.util2.sendJavascript
import offerwall.core.OfferWallSdk
import offerwall.core.UrlIntents
import org.json.JSONObject

/**
 * JavaScript Bridge for Android
 */
class JsBridge(
    private val activity: Activity,
    private val webView: WebView,
    private val setTitle: (String) -> Unit,
    private val showAlert: (String, DialogInterface.OnClickListener?, Boolean, DialogInterface.OnCancelListener?) -> Unit,
    private val showConfirm: (String, String, DialogInterface.OnClickListener, String, DialogInterface.OnClickListener, DialogInterface.OnCancelListener) -> Unit,
) {
    @JavascriptInterface
    fun getSdkVersion(handleId: String) {
        // This overload answers asynchronously, so the page gets handleId.callback(true,
        // "<version>") because the version is a String.
        getSdkVersion().let { version -> resolveCallback(handleId, version) }
    }

    @JavascriptInterface
    fun getSdkVersion(): String? {
        // The block only returns a literal, so it cannot throw and the result is never null.
        return runCatching {
            "3.16.10"
        }.getOrNull()
    }

    /**
     * Close current activity
     */
    @JavascriptInterface
    fun close(): Boolean {
        // False is returned only if finish() throws, and true means finishing was requested, not
        // that the activity is already gone.
        val success = runCatching { activity.finish() }.isSuccess
        return success
    }

    @JavascriptInterface
    fun copyToClipboard(text: String) {
        // Any failure is swallowed, and the page gets no signal either way.
        runCatching {
            activity.copyToClipboard("label", text)
        }
    }

    /**
     * Start activity with web // uri as string
     */
    @JavascriptInterface
    fun open(url: String): Boolean {
        // Returns false if parsing, intent creation or starting throws, and true otherwise.
        return runCatching {
            val uri = Uri.parse(url)
            val intent = UrlIntents.createIntent(activity, uri)
            UrlIntents.startIntent(activity, intent)
        }.isSuccess
    }

    /**
     * OPEN_EXTERNAL url
     */
    @JavascriptInterface
    fun openExternal(url: String): Boolean {
        return runCatching {
            val uri = Uri.parse(url)
            val intent = UrlIntents.createViewIntent(uri)
            UrlIntents.startIntent(activity, intent)
        }.isSuccess
    }

    /**
     * OPEN_EXTERNAL url
     */
    @JavascriptInterface
    fun openExternal(url: String, packageName: String?): Boolean {
        // A null or blank package leaves the intent untargeted, and a set package that cannot be
        // started throws into the catch below.
        return try {
            val uri = Uri.parse(url)
            val intent = UrlIntents.createViewIntent(uri)
            if (packageName != null && !packageName.isBlank()) intent.setPackage(packageName)
            activity.startActivity(intent)
            true
        } catch (e: Exception) {
            // 설치되어 있지 않다면 기본 브라우저
            try {
                // The retry builds a plain ACTION_VIEW intent with no package, so any handler can
                // take it, and false is returned only if this also throws.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                true
            } catch (e2: Exception) {
                false
            }
        }
    }

    /**
     * Set title
     */
    @JavascriptInterface
    fun setTitle(title: String) {
        // The host lambda is run on the UI thread because bridge calls come from a background
        // thread.
        activity.runOnUiThread { setTitle.invoke(title) }
    }

    /**
     * Show alert message
     */
    @JavascriptInterface
    fun showAlert(message: String) {
        activity.runOnUiThread {
            // When the SDK is initialized the alert is built here with a dismiss-only button, and
            // otherwise the host lambda shows it as cancelable with no listeners.
            if (OfferWallSdk.instance.isInitialized()) {
                val dialog = AlertDialog.Builder(activity).create()
                dialog.setMessage(message)
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "확인") { d, _ -> d.dismiss() }
                dialog.show()
            }
            else showAlert.invoke(message, null, true, null)
        }
    }

    /**
     * Show alert message and return callback
     */
    @JavascriptInterface
    fun showAlert(message: String, callback: String) {
        runCatching {
            activity.runOnUiThread {
                // The page's callback string is run as JavaScript both on the button and on
                // cancel, so the page hears back once whichever way the alert closes.
                val onClick = DialogInterface.OnClickListener { dialog, _ ->
                    webView.sendJavascript(callback)
                    dialog.dismiss()
                }

                val onCancel = DialogInterface.OnCancelListener { webView.sendJavascript(callback) }

                if (OfferWallSdk.instance.isInitialized()) {
                    val dialog = AlertDialog.Builder(activity).create()
                    dialog.setMessage(message)
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, "확인", onClick)
                    dialog.setOnCancelListener(onCancel)
                    dialog.show()
                }
                else showAlert.invoke(message, onClick, true, onCancel)
            }
        }
    }

    @JavascriptInterface
    fun showConfirm(message: String, thenText: String?, thenCallback: String?, elseText: String?, elseCallback: String?) {
        runCatching {
            activity.runOnUiThread {
                // A null callback yields a listener that only dismisses the dialog.
                fun defaultOnClick(js: String?) = DialogInterface.OnClickListener { dialog, _ ->
                    js?.let { webView.sendJavascript(it) }
                    dialog.dismiss()
                }
                fun defaultOnCancel(js: String?) = DialogInterface.OnCancelListener { js?.let { webView.sendJavascript(it) } }
                // Null or empty labels fall back, so for example elseText "" becomes the default
                // negative label.
                fun defaultText(text: String?, fallback: String) = if (text.isNullOrEmpty()) fallback else text

                val thenText2 = defaultText(thenText, "확인")
                val elseText2 = defaultText(elseText, "취소")
                val thenOnClick = defaultOnClick(thenCallback)
                val elseOnClick = defaultOnClick(elseCallback)
                // Cancelling runs the else callback, so dismissing the dialog counts as choosing
                // the negative button.
                val onCancel = defaultOnCancel(elseCallback)

                if (OfferWallSdk.instance.isInitialized()) {
                    val dialog = AlertDialog.Builder(activity).create()
                    dialog.setMessage(message)
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, thenText2, thenOnClick)
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, elseText2, elseOnClick)
                    dialog.setOnCancelListener(onCancel)
                    dialog.show()
                } else {
                    showConfirm.invoke(message, thenText2, thenOnClick, elseText2, elseOnClick, onCancel)
                }
            }
        }
    }

    fun invokeCallback(handleId: String, success: Boolean, res: String) {
        // The result is inserted verbatim, so it must already be a JavaScript expression, for
        // example handleId "h1" with res "42" gives h1.callback(true, 42).
        val js = "$handleId.callback($success, $res)"
        webView.sendJavascript(js)
    }

    fun resolveCallback(handleId: String, res: Any?) {
        // A null result becomes a failed callback with an empty object.
        if (res == null) invokeCallback(handleId, false, "{}")
        // A text result goes to the page as a quoted JavaScript string.
        else runCatching { invokeCallback(handleId, true, if (res is String) JSONObject.quote(res) else res.toString()) }
            .onFailure { invokeCallback(handleId, false, "{}") }
    }

    companion object
}
