/*
 * Describes one main-screen tab parsed from JSON by Gson, with every mapped field nullable and
 * defaulting to null so a missing key stays null. The helper methods classify the tab from
 * dshopOputTypCd and check whether a sub-tab list can be loaded. The mutable properties in the
 * class body hold UI state that is set after parsing.
 */
package com.renlavel.on.retrofit.model

import com.google.gson.annotations.SerializedName

data class MainTabItemModel(
    @SerializedName("webViewUrl")
    val webViewUrl: String? = null,
    @SerializedName("dshopNo")
    val dshopNo: String? = null,
    @SerializedName("dshopNm")
    val dshopNm: String? = null,
    @SerializedName("txtClrVal")
    val txtClrVal: String? = null,
    @SerializedName("pdDpStdCd")
    val pdDpStdCd: String? = null,
    @SerializedName("dshopOputTypCd")
    val dshopOputTypCd: String? = null,
    @SerializedName("tgtUrl")
    val tgtUrl: String? = null,
    @SerializedName("mrktStnc")
    val mrktStnc: String? = null,
    @SerializedName("chrgMbShopYn")
    val chrgMbShopYn: String? = null,
    @SerializedName("mnEpsrYn")
    val mnEpsrYn: String? = null,
    @SerializedName("lnkDshopNo")
    val lnkDshopNo: String? = null,

    @SerializedName("mallNo")
    val mallNo: Int? = null,
    @SerializedName("mallNm")
    val mallNm: String? = null,

    @SerializedName("rnklDshopNo")
    val rnklDshopNo: String? = null,
    @SerializedName("rnklDshopNm")
    val rnklDshopNm: String? = null,
    @SerializedName("mnTabSubMenuApiUrl")
    val mnTabSubMenuApiUrl: String? = null,
    // 메인 그룹 번호
    @SerializedName("lnkMnGrpNo")
    val lnkMnGrpNo: String? = null,

    // 메인 그룹 탭 아이템 타입
    @SerializedName("mnTabType")
    val mnTabType: String? = null,

    // 메인 그룹 탭 이미지 아이템
    @SerializedName("mnTabImageInfo")
    val mnTabImageInfo: MnTabImageInfo? = null,

    // 메인 그룹 탭 로티 아이템
    @SerializedName("mnTabLottieInfo")
    val mnTabLottieInfo: MnTabLottieInfo? = null,

    // 서브 탭 배경색
    @SerializedName("subTabBgClrMbl")
    val subTabBgClrMbl: String? = null,

    // 서브 탭이 보여야 하는지 여부
    @SerializedName("subTabMnEpsr")
    val subTabMnEpsr: String? = null,

    @SerializedName("dshopUrlFull")
    val dshopUrlFull: String? = null,

    @SerializedName("dshopUrlLite")
    val dshopUrlLite: String? = null,

    // gen 탭인지 여부
    @SerializedName("isGen")
    val isGen: Boolean = false,

    // 홈탭인지 여부
    @SerializedName("homeYn")
    val homeYn: String? = null,

    // Set when MallMainData copies a tab into its sub-menu tab.
    val dshopFaTitlNm: String? = null,
    val mcrDshopNm: String? = null,
    val tabImgUrl: String? = null,
    val mnTabMenuApiUrl: String? = null,
    val isSubMenuTab: Boolean = false,

) {
    // True only for the code "02", so null, "" or any other code gives false.
    fun isMoveWebview(): Boolean = !dshopOputTypCd.isNullOrEmpty() && dshopOputTypCd == "02"
    // True only for the code "07". It never overlaps with isMoveWebview, since one field can't
    // equal both codes.
    fun isWebview(): Boolean = !dshopOputTypCd.isNullOrEmpty() && dshopOputTypCd == "07"
    // Both values must be non-empty: for example, rnklDshopNo "10" with mnTabSubMenuApiUrl ""
    // gives false.
    fun hasSubTab(): Boolean =
        rnklDshopNo.isNullOrEmpty().not() && mnTabSubMenuApiUrl.isNullOrEmpty().not()

    // A null tgtUrl becomes "", so callers always get a non-null string.
    val moveTgtUrl: String get() = this.tgtUrl ?: ""

    // Properties declared in the class body are excluded from equals, hashCode, toString and copy,
    // so a copied tab starts with these reset to their defaults.
    var mainTabFAInfo: Pair<String?, String?>? = null

    var headerHeight: Int = 0

    var isSubTabSelected: Boolean = false

    // Nullable, so callers must invoke it with a safe call.
    var tapSelectCallBack: ((Int) -> Unit)? = null

    var isVerticalTab: Boolean = false

    var isSubTab: Boolean = false
}
