/*
 * Runs useMembersAuth(false) in the hosting activity's web view, and does nothing when the context
 * is not a BaseWebViewActivity.
 */
package com.renlavel.on.internal.di.module

import android.content.Context
import com.renlavel.on.webview.BaseWebViewActivity

class FingerCheckFalseAction(
    private val context: Context
) {

    suspend operator fun invoke() {
        val webViewActivity = context as? BaseWebViewActivity
        webViewActivity?.webView?.loadUrl("javascript:useMembersAuth(false)")
    }
}
