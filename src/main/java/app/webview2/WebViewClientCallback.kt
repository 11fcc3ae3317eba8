package app.webview2

/** What CustomWebViewClient tells the screen that hosts the page. */
interface WebViewClientCallback {
    /** The page became visible or finished loading; by default the loading indicator stops. */
    fun onPageLoaded() = finishLoading()

    /** The page finished loading: the screen stops its loading indicator. */
    fun finishLoading() {}

    /** A page started loading: the screen shows its loading indicator. */
    fun onShowLoading() {}
}
