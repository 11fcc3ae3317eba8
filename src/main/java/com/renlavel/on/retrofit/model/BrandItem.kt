package com.renlavel.on.retrofit.model

/**
 * A module item shown as a brand: its image, name and the brand shop link for a mall.
 */
interface BrandItem {
    val brandImageUrl: String?
    val brand03Name: String

    fun getBrandLinkUrl(mallNo: String?): String?
}
