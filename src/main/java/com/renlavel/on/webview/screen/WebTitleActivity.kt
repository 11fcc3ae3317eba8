package com.renlavel.on.webview.screen

import android.os.Bundle
import com.renlavel.R
import com.renlavel.on.webview.BaseWebViewActivity
import app.webview.WebViewManager as WebPageController

class WebTitleActivity : BaseWebViewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bottomadded_webview)

        // When webViewManager is null, the URL extra is ignored and no page is loaded.
        webViewManager?.let { webPageController: WebPageController ->
            webPageController.loadUrl(intent?.getStringExtra("com.renlavel.on.EXTRA_WEB_URL").toString())
        }
    }
}
