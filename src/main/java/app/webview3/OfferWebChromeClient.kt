/*
 * Handles WebView chrome events: new windows, file uploads and JavaScript alerts. File selection
 * goes through an activity-result launcher that is registered in the constructor.
 * onShowFileChooser stores the page's callback and opens a content picker. handleFileResult later
 * delivers the chosen Uri, or null, to that callback and then clears it. Alerts are passed to the
 * injected showDialog function and confirmed when its button is clicked.
 */
package app.webview3

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class OfferWebChromeClient(
    activity: ComponentActivity,
    private val showDialog: (String, DialogInterface.OnClickListener?, Boolean) -> Unit
) : WebChromeClient() {

    /**
     * This is registered on the activity when the client is constructed, and every picker result
     * is routed into handleFileResult.
     */
    private val fileChooserLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleFileResult(it.resultCode, it.data)
        }

    var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        val context  = view.context
        val newWebView = WebView(context)
        // The new window's WebView goes back through the transport object, and sending the message
        // hands it to the opener. It is not added to any layout here.
        val webTransportObj = resultMsg.obj as WebView.WebViewTransport
        webTransportObj.webView = newWebView

        resultMsg.sendToTarget()

        return true
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // A request that is still pending gets null first, so the earlier upload ends before the
        // new callback replaces it.
        this.filePathCallback?.onReceiveValue(null)

        this.filePathCallback = filePathCallback

        val fileChooser = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
        }

        val acceptTypes = fileChooserParams.acceptTypes.filter { it.isNotEmpty() }
        // Empty accept types are dropped. For example, accept="" gives an empty list, so the
        // picker falls back to images and videos.
        fileChooser.putExtra(Intent.EXTRA_MIME_TYPES, if (acceptTypes.isEmpty()) arrayOf("image/*", "video/*") else acceptTypes.toTypedArray())

        fileChooserLauncher.launch(fileChooser)

        return true
    }

    fun handleFileResult(resultCode: Int, intent: Intent?) {
        var results: Array<Uri>? = null

        val dataString = intent?.dataString
        // Only the single data Uri is read. A cancelled picker, or a result with no data, sends
        // null.
        if (resultCode == Activity.RESULT_OK && dataString != null) {
            results = arrayOf(Uri.parse(dataString))
        }

        filePathCallback?.onReceiveValue(results)
        // The callback is cleared after it gets its value, so it never receives a second one.
        filePathCallback = null
    }

    override fun onJsAlert(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        val l = DialogInterface.OnClickListener {  dialogInterface: DialogInterface, which: Int ->
            result.confirm()
            dialogInterface.dismiss()
        }
        // Passing false makes the dialog non-cancelable, so the page's alert ends only through the
        // button that calls confirm.
        showDialog(message, l, false)

        return true
    }
}
