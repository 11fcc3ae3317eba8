/*
 * Runs finBioCert with an unquoted numeric 0 in a BaseWebViewActivity's WebView; other contexts do
 * nothing.
 */
package app.di2

import android.content.Context
import com.renlavel.on.webview.BaseWebViewActivity

internal fun finBioCertZeroJs(context: Context){
    if (context is BaseWebViewActivity) {
        context.getWebView()?.loadUrl("javascript:" + "finBioCert(" + "0" + ")")
    }
}
