/*
 * Declares a subclass that takes all behavior from CommonWebViewActivity unchanged.
 */
package com.renlavel.on.webview.screen

class MyWishActivity : CommonWebViewActivity()
