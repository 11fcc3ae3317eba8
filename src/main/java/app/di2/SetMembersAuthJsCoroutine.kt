/*
 * Passes the boolean as an unquoted JavaScript literal to useMembersAuth in a
 * BaseWebViewActivity's WebView.
 */
package app.di2

import android.content.Context
import com.renlavel.on.webview.BaseWebViewActivity

internal fun setMembersAuthJs(context: Context, useMembersAuth: Boolean) {
    if (context is BaseWebViewActivity) {
        context.getWebView()?.loadUrl("javascript:" + "useMembersAuth(" + useMembersAuth + ")")
    }
}
