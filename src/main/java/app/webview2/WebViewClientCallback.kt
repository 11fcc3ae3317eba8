package app.webview2

/** What CustomWebViewClient tells the screen that hosts the page. */
interface WebViewClientCallback {
    /** The page became visible or finished loading. */
    fun onPageLoaded()
}
