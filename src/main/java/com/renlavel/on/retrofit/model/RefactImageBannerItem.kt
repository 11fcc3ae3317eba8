package com.renlavel.on.retrofit.model

import com.google.gson.JsonObject

/**
 * One image banner built by a converter from a composite data entry: its texts (the first is the
 * banner title, the second the sub title) and its image (URL, alt text, link and how the link is
 * opened). vod is the entry's video, kept for the banners that show one.
 */
class RefactImageBannerItem(
    val txt: List<TxtData>? = null,
    val imgData: ImgData? = null,
    val vod: VodData? = null
) : ImageBannerItem {

    /** A banner made of an image alone. */
    constructor(data: ImgData?) : this(null, data, null)

    override var isAd: Boolean = false
    override var isCoupon: Boolean = false

    private fun text(index: Int): TxtData? = txt?.getOrNull(index)

    override val bannerTitle: String
        get() = text(0)?.txtCnts?.trim().orEmpty()
    override val bannerSubTitle: String
        get() = text(1)?.txtCnts?.trim().orEmpty()
    val titleContentAnalysisJsonDataGA: JsonObject?
        get() = text(0)?.moduleContentAnalysisJsonData
    val subTitleContentAnalysisJsonDataGA: JsonObject?
        get() = text(1)?.moduleContentAnalysisJsonData

    override val imageUrl: String
        get() = imgData?.imgFullUrl?.trim().orEmpty()
    override val imgAltCnts: String
        get() = imgData?.imgAltCnts?.trim().orEmpty()
    override val imageBannerLinkUrl: String
        get() = imgData?.lnkUrl?.trim().orEmpty()
    override val oputTgtCd: String
        get() = imgData?.oputTgtCd?.trim().orEmpty()
    override val imageRmksCnts: String?
        get() = imgData?.rmksCnts
    override val bannerContentAnalysisJsonDataGA: JsonObject?
        get() = imgData?.moduleContentAnalysisJsonData
}
