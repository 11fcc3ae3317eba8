/*
 * Bundles a view type with URL, user agent and cache path strings; only subUrl can be reassigned.
 */
package com.renlavel.on.webviewfragment

import androidx.annotation.Keep

@Keep
data class WebViewAdapterData(
    val viewType: Int,
    val webUrl: String,
    var subUrl: String,
    val userAgentString: String,
    val cacheDirPath: String
)
