/*
 * Holds one product's details as nullable sections for basic data, images, options, price, stock,
 * delivery, seller, benefits, rental and more, plus a string-to-string link map. Every section
 * defaults to null, so a missing section is null rather than an error. Four sections are var, so
 * they can be replaced after construction.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members. Callers must
 * null-check each section. As a data class, its equals, hashCode and copy cover every constructor
 * property, including the var ones.
 */
@Keep
data class ProductDetailDataModel(
    val basicInfo: BasicInfoData? = null,
    val imgInfo: ImgInfoData? = null,
    var optionInfo: OptionInfoData? = null,
    val priceInfo: PriceInfoData? = null,
    val dealInfo: DealInfoData? = null,
    val stckInfo: StckInfoData? = null,
    val dlvInfo: DlvInfoData? = null,
    val slrInfo: SlrInfoData? = null,
    val ecpnInfo: EcpnInfoData? = null,
    val attrInfo: AttrInfoData? = null,
    val opngInfo: OpngInfoData? = null,
    var bundleInfo: ProductBundle? = null,
    val webviewlinkV2: WebViewLinkV2? = null,
    val gftInfo: GiftInfoData? = null,
    val adtnPdInfo: AddtionalProductInfo? = null,
    val linkUrlInfo: Map<String, String>? = null,
    var nudgingInfo: OtherPeopleReactionData? = null,
    var prstPckInfo: PrstPckData? = null,
    val dispCategoryInfo: DispCategoryInfoData? = null, // 전시 카테고리 정보
    val bnftInfo: BnftInfoData? = null, // 혜택 정보
    val moduleInfo: PdModuleInfo? = null,
    val appInfo: AppInfoData? = null,
    val descInfo: DescInfoData? = null,
    val sftyInfo: SftyInfoData? = null,
    val notiArrInfo: NotiArrData? = null,
    val prmmInfo: PrmmInfoData? = null,
    val slrRcInfo: SlrRcInfoData? = null,
    val rntlInfo: RntlInfoData? = null// 렌탈 이용정보
)
