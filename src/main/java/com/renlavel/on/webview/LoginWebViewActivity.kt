package com.renlavel.on.webview

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.renlavel.on.webview.screen.CommonWebViewActivity

@StabilityInferred(parameters = 1)
class LoginWebViewActivity :CommonWebViewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is absent, toString() turns it into the text "null", which is what gets
        // loaded. Nothing loads when webBridge is null.
        webBridge?.loadUrl(intent?.getStringExtra("com.renlavel.on.EXTRA_WEB_URL").toString())
    }
}
