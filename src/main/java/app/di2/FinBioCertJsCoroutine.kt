/*
 * Runs finBioCert with the quoted transaction id in a BaseWebViewActivity's WebView; a null id is
 * sent as "null".
 */
package app.di2

import android.content.Context
import com.renlavel.on.webview.BaseWebViewActivity

internal fun finBioCertJs(context: Context, transactionId: String?){
    if (context is BaseWebViewActivity) {
        context.getWebView()?.loadUrl("javascript:" + "finBioCert(\"" + transactionId + "\")")
    }
}
