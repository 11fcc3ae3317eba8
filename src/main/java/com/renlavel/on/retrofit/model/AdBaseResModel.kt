package com.renlavel.on.retrofit.model

/**
 * The ad server's answer to a banner request: the ads to show, first one first.
 */
data class AdBaseResModel(
    val returnCode: String? = null,
    val message: String? = null,
    val ads: List<AdData>? = null,
) {
    /** One ad: its image or video, its texts, where a tap leads (lu) and the URLs that count clicks and views. */
    data class AdData(
        val invId: String? = null,
        val bannerImgUrl: String? = null,
        val videoFullUrl: String? = null,
        val textContent1: String? = null,
        val textContent2: String? = null,
        val lu: String? = null,
        val clickLogUrl: String? = null,
        val impUrl: String? = null,
    )
}
