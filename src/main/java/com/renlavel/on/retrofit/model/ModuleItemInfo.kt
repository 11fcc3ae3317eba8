/*
 * Holds one display module's content lists (images, texts, videos, products, promotion sets,
 * brands, bulletins, stores, coupons and more) and serves them to many item interfaces by reading
 * fixed positions: mostly the first entry, sometimes the second or third, or a caller-given index.
 * Every accessor is computed on each read, so setting a list after construction changes what later
 * reads return. Missing lists, short lists and null fields all fall back to an empty string or
 * null, never an exception. `emphasisStringList` is separate from the constructor and stays empty
 * until it is assigned.
 */
package com.renlavel.on.retrofit.model

import com.google.gson.JsonObject
import app.webview.WebUrls

/**
 * Module Item Info
 * 	└ 모듈상세 정보
 */
open class ModuleItemInfo(
    img: List<ImgData>? = null,
    txt: List<TxtData>? = null,
    html: List<HtmlData>? = null,
    vod: List<VodData>? = null,
    adImg: List<AdImgData>? = null,
    pd: List<RawProductItem>? = null,
    spdp: List<SpdpData>? = null,
    brd: List<BrdData>? = null,
    dcat: List<DcatData>? = null,
    bltn: List<BltnData>? = null,
    tr: List<TrData>? = null,
    pdCnd: List<PdCndData>? = null,
    dshop: List<DShopData>? = null,
    var dpStrtDttm: String? = null,
    var dpEndDttm: String? = null,
    cpnGrp: List<CouponGroup>? = null
) : ImageBannerItem,
    KeywordItem,
    ImageBannerListItem,
    ThemeImageItem,
    ImageTabItem,
    QuickMenuItem,
    TitleItem,
    PromotionTextTwoProductItem,
    VideoTextBannerItem,
    Content01Item,
    BrandItem,
    StoreItem,
    ProductCouponItem,
    SeeMoreItem {

    /**
     * Drives `isAd`: any non-empty value marks the item as an ad.
     */
    var adMdulNo: String? = null

    open var count: Int? = null

    var dsetNo: String? = null

    open var imgUrl: String? = null

    /**
     * Defaults to false; `getIsCoupon()` below only returns this value.
     */
    override var isCoupon: Boolean = false

    open var linkUrl: String? = null

    open var text: String? = null

    var tmplSeq: String? = null

    /**
     * The constructor lists are copied into mutable properties, and every interface getter reads
     * these properties directly rather than a cached copy.
     */
    var img: List<ImgData>? = img

    var txt: List<TxtData>? = txt

    var html: List<HtmlData>? = html

    var vod: List<VodData>? = vod

    var adImg: List<AdImgData>? = adImg

    var pd: List<RawProductItem>? = pd

    var spdp: List<SpdpData>? = spdp

    var brd: List<BrdData>? = brd

    var dcat: List<DcatData>? = dcat

    var bltn: List<BltnData>? = bltn

    var tr: List<TrData>? = tr

    var pdCnd: List<PdCndData>? = pdCnd

    var dshop: List<DShopData>? = dshop

    var cpnGrp: List<CouponGroup>? = cpnGrp

    /** 감성 문구 아이템 list */
    var emphasisStringList: List<String> = emptyList()

    /** ImageBannerItem */
    override val imageUrl: String
        get() = img?.getOrElse(0) { null }?.imgFullUrl ?: ""

    /**
     * `getOrElse(0) { null }` turns an empty list into null instead of throwing, so a null or
     * empty `img` gives "" here.
     */
    override val imageBannerLinkUrl: String
        get() = img?.getOrElse(0) { null }?.lnkUrl ?: ""

    override val imgAltCnts: String?
        get() = img?.getOrElse(0) { null }?.imgAltCnts

    override val bannerTitle: String
        get() = txt?.getOrElse(0) { null }?.txtCnts ?: ""

    /**
     * Reads the second text entry; with only one entry in `txt` the subtitle is "".
     */
    override val bannerSubTitle: String
        get() = txt?.getOrElse(1) { null }?.txtCnts ?: ""

    override val imageRmksCnts: String?
        get() = img?.getOrElse(0) { null }?.rmksCnts

    override val imageText: String?
        get() = txt?.getOrElse(0) { null }?.txtCnts

    /**
     * The flag comes from the third text entry (index 2), so `txt` needs at least three entries
     * for it to show.
     */
    override val flagText: String
        get() = txt?.getOrElse(2) { null }?.txtCnts ?: ""

    override val bannerContentAnalysisJsonDataGA: JsonObject?
        get() = img?.getOrElse(0) { null }?.moduleContentAnalysisJsonData


    /** KeywordItem */
    override val keywordLinkUrl: String
        get() = txt?.getOrElse(0) { null }?.lnkUrl ?:""

    override val keywordText: String
        get() = txt?.getOrElse(0) { null }?.txtCnts ?: ""

    /** ImageBannerListItem */
    override val isAd: Boolean
        get() =
        !(this@ModuleItemInfo.adMdulNo.let {
            // `let` also runs on a null receiver, and `isNullOrEmpty` is true for both null and
            // "". So `isAd` is false for either, and a value such as "123" makes it true.
            it.isNullOrEmpty()
        })

    override val promotionImagUrl: String
        get() = img?.getOrElse(0) { null }?.imgFullUrl ?: ""

    override val promotionLinkUrl: String
        get() = img?.getOrElse(0) { null }?.lnkUrl ?: ""

    override val promotionImgAltCnts: String
        get() = img?.getOrElse(0) { null }?.imgAltCnts ?: ""

    /** ThemeImageItem */
    override val mainTitle: String
        get() = txt?.getOrElse(0) { null }?.txtCnts ?: ""

    override val subTitle: String
        get() = txt?.getOrElse(1) { null }?.txtCnts ?: ""

    /**
     * Always empty; this item supplies no option text.
     */
    override val optText: String
        get() = ""

    override val landingUrl: String?
        get() = img?.getOrElse(0) { null }?.lnkUrl

    /** ImageTabItem */
    override val tabText: String?
        get() = txt?.getOrElse(0) { null }?.txtCnts

    /** QuickMenuItem */
    override val quickMenuImagUrl: String
        get() = img?.getOrElse(0) { null }?.imgFullUrl ?: ""

    override val quickMenuLinkUrl: String
        get() = img?.getOrElse(0) { null }?.lnkUrl ?: ""

    override val quickMenuText: String
        get() = txt?.getOrElse(0) { null }?.txtCnts ?: ""

    /**
     * Same result as `getDispRnk(0)`.
     */
    val dispRnk: String
        get() = txt?.getOrElse(0) { null }?.dispRnk?:""

    fun getDispRnk(index:Int): String =
        txt?.getOrElse(index) { null }?.dispRnk ?: ""


    override val quickMenuImgAltCnts: String?
        get() = img?.getOrElse(0) { null }?.imgAltCnts

    /**
     * The badge comes from the first text entry's `rmksCnts`, not from the image list.
     */
    override val quickMenuBadgeText: String?
        get() = txt?.getOrElse(0) { null }?.rmksCnts

    override val quickMenuContentAnalysisJsonData: JsonObject?
        get() = img?.getOrElse(0) { null }?.moduleContentAnalysisJsonData

    /** PromotionTextTwoProductItem */
    override val promotionSubText: String
        get() = txt?.getOrElse(1) { null }?.txtCnts ?: ""

    override val promotionMainText: String
        get() = txt?.getOrElse(0) { null }?.txtCnts ?: ""

    /** VideoTextBannerItem - Content01Item */
    override val vdoTitleText: String
        get() = txt?.getOrElse(0) { null }?.txtCnts ?: ""

    override val vdoSubTitle: String
        get() = txt?.getOrElse(1) { null }?.txtCnts ?: ""

    /**
     * The video link is taken from `rmksCnts` of the first video entry, not from a link field.
     */
    override val vdoLinkUrl: String
        get() = vod?.getOrElse(0) { null }?.rmksCnts ?: ""

    override val vdoFullUrl: String
        get() = vod?.getOrElse(0) { null }?.vdoFullUrl ?: ""

    override val vdoUrl: String
        get() = vod?.getOrElse(0) { null }?.vdoUrl ?: ""

    /** StoreItem */
    override val storeImageUrl: String?
        get() = tr?.getOrElse(0) { null }?.imgFullUrl

    override val storeName: String
        get() = tr?.getOrElse(0) { null }?.trNm ?: ""

    /**
     * Null when there is no store or its `trNo` is null; otherwise `sellerShopUrl` plus "/" plus
     * `trNo`, e.g. `trNo` "T1" gives "<sellerShopUrl>/T1".
     */
    override val storeLinkUrl: String?
        get() = tr?.getOrElse(0) { null }?.trNo?.let {
            "${WebUrls.INSTANCE.sellerShopUrl}/$it"
        }

    /**
     * Although grouped under StoreItem, this reads the first brand entry's number.
     */
    override val quickMenuBrandNo: String
        get() = brd?.getOrElse(0) { null }?.brdNo ?: ""

    /**
     * These three always return null for this item.
     */
    override val allViewType: String?
        get() = null

    override val moverTitle: String?
        get() = null

    override val moverTitleEmphasisList: List<String>?
        get() = null

    /** BrandItem */
    override val brandImageUrl: String?
        get() = brd?.getOrElse(0) { null }?.imgFullUrl

    /**
     * Builds base/mallNo/brdNo from the first brand entry, with `mallNo` inserted as passed. It
     * returns null only when there is no brand number.
     */
    override fun getBrandLinkUrl(mallNo: String?): String? =
        brd?.getOrElse(0) { null }?.brdNo?.let { "${WebUrls.INSTANCE.brandShopListUrl}/$mallNo/$it" }

    override val brand03Name: String
        get() = brd?.getOrElse(0) { null }?.brdNm ?: ""

    /** SeeMoreItem */
    override val seeMoreLinkUrl: String?
        get() = txt?.getOrElse(0) { null }?.lnkUrl ?: ""

    override val seeMoreText: String?
        get() = txt?.getOrElse(0) { null }?.txtCnts ?: ""

    override val mainTitleTextColor: String?
        get() = txt?.getOrElse(0) { null }?.txtClrVal

    override val mainTitleBoldYN: String?
        get() = txt?.getOrElse(0) { null }?.boldYn

    fun getIsCoupon(): Boolean = isCoupon

    /**
     * The on and off images are the first and second image entries.
     */
    override val onImageUrl: String
        get() = img?.getOrElse(0) { null }?.imgFullUrl ?: ""

    override val offImageUrl: String
        get() = img?.getOrElse(1) { null }?.imgFullUrl ?: ""

    override val oputTgtCd: String
        get() = img?.getOrElse(0) { null }?.oputTgtCd ?: ""

    /**
     * Each promotion-product getter looks only inside the first `spdp` entry's
     * `planPdList.dataList`. An index outside that list yields null or "".
     */
    override fun getPromotionProduct(index:Int): RawProductItem? =
        spdp?.getOrElse(0) { null }?.planPdList?.dataList?.getOrElse(index) { null }

    override fun getPromotionProductAgeLmtCd(index: Int): String =
        spdp?.getOrElse(0) { null }?.planPdList?.dataList?.getOrElse(index) { null }?.ageLmtCd?: ""
    /**
     * Missing prices count as 0. If `scndFvrPrc` equals `slPrc`, `slPrc` is returned, otherwise
     * `scndFvrPrc`. For example, `slPrc` 10000 with `scndFvrPrc` 8000 gives "8000", and both
     * missing gives "0".
     */
    override fun getPromotionProductPrice(index: Int): String =
        if((spdp?.getOrElse(0) { null }?.planPdList?.dataList?.getOrElse(index) { null }?.scndFvrPrc?:0L) == (spdp?.getOrElse(0) {null}?.planPdList?.dataList?.getOrElse(index) {null }?.slPrc?:0L))
        {
            (spdp?.getOrElse(0) {null}?.planPdList?.dataList?.getOrElse(index) {null }?.slPrc?:0L).toString()
        } else
        {
            (spdp?.getOrElse(0) { null }?.planPdList?.dataList?.getOrElse(index) { null }?.scndFvrPrc?:0L).toString()
        }
    override fun getPromotionProductBrand(index: Int): String =
        spdp?.getOrElse(0) { null }?.planPdList?.dataList?.getOrElse(index) { null }?.brdNm ?: ""
    override fun getPromotionProductImagUrl(index: Int): String =
        spdp?.getOrElse(0) { null }?.planPdList?.dataList?.getOrElse(index) { null }?.imgFullUrl ?: ""
    override fun getPromotionProductName(index: Int): String =
        spdp?.getOrElse(0) { null }?.planPdList?.dataList?.getOrElse(index) { null }?.spdNm ?: ""

    override fun getPromotionSlTypCd(index: Int): String =
        spdp?.getOrElse(0) { null }?.planPdList?.dataList?.getOrElse(index) { null }?.slTypCd ?: ""

    /** 감성 text item 메서드 */
    override val emphasisList: List<String>
        get() = emphasisStringList

    /**
     * The bulletin getters read the first article of the first bulletin entry.
     */
    override fun getContent01BbsNo(): String {
        return bltn?.getOrElse(0) { null }?.bltnAtclList?.getOrElse(0) { null }?.bbsNo ?: ""
    }

    override fun getContent01BltnAtclNo(): Int? {
        // A missing article or number yields 0 rather than null, despite the nullable return type.
        return bltn?.getOrElse(0) { null }?.bltnAtclList?.getOrElse(0) { null }?.bltnAtclNo ?: 0
    }

    /**
     * Prefers the article's `rprtImgFullUrl`. When that is null or empty, it falls back to the
     * first content entry's image, and finally to "".
     */
    override fun getContent01MainImageUrl(): String {
        val content01ImgFullUrl =
            bltn?.getOrElse(0) { null }?.bltnAtclList?.getOrElse(0) { null }?.rprtImgFullUrl
                ?: ""
        if (content01ImgFullUrl.isEmpty()) {
            return bltn?.getOrElse(0) { null }?.bltnAtclList?.getOrElse(0) { null }?.ctntList?.getOrElse(
                0
            ) { null }?.imgFullUrl ?: ""
        }

        return content01ImgFullUrl
    }

    override fun getContent01MainImgAltCnts(): String? {
        // The alt text always comes from the first content entry, even when the main image came
        // from `rprtImgFullUrl`.
        return bltn?.getOrElse(0) { null }?.bltnAtclList?.getOrElse(0) { null }?.ctntList?.getOrElse(0){null}?.imgAltCnts
    }

    override fun getContent01MainText(): String {
        return txt?.getOrElse(0) { null }?.txtCnts ?: ""
    }

    /**
     * The coupon tag is the trimmed first text. The description and URL come from the second text
     * entry.
     */
    override fun getCouponTag() =
        txt?.getOrElse(0) { null }?.txtCnts?.trim()?: ""
    override fun getCouponDesc(): String =
        txt?.getOrElse(1) { null }?.txtCnts?.trim()?: ""

    override fun getCouponUrl(): String =
        txt?.getOrElse(1) { null }?.lnkUrl?: ""
    /**
     * Only the first coupon group's number is used.
     */
    override fun getCouponNo():String =
        cpnGrp?.getOrElse(0) {null}?.cpnGrpNo?: ""
    /**
     * Indexed forms of `keywordText` and `keywordLinkUrl`; index 0 returns the same values as
     * those properties.
     */
    override fun getKeywordText(index: Int): String =
        txt?.getOrElse(index) { null }?.txtCnts ?: ""

    override fun getKeywordLinkUrl(index: Int): String =
        txt?.getOrElse(index) { null }?.lnkUrl ?: ""
}
