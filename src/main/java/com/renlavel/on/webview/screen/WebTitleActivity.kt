package com.renlavel.on.webview.screen

import android.os.Bundle
import com.renlavel.R
import com.renlavel.on.webview.BaseWebViewActivity
import webpage.WebPageController

class WebTitleActivity : BaseWebViewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bottomadded_webview)

        // When webPageController() returns null, the URL extra is ignored and no page URL is set.
        webPageController()?.let { webPageController: WebPageController ->
            webPageController.setWebUrl(intent?.getStringExtra("com.renlavel.on.EXTRA_WEB_URL").toString())
        }
    }
}
