package com.renlavel.on.retrofit.model

/**
 * A module item shown as one card of an image banner list: its image, the landing URL and how
 * that URL is opened (oputTgtCd).
 */
interface ImageBannerListItem {
    val imageUrl: String
    val landingUrl: String?
    val oputTgtCd: String
    val imgAltCnts: String?
    val isAd: Boolean
}
