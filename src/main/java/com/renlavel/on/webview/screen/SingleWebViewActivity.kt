/*
 * Loads the URL from the intent's EXTRA_WEB_URL extra into the inherited webViewManager, both on
 * creation and when a new intent reaches a running instance.
 */
package com.renlavel.on.webview.screen

import android.content.Intent
import android.os.Bundle
import com.renlavel.on.mover.SingleStackSupport
import com.renlavel.on.webview.BaseWebViewActivity

abstract class SingleWebViewActivity : BaseWebViewActivity() , SingleStackSupport {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        processIntent(intent)
    }

    // Keep the new intent and load the URL it carries.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        this.intent = intent
        processIntent(intent)
    }

    private fun processIntent(intent: Intent?) {
        // A missing extra or null intent loads an empty string.
        webViewManager?.loadUrl(intent?.getStringExtra("com.renlavel.on.EXTRA_WEB_URL")?: "")
    }
}
