/*
 * Blocks the back key on this product web view unless the web view has history. When it has
 * history, the press is handed to the dispatcher's other handlers.
 */
package com.renlavel.on.webview.screen

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.logging.Log2

class CommonWebViewBackBlockedActivity : ProductCommonWebViewActivity() {

    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Log2.logger.debug("CommonWebViewBackBlockedActivity onBackPressedCallback")
            binding?.also {
                it.webView?.run {
                    if (canGoBack()) {
                        // Disabling first makes the dispatcher skip this callback, so the press
                        // reaches lower callbacks or the default action instead of coming straight
                        // back here. Re-enabling restores blocking for the next press.
                        backPressedCallback.isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                        backPressedCallback.isEnabled = true
                    }
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added after super.onCreate, so it runs before callbacks registered earlier. It is tied
        // to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }


}
