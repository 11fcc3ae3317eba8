package com.renlavel.on.retrofit.model

/**
 * A shortened sharing URL and the sharing channel code it was made for.
 */
data class ShortUrlSendData(
    val shortUrl: String,
    val sharingType: String,
)
