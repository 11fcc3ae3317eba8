package com.renlavel.on.retrofit.model

/**
 * Reply of the URL shortener: "200" in resultCode and the shortened URL without its scheme.
 */
data class ShortUrlInfo(
    var resultCode: String? = null,
    var shortenUrl: String? = null,
)
