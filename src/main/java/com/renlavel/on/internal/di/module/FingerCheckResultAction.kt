/*
 * Passes the boolean in the shared BooleanRef to the page's useMembersAuth when invoke runs, using
 * the callback's context as the web view activity.
 */
package com.renlavel.on.internal.di.module

import com.renlavel.on.webview.BaseWebViewActivity
import kotlin.jvm.internal.Ref

class FingerCheckResultAction(
    private val callback: FingerCheckCallback,
    private val result: Ref.BooleanRef
) {

    suspend operator fun invoke() {
        val webViewActivity = callback.context as? BaseWebViewActivity
        webViewActivity?.webView?.loadUrl("javascript:useMembersAuth(${result.element})")
    }
}
