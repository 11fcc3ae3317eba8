package app.webview2

/** The page commands WebViewBridge hands to the screen that hosts the page. */
interface WebViewBridgeCallback {
    /** The page asked to be reloaded. */
    fun onReload()

    /** The page asked for the offline store search. */
    fun openOfflineStoreSearch()
}
