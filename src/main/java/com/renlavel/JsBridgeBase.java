package com.renlavel;

/**
 * Base of the objects Lotte_JsInterface hands to the WebView as JavaScript interfaces; each one is
 * reached from the page as window.NAME and answers through its @JavascriptInterface methods.
 */
public abstract class JsBridgeBase {
}
