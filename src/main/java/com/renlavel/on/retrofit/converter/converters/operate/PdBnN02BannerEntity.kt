/*
 * Holds one PdBnN02 banner's image, video, link, texts and brand data, and derives from them what
 * the banner needs: video or image, the tap target, whether it is shown at all, and wish state
 * taken from the brand store info. PdBnN02Converter builds it and adds it only when
 * isBannerSetVisible is true.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.wish2.WishResultException
import com.renlavel.on.retrofit.model.wish.WishableData
import app.model.ModuleHolderEntity
import app.webview.WebUrls.INSTANCE as WebUrls
import app.wish2.ImpressionTrackers
import com.renlavel.on.retrofit.model.BrdData
import com.renlavel.on.retrofit.model.ImgData
import com.renlavel.on.retrofit.model.VodData
import com.renlavel.on.retrofit.model.wish.WishableAction

data class PdBnN02BannerEntity(
    val modId: String? = null,
    val bannerType: String? = "large", // N : 없음, small, large, medium
    val bannerImg: ImgData?,
    val bannerVideo: VodData? = null,
    val linkUrl: String?,
    val txt1: String?,
    val txt2: String?,
    val brdData: BrdData? = null
) : ModuleHolderEntity(), WishableAction, ImpressionTrackers {

    val bannerMediaType: MediaType
        get() {
            val isLargeSlot = bannerType == "large"
            // A vdoFullUrl containing the text "null" anywhere is skipped in favour of vdoUrl.
            val videoUrl = bannerVideo?.vdoFullUrl?.takeIf { !it.contains("null") } ?: bannerVideo?.vdoUrl

            return when {
                // Video is chosen only for the "large" slot with a non-empty resolved URL, so a
                // small or medium banner with a video still gets IMAGE.
                isLargeSlot && !videoUrl.isNullOrEmpty() -> MediaType.VIDEO
                else -> MediaType.IMAGE
            }
        }

    enum class MediaType {
        IMAGE,
        VIDEO
    }

    /**
     * A non-empty linkUrl wins; otherwise a brand shop list URL is built from the inherited
     * mallNumber and brdNo, and the result is null when either is empty.
     */
    val clickTargetUrl: String?
        get() = linkUrl.takeIf { !it.isNullOrEmpty() } ?: brdData?.brdNo?.takeIf { brdNo ->
            brdNo.isNotEmpty() && !mallNumber.isNullOrEmpty()
        }?.let { brdNo ->
            "${WebUrls.instance.getBrandShopListUrl()}/$mallNumber/$brdNo"
        }

    val isBannerSetVisible: Boolean
        get() {
            // Visibility ignores the slot size, so a medium banner with only a video is visible.
            if (bannerType == "N") return false
            val videoUrl = bannerVideo?.vdoFullUrl?.takeIf { !it.contains("null") } ?: bannerVideo?.vdoUrl
            return bannerImg != null || !videoUrl.isNullOrEmpty()
        }

    /**
     * The wish icon appears only for official or department brand stores marked "Y".
     */
    val isVisibleWishIcon: Boolean
        get() = (brdData?.brndStoreInfo?.officialBrndStoreYn == "Y" || brdData?.brndStoreInfo?.deptBrndStoreYn == "Y")

    override val lrtrNo: String?
        get() = brdData?.brndStoreInfo?.lrtrNo

    // The wish id always comes from the brand store info; assigned values are ignored.
    override var wishId: String?
        get() = brdData?.brndStoreInfo?.trNo ?: ""
        set(_) {}

    /**
     * Starts false on every new entity.
     */
    override var isWish: Boolean = false

    /**
     * Both request callbacks stay null until something assigns them.
     */
    override var requestWishable: ((WishableData, ((WishResultException) -> Unit)?, (WishableData) -> Unit) -> Unit)? = null

    override var requestWishableList: ((List<WishableData>, ((WishResultException) -> Unit)?, (List<WishableData>) -> Unit) -> Unit)? = null
}
