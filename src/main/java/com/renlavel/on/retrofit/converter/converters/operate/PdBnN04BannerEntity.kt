/*
 * Describes a banner that supports wishing and impression tracking. Its click target and wish icon
 * visibility are recomputed on each read from the link and brand data. The wish request callbacks
 * start as null.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.wish2.WishResultException
import com.renlavel.on.retrofit.model.wish.WishableData
import com.renlavel.on.retrofit.model.BrdData
import com.renlavel.on.retrofit.model.ImgData
import com.renlavel.on.retrofit.model.wish.WishableAction
import app.model.ModuleHolderEntity
import app.webview.WebUrls.INSTANCE as WebUrls
import app.wish2.ImpressionTrackers

data class PdBnN04BannerEntity(
    val modId: String? = null,
    val bannerImg: ImgData?,
    val linkUrl: String?,
    val txt1: String?,
    val txt2: String?,
    val brdData: BrdData? = null,
) : ModuleHolderEntity(), WishableAction, ImpressionTrackers {

    val clickTargetUrl: String?
        get() {
            // A non-empty link wins. Otherwise a URL is built only when both the brand number and
            // mallNumber are non-empty: mallNumber "10" and brdNo "77" give the brand shop list
            // URL followed by "/10/77".
            return if (!linkUrl.isNullOrEmpty()) {
                linkUrl
            } else {
                if (brdData?.brdNo.isNullOrEmpty().not() && mallNumber.isNullOrEmpty().not()){
                    "${WebUrls.getBrandShopListUrl()}/$mallNumber/${brdData?.brdNo}"
                } else {
                    null
                }
            }
        }

    /**
     * True when either the official or the department brand store flag is exactly "Y"; missing
     * brand data gives false.
     */
    val isVisibleWishIcon: Boolean
        get() = brdData?.brndStoreInfo?.officialBrndStoreYn == "Y" || brdData?.brndStoreInfo?.deptBrndStoreYn == "Y"

    override var requestWishable: ((WishableData, ((WishResultException) -> Unit)?, (WishableData) -> Unit) -> Unit)? = null
    override var requestWishableList: ((List<WishableData>, ((WishResultException) -> Unit)?, (List<WishableData>) -> Unit) -> Unit)? = null

    // The wish id always comes from the brand store info; assigned values are ignored.
    override var wishId: String?
        get() = brdData?.brndStoreInfo?.trNo ?: ""
        set(_) {}

    override val lrtrNo: String?
        get() = brdData?.brndStoreInfo?.lrtrNo

    override var isWish: Boolean = false

    /**
     * Depends only on whether an image object is present, not on what it contains.
     */
    val isBannerSetVisible: Boolean
        get() {
            return bannerImg != null
        }
}
