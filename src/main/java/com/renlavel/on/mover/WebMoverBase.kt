package com.renlavel.on.mover

import app.analytics.crashlytics
import com.renlavel.on.error.ValidateUrlException
import server.ServerUrlProvider

abstract class WebMoverBase(params: Mover.Params) : MoverBase(params) {
    protected open var webUrl: String? = null

    /** The url to open: set as given, read normalized (null for a blocked link). */
    protected var targetUrl: String?
        get() = normalizedWebUrl
        set(value) { webUrl = value }

    /**
     * Recomputed and logged on every read.
     */
    val normalizedWebUrl: String?
        get() = normalizeLink(webUrl)

    init {
        webUrl = params.webUrl
    }

    private fun normalizeLink(link: String?): String? {
        link ?: return null
        // Must match the whole link, so "m/a/b" is inner but "/m/a?x=1" falls through and is
        // blocked.
        val isInnerUrl = link.matches(Regex("(?:/m/|m/)(?:[\\w/]+)"))
        crashlytics.log("linkUrl: $link")
        return when {
            /* inner link 인경우 */ isInnerUrl -> {
                // "m/x" becomes baseUrl + "/m/x"; "/m/x" is appended as is, giving one slash
                // either way.
                val prefix = link.substring(0, 1)
                when (prefix) {
                    "m" -> "${ServerUrlProvider.baseUrl}/${link}"
                    else -> "${ServerUrlProvider.baseUrl}${link}"
                }
            }
            /* 웹링크 인경우 */
            link.startsWith("http") -> link
            /* block 링크 이면 null 값을 줌으로써 진입을 막는다 */
            else -> {
                crashlytics.recordException(ValidateUrlException())
                null
            }
        }
    }
}
