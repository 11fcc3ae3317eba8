/*
 * Holds one display module parsed from JSON by Gson and exposes it through several banner, menu,
 * video, board, tab and coupon interfaces. Each interface member reads a fixed slot of one of the
 * parsed lists, such as the first image or the second text, so the caller never indexes the lists
 * itself. Lookups go through getOrNull, so a missing list or a short list gives an empty string,
 * null or false instead of throwing. Callers can also set isAd, isCoupon, text, linkUrl and the
 * first coupon group's downloaded flag after parsing.
 */
package com.renlavel.on.retrofit.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import app.webview.WebUrls

data class CompositeData(
    var img: List<ImgData>? = null,
    var txt: List<TxtData>? = null,
    var html: List<HtmlData>? = null,
    var vod: List<VodData>? = null,
    var adImg: List<AdImgData>? = null,
    var pd: List<RawProductItem>? = null,
    var spdp: List<SpdpData>? = null,
    var plan: List<PlanData>? = null,
    var brd: List<BrdData>? = null,
    var dcat: List<DcatData>? = null,
    var bltn: List<BltnData>? = null,
    var tr: List<TrData>? = null,
    var pdCnd: List<PdCndData>? = null,
    var dshop: List<DShopData>? = null,
    var memberInfo: MemberBasicInfo? = null,
    var result: List<DMy01Result>? = null,
    var cntResult: DMy01CntResult? = null,
    @SerializedName("cpn_grp")
    var cpnGrp: List<CouponGroup>? = null,
) : ImageBannerItem,
    ImageBannerListItem,
    QuickMenuItem,
    VideoTextBannerItem,
    Content01Item,
    ImageTabItem,
    ProductCouponItem {
    /**
     * These body properties are outside the data-class constructor, so equals, hashCode, toString
     * and copy ignore them. A copy starts with their defaults.
     */
    var adMdulNo: String? = null
    /**
     * Chooses whether aDModuleContentAnalysisJsonData reads the text slot or the image slot.
     */
    override var isAd: Boolean = false
    override var isCoupon: Boolean = false
    var text: String = ""
    var linkUrl: String = ""
    override val bannerTitle: String
        get() = getText(0)
    override val bannerSubTitle: String
        get() = getText(1)

    override val bannerContentAnalysisJsonDataGA: JsonObject?
        get() = img?.getOrNull(0)?.moduleContentAnalysisJsonData

    override val imageBannerLinkUrl: String
        get() = getImageLinkUrl(0)

    override val imageRmksCnts: String?
        get() = img?.firstOrNull()?.rmksCnts

    /**
     * Does not clash with the property's own JVM getter, because Kotlin names the getter of a
     * Boolean "is" property isAd().
     */
    fun getIsAd(): Boolean {
        return isAd
    }

    fun getIsCoupon(): Boolean {
        return isCoupon
    }

    val brandImageUrl: String?
        get() = brd?.getOrNull(0)?.imgFullUrl

    /**
     * Gives null when there is no brand or no brdNo. With mallNo "10" and brdNo "B1", the result
     * is brandShopListUrl + "/10/B1".
     */
    fun getBrandLinkUrl(mallNo: String?): String? {
        return brd?.getOrNull(0)?.brdNo?.let { brdNo ->
            "${WebUrls.INSTANCE.brandShopListUrl}/$mallNo/$brdNo"
        }
    }

    val storeLinkUrl: String?
        get() = tr?.getOrNull(0)?.trNo?.let { trNo ->
            "${WebUrls.INSTANCE.sellerShopUrl}/${trNo}"
        }

    /**
     * With isAd true, the value comes from txt[0]. With isAd false, it comes from img[0]. Either
     * is null when that slot is missing.
     */
    val aDModuleContentAnalysisJsonData: JsonObject?
        get() = if (isAd) txtContentAnalysisJsonData else bannerContentAnalysisJsonDataGA

    /**
     * These getters all trim the value and return "" on a gap. For example, if txt holds one
     * entry, getText(1) returns "" and does not throw.
     */
    fun getTextTxtColorValue(index: Int = 0): String {
        return txt?.getOrNull(index)?.txtClrVal?.trim().orEmpty()
    }

    fun getTextBoldYn(index: Int = 0): String {
        return txt?.getOrNull(index)?.boldYn?.trim().orEmpty()
    }

    fun getImageUrl(index: Int = 0): String {
        return img?.getOrNull(index)?.imgFullUrl?.trim().orEmpty()
    }

    fun getImageAltCnts(index: Int = 0): String {
        return img?.getOrNull(index)?.imgAltCnts?.trim().orEmpty()
    }

    fun getImageLinkUrl(index: Int = 0): String {
        return img?.getOrNull(index)?.lnkUrl?.trim().orEmpty()
    }

    fun getImageOputTgtCd(index: Int = 0): String {
        return img?.getOrNull(index)?.oputTgtCd?.trim().orEmpty()
    }

    fun getText(index: Int = 0): String {
        return txt?.getOrNull(index)?.txtCnts?.trim().orEmpty()
    }

    fun getTextRmksCnts(index: Int = 0): String {
        return txt?.getOrNull(index)?.rmksCnts?.trim().orEmpty()
    }

    fun getTextOputTgtCd(index: Int = 0): String {
        return txt?.getOrNull(index)?.oputTgtCd?.trim().orEmpty()
    }

    fun getTextLinkUrl(index: Int = 0): String {
        return txt?.getOrNull(index)?.lnkUrl?.trim().orEmpty()
    }

    /**
     * 타이틀은 txt[0] 로 표출
     */
    override val vdoTitleText: String
        get() = getText(0)

    /**
     * 서브타이틀은 txt[1] 으로 표출
     */
    override val vdoSubTitle: String
        get() = getText(1)

    /**
     * Falls back to 0, so it never actually returns null even though the type is Int?.
     */
    override fun getContent01BltnAtclNo(): Int? {
        return bltn?.getOrNull(0)?.bltnAtclList?.getOrNull(0)?.bltnAtclNo ?: 0
    }

    override fun getContent01BbsNo(): String {
        return bltn?.getOrNull(0)?.bltnAtclList?.getOrNull(0)?.bbsNo ?: ""
    }

    /**
     * Unlike getText(0), this returns the text untrimmed.
     */
    override fun getContent01MainText(): String {
        return txt?.getOrNull(0)?.txtCnts ?: ""
    }

    /**
     * Both images come from the first article of the first bulletin. The result is "" when neither
     * image is present.
     */
    override fun getContent01MainImageUrl(): String {
        val rprtImgFullUrl = bltn?.getOrNull(0)?.bltnAtclList?.getOrNull(0)?.rprtImgFullUrl ?: ""
        // 대표 이미지가 비어 있으면 첫 콘텐츠 이미지를 사용
        if (rprtImgFullUrl.isEmpty()) {
            return bltn?.getOrNull(0)?.bltnAtclList?.getOrNull(0)?.ctntList?.getOrNull(0)?.imgFullUrl ?: ""
        }
        return rprtImgFullUrl
    }

    override fun getContent01MainImgAltCnts(): String? {
        return bltn?.getOrNull(0)?.bltnAtclList?.getOrNull(0)?.ctntList?.getOrNull(0)?.imgAltCnts
    }

    override val quickMenuImagUrl: String
        get() = getImageUrl(0)

    override val quickMenuImgAltCnts: String
        get() = getImageAltCnts(0)

    override val quickMenuText: String
        get() = getText(0)

    override val quickMenuBadgeText: String
        get() = getTextRmksCnts(0)

    /**
     * The link comes from the image slot, not from the text slot used for the label.
     */
    override val quickMenuLinkUrl: String
        get() = getImageLinkUrl(0)

    override val quickMenuBrandNo: String
        get() = brd?.getOrNull(0)?.brdNo.orEmpty()
    override val quickMenuContentAnalysisJsonData: JsonObject?
        get() = img?.getOrNull(0)?.moduleContentAnalysisJsonData

    /**
     * The coupon views read txt by position: the tag is txt[0], the description is txt[1] and the
     * discount is txt[2].
     */
    override fun getCouponTag(): String {
        return txt?.getOrNull(0)?.txtCnts?.trim().orEmpty()
    }
    override fun getCouponDesc(): String {
        return txt?.getOrNull(1)?.txtCnts?.trim().orEmpty()
    }
    fun getCouponDiscount(): String {
        return txt?.getOrNull(2)?.txtCnts?.trim().orEmpty()
    }

    /**
     * Reads txt[1]'s link untrimmed, unlike the trimmed text getters.
     */
    override fun getCouponUrl(): String {
        return txt?.getOrNull(1)?.lnkUrl ?: ""
    }

    override fun getCouponNo(): String {
        return cpnGrp?.getOrNull(0)?.cpnGrpNo ?: ""
    }
    fun getCouponDownloaded(): Boolean {
        return cpnGrp?.getOrNull(0)?.cpnDownloaded ?: false
    }

    /**
     * Changes the first CouponGroup object in place. It does nothing when cpnGrp is null or empty.
     */
    fun setCouponDownloaded(cpnStatus: Boolean) {
        cpnGrp?.getOrNull(0)?.let { it.cpnDownloaded = cpnStatus }
    }
    val txtContentAnalysisJsonData: JsonObject?
        get() = txt?.getOrNull(0)?.moduleContentAnalysisJsonData

    /** The analysis data of the first video. */
    val vdoContentAnalysisJsonData: JsonObject?
        get() = vod?.getOrNull(0)?.moduleContentAnalysisJsonData
    override val vdoUrl: String
        get() = vod?.getOrNull(0)?.vdoUrl ?: ""

    override val vdoFullUrl: String
        get() = vod?.getOrNull(0)?.vdoFullUrl ?: ""

    /**
     * Comes from the first video's rmksCnts field rather than from a link field.
     */
    override val vdoLinkUrl: String
        get() = vod?.getOrNull(0)?.rmksCnts ?: ""

    /**
     * Needs a distinct JVM name because the vdoContentAnalysisJsonData property already compiles
     * to a getter named getVdoContentAnalysisJsonData().
     */
    @JvmName("getVdoContentAnalysisJsonDataValue")
    fun getVdoContentAnalysisJsonData(): JsonObject? {
        return vod?.getOrNull(0)?.moduleContentAnalysisJsonData
    }

    /**
     * The on and off images are img[0] and img[1]. With only one image, offImageUrl is "".
     */
    override val onImageUrl: String
        get() = getImageUrl()

    override val offImageUrl: String
        get() = getImageUrl(1)

    override val imageUrl: String
        get() = getImageUrl(0)

    override val imgAltCnts: String
        get() = getImageAltCnts(0)

    override val landingUrl: String
        get() = getImageLinkUrl(0)

    override val tabText: String
        get() = getText()

    /**
     * Comes from the first image, not from getTextOputTgtCd.
     */
    override val oputTgtCd: String
        get() = getImageOputTgtCd(0)
}
