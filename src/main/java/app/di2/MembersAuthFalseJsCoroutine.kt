/*
 * Calls useMembersAuth(false) in the WebView; contexts that are not a BaseWebViewActivity are
 * skipped.
 */
package app.di2

import android.content.Context
import com.renlavel.on.webview.BaseWebViewActivity

internal fun membersAuthFalseJs(context: Context){
    if (context is BaseWebViewActivity) {
        context.getWebView()?.loadUrl("javascript:" + "useMembersAuth(" + "false" + ")")
    }
}
