/*
 * Holds the display data for one brand banner module, including its images, titles, link, products
 * and analytics JSON, together with its wish state. It implements ImpressionTrackers through
 * wishId, lrtrNo and isWish, and it builds brand shop URLs from the base URL in WebUrls.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import com.google.gson.JsonObject
import com.renlavel.on.retrofit.model.RawProductItem
import app.model.ModuleHolderEntity
import app.webview.WebUrls.INSTANCE as WebUrls
import app.wish2.ImpressionTrackers

/**
 * Only viewTypeConfig and wishId have no default, so callers must always pass both. wishId and
 * isWish are var, so the wish state can change after the item is built.
 */
data class PdBnN01Item(
    val bgImageUrl: String? = null,
    val brandImageUrl: String? = null,
    val brandImageAltCnts: String? = null,
    val mainTitle: String? = null,
    val subTitle: String? = null,
    val linkUrl: String = "",
    val oputTgtCd: String? = null,
    val brandName: String? = null,
    val brandNo: String? = null,
    val productList: List<RawProductItem>? = null,
    val viewTypeConfig: PdBnN01ViewTypeConfig,
    val bannerAnalysisJsonData: JsonObject? = null,
    val brandAnalysisJsonData: JsonObject? = null,
    val officialBrndStoreYn: String? = null, // 공식 스토어 여부 Y/N
    val deptBrndStoreYn: String? = null, // 백화점 스토어 여부 Y/N
    override var wishId: String?,
    override val lrtrNo: String? = null,
    override var isWish: Boolean = false,
) : ModuleHolderEntity(), ImpressionTrackers {
    /**
     * The URL uses the arguments and not the item's own brandNo field. For example, mallNo "10"
     * and brandNo "55" give brandShopListUrl + "/10/55", and an empty brandNo leaves a trailing
     * slash.
     */
    fun getBrandLinkUrl(mallNo: String, brandNo: String): String {
        return WebUrls.instance.brandShopListUrl + "/" + mallNo + "/" + brandNo
    }

// 공식스토어(Y),백화점스토어(Y) 인 경우에만 찜버튼 노출
    val isVisibleWishIcon: Boolean
        get() = officialBrndStoreYn == "Y" || deptBrndStoreYn == "Y"
}
