package app.di2

import android.content.Context
import com.renlavel.on.webview.BaseWebViewActivity
import kotlin.jvm.internal.Ref

internal fun setMembersAuthJs(context: Context, useMembersAuth: Ref.ObjectRef<*>) {
    if (context is BaseWebViewActivity) {
        // The element is inserted via toString, so a null element becomes the literal null.
        context.getWebView()?.loadUrl("javascript:" + "useMembersAuth(" + useMembersAuth.element + ")")
    }
}
