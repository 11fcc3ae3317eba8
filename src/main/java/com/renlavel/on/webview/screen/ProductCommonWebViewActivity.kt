package com.renlavel.on.webview.screen

import android.os.Bundle

/**
 * The web page a product screen opens over itself (a POSTed page or a layer popup: option,
 * coupon, adult check, order). It has no bottom tab bar unless the mover asks for one, and the
 * loading progress shows only when the mover asks for it (PostWebMover's isShowLoadingProgress).
 */
open class ProductCommonWebViewActivity : CommonWebViewActivity() {

    private val showLoadingProgress: Boolean by lazy {
        intent?.getBooleanExtra("com.renlavel.on.EXTRA_IS_SHOW_LOADING_PROGRESS", true) ?: true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (intent?.hasExtra("com.renlavel.on.EXTRA_HAS_BOTTOM_TAP_BAR") == false) {
            intent.putExtra("com.renlavel.on.EXTRA_HAS_BOTTOM_TAP_BAR", false.toString())
        }
        super.onCreate(savedInstanceState)
    }

    override fun onShowLoadingProgress() {
        if (showLoadingProgress) super.onShowLoadingProgress()
    }
}
