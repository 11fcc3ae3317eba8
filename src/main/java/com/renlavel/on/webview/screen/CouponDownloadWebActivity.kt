/*
 * Declares an open subclass of CommonWebViewActivity that adds nothing, so it can be extended.
 */
package com.renlavel.on.webview.screen

open class CouponDownloadWebActivity : CommonWebViewActivity()
