/*
 * Shows product detail pages, stepping back through web history on back presses. handleIntent
 * replaces the activity intent and loads its URL extra only when the extra is non-empty and
 * differs from the web view's current URL. Failures inside handleIntent are logged, not thrown.
 */
package com.renlavel.on.webview.screen

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.logging.Log2
import app.logging.ThrowableUtils

/**
 * 상품상세 webview를 지원하는 액티비티
 */
class ProductDetailWebViewActivity : CommonWebViewActivity() {

    /**
     * The work is posted to the web view's queue and runs only if the activity is still alive.
     * With no history, the callback disables itself and re-dispatches, so the press reaches the
     * next handler or the default action. It is not re-enabled afterward.
     */
    private val backPressedCallback2: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val callback = this
                webView?.run {
                    val activity = this@ProductDetailWebViewActivity
                    post {
                        if (!activity.isDestroyed && !activity.isFinishing) {
                            if (canGoBack()) {
                                goBack()
                            } else {
                                callback.isEnabled = false

                                activity.onBackPressedDispatcher
                                    .onBackPressed()
                            }

                        }
                    }
                }
            }
        }

    public override fun handleIntent(intent: Intent) {
        runCatching {
            setIntent(intent)
            val productDetailUrl = intent.getStringExtra("com.renlavel.on.EXTRA_WEB_URL")
            val currentUrl = webView?.url

            productDetailUrl?.run {
                // An empty URL or the URL already shown is skipped, which avoids reloading the
                // current page.
                if(isNotEmpty() && this != currentUrl) {
                    webBridge?.loadUrl(this)
                }
            }
        }.onFailure {
            Log2.logger.i("EXCEPTION", ThrowableUtils.getStackTraceString(it))
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Added after super.onCreate, so it runs before callbacks registered earlier.
        onBackPressedDispatcher.addCallback(this, backPressedCallback2)
    }

}
