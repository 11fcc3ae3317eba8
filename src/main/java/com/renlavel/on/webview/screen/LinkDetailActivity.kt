/*
 * After the inherited setup, loads the intent's URL extra through webBridge. Nothing loads when
 * webBridge is null.
 */
package com.renlavel.on.webview.screen

import android.os.Bundle

class LinkDetailActivity : CommonWebViewActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webBridge?.loadUrl(intent?.getStringExtra("com.renlavel.on.EXTRA_WEB_URL") + "")
    }
}
