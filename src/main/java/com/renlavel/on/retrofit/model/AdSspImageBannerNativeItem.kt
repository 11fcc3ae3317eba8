package com.renlavel.on.retrofit.model

/**
 * The native ad the SSP hands over as JSON for an image banner: its title, the image to show and
 * the page a tap opens.
 */
data class AdSspImageBannerNativeItem(
    val title: String? = null,
    val mainImageURL: String? = null,
    val landingURL: String = "",
)
