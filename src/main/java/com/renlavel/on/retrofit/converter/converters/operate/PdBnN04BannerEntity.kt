package com.renlavel.on.retrofit.converter.converters.operate

import callback.WishRequestCallback
import com.renlavel.on.retrofit.model.BrdData
import com.renlavel.on.retrofit.model.ImgData
import com.renlavel.on.retrofit.model.wish.WishableAction
import app.model.ModuleHolderEntity
import app.webview.WebUrls.INSTANCE as WebUrls
import wish.WishTarget

data class PdBnN04BannerEntity(
    val modId: String? = null,
    val bannerImg: ImgData?,
    val linkUrl: String?,
    val txt1: String?,
    val txt2: String?,
    val brdData: BrdData? = null,
) : ModuleHolderEntity(), WishableAction, WishTarget {

    /**
     * A non-empty linkUrl wins. Otherwise it falls back to brand-shop URL/mallNumber/brdNo, e.g.
     * mall 1, brand B2 gives ".../1/B2". It is null if either part is missing.
     */
    val clickTargetUrl: String?
        get() {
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
     * Shown only when an official or department store flag is exactly "Y".
     */
    val isVisibleWishIcon: Boolean
        get() = brdData?.brndStoreInfo?.officialBrndStoreYn == "Y" || brdData?.brndStoreInfo?.deptBrndStoreYn == "Y"

    override var requestWishable: WishRequestCallback? = null
    override var requestWishableList: WishRequestCallback? = null

    /**
     * Empty when trNo is missing. setWishId ignores updates, so the id always comes from brdData.
     */
    override fun getWishId(): String {
        return brdData?.brndStoreInfo?.trNo ?: ""
    }

    override fun setWishId(wishId: String) {
        // NO-OP
    }

    override fun getLrtrNo(): String? {
        return brdData?.brndStoreInfo?.lrtrNo
    }

    override fun isWish(): Boolean {
        return wish
    }

    override fun setWish(isWish: Boolean) {
        this.wish = isWish
    }

    /**
     * Wish state lives only in this object and starts false.
     */
    private var wish: Boolean = false

    val isBannerSetVisible: Boolean
        get() {
            return bannerImg != null
        }
}
