/*
 * Calls setTokenInfo in the WebView with seven double-quoted arguments: the access, renew and SSO
 * tokens, then the four extra values as their string forms, so any null arrives as the text
 * "null".
 */
package app.di2

import android.content.Context
import com.renlavel.on.webview.BaseWebViewActivity

internal fun setTokenInfoJs(context: Context, loginManager: LoginManager, params: Any?, sessionState: Any?, sessionKey: Any?, valueStorageAdapter: Any?){
    if (context is BaseWebViewActivity) {
        context.getWebView()?.loadUrl("javascript:" + "setTokenInfo(\"" + context.configValue.accessToken + "\"," +
                "\"" + loginManager.renewToken + "\"," +
                "\"" + loginManager.ssoToken + "\"," +
                "\"" + params + "\"," +
                "\"" + sessionState + "\"," +
                "\"" + sessionKey + "\"," +
                "\"" + valueStorageAdapter + "\")" )
    }
}
