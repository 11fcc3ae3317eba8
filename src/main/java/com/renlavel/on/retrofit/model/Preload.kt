package com.renlavel.on.retrofit.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The splash's preload file (shop_APP_android_preload.json): a common block with the data every
 * mall shares and a mall block with the start screen's images, version and event header. Their
 * sections stay JSON until a screen parses the one it needs into the models below.
 */
class Preload {

    open class PreloadModel(
        var common: Common? = null,
        var mall: Mall? = null,
    )

    /** The preload of the LOTTE ON mall, the one the splash reads. */
    class LotteOn : PreloadModel()

    class Common(
        var footerList: JsonElement? = null,
        var mallList: JsonElement? = null,
        var tabDataLotteOn: JsonElement? = null,
        var ltonMainGroups: JsonElement? = null,
        var pdMsgList: JsonElement? = null,
        var ltonCategoryLayer: JsonElement? = null,
        var ltonBrandShop: JsonElement? = null,
        var featureFlag: JsonElement? = null,
        var appNotice: JsonElement? = null,
        var searchBarList: JsonElement? = null,
    )

    class Mall(
        var appVerInfo: JsonElement? = null,
        var eventHdOn: JsonElement? = null,
        var appMidImage: JsonElement? = null,
        var appCoachMark: JsonElement? = null,
        var refreshImg: JsonElement? = null,
        var appLoadingImage: JsonElement? = null,
        var appExitAd: JsonElement? = null,
    )

    /** One display target of a set: a text (dtgtDvsCd "TXT"), an image ("IMG") or a video. */
    open class DisplayTarget {
        var dtgtDvsCd: String? = null
        var prirRnkg: Int? = null
        var txtCnts: String? = null
        var txtClrVal: String? = null
        var rmksCnts: String? = null
        var imgFileId: String? = null
        var imgFullUrl: String? = null
        var imgAltCnts: String? = null
        var bgClrVal: String? = null
        var vdoFullUrl: String? = null
        var vdoThnlFileFullUrl: String? = null
        var coachImageUrl: String? = null
        var coachLottieUrl: String? = null
        var lnkUrl: String? = null
        var appLnkUrl: String? = null
        var oputTgtCd: String? = null
        var moduleContentAnalysisJsonData: JsonObject? = null
    }

    /** A set of display targets, shown from dpStrtDttm to dpEndDttm in the order of prirRnkg. */
    open class TargetSet<T : DisplayTarget> {
        var dsetNm: String? = null
        var prirRnkg: Int? = null
        var adMdulNo: String? = null
        var dpStrtDttm: String? = null
        var dpEndDttm: String? = null
        var dtgtJsn: List<T>? = null
    }

    open class TargetModule<S : TargetSet<*>> {
        var dcornId: String? = null
        var dpLnkDpTgtSetList: List<S>? = null
        var moduleAnalysisJsonData: JsonObject? = null
    }

    /** A start-screen module: coach mark, loading image, pull-to-refresh image or exit ad. */
    class PreloadModule : TargetModule<PreloadModule.DpLnkDpTgtSet>() {
        class DpLnkDpTgtSet : TargetSet<DpLnkDpTgtSet.DtgtJsn>() {
            class DtgtJsn : DisplayTarget()
        }
    }

    class AppMidImage : TargetModule<AppMidImage.DpLnkDpTgtSet>() {
        class DpLnkDpTgtSet : TargetSet<DpLnkDpTgtSet.DtgtJsn>() {
            class DtgtJsn : DisplayTarget()
        }
    }

    /** The marketing texts and banners of the search bar. */
    class SearchBar : TargetModule<SearchBar.DpLnkDpTgtSet>() {
        var mallNo: String? = null
        class DpLnkDpTgtSet : TargetSet<DpLnkDpTgtSet.DtgtJsn>() {
            class DtgtJsn : DisplayTarget()
        }
    }

    /** The event header: a video (target 0) and its banner (target 1). */
    class EventHdOn : TargetModule<EventHdOn.DpLnkDpTgtSet>() {
        class DpLnkDpTgtSet : TargetSet<DpLnkDpTgtSet.DtgtJsn>() {
            class DtgtJsn : DisplayTarget()
        }
    }

    /** The malls and other apps of the mall menu, one gather detail per corner (dcornId). */
    class MallList(
        var mallGatherDetailList: List<MallGatherDetail>? = null,
    ) {
        class MallGatherDetail : TargetModule<MallGatherDetail.DpLnkDpTgtSet>() {
            class DpLnkDpTgtSet : TargetSet<DpLnkDpTgtSet.DtgtJsn>() {
                class DtgtJsn : DisplayTarget()
            }
        }
    }

    class AppVerInfo(
        var appVer: AppVer? = null,
    ) {
        /** The newest version, the oldest version that may still run, and the message to show. */
        class AppVer(
            var appVerNm: String? = null,
            var lastAppForceVerNm: String? = null,
            var infmMsgFrmCd: String? = null,
            var infmMsgTxt: String? = null,
            var imgFullUrl: String? = null,
        )
    }

    /** A notice that replaces the start: when noticeChk is set, lotteOnAnd is the page to show. */
    class AppNotice(
        var noticeChk: Boolean? = null,
        var lotteOnAnd: String? = null,
    )

    class FeatureFlag(
        var renewalSupport: Boolean? = null,
    )

    class LotteOnCategoryData(
        var categoryTabUrl: String? = null,
    )

    class LotteOnBrandShopData(
        var brandShopUrl: String? = null,
    )
}
