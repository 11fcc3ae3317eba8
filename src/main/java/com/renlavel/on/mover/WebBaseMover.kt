/*
 * Turns the mover's web link into an absolute URL, or into null when it is neither a relative
 * mobile path nor an http address.
 */
package com.renlavel.on.mover

import com.renlavel.on.retrofit.BaseUrl

abstract class WebBaseMover(params: Mover.Params) : BaseMover(params) {
    var linkUrl = params.webUrl

    val linkUrlCheckedValidation: String? get() = linkUrlValidationCheckTemp(linkUrl)

    private fun linkUrlValidationCheckTemp(linkUrl: String?) = linkUrl?.let { url ->
        when {
            // m/ 또는 /m/ 로 시작하는 상대 경로에는 BaseUrl 을 붙임
            Regex("(?:/m/|m/)(?:[\\w/]+)").matches(url) -> {
                // For example, "m/event" becomes base + "/m/event", and "/m/event" also becomes
                // base + "/m/event".
                if (url.substring(startIndex = 0, endIndex = 1) == "m") {
                    BaseUrl.getBaseUrl() + "/" + url
                } else {
                    BaseUrl.getBaseUrl() + url
                }
            }

            url.startsWith(prefix = "http") -> {
                url
            }

            else -> {
                null
            }
        }
    }
}
