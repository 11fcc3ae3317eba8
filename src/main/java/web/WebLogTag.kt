package web

/** Log tag of the web view screens. */
const val LOG_TAG = "WebView"
