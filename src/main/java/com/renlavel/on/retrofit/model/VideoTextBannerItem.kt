package com.renlavel.on.retrofit.model

/**
 * A module item shown as a video banner with a title and a subtitle.
 */
interface VideoTextBannerItem {
    val vdoTitleText: String
    val vdoSubTitle: String
    val vdoLinkUrl: String
    val vdoFullUrl: String
    val vdoUrl: String
}
