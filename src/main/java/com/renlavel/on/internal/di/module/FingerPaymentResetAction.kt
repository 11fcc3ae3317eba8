/*
 * Sends finBioCert(0) to the hosting activity's web view, the same reply used for a failed
 * payment, and ignores contexts that are not activities.
 */
package com.renlavel.on.internal.di.module

import android.content.Context
import com.renlavel.on.webview.BaseWebViewActivity

class FingerPaymentResetAction(
    private val context: Context
) {

    suspend operator fun invoke() {
        val webViewActivity = context as? BaseWebViewActivity
        webViewActivity?.webView?.loadUrl("javascript:finBioCert(0)")
    }
}
