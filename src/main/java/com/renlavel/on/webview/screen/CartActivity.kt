/*
 * Declares a subclass that inherits all behavior from CommonWebViewActivity and adds no members.
 */
package com.renlavel.on.webview.screen

class CartActivity : CommonWebViewActivity()
