package com.renlavel.on.retrofit.model

/**
 * One display target set of a raw main-page module (DpShopMdulList): its content (dtgtJsnMap),
 * the ad module or product it was served for, and when it is shown. ModelConverter turns each set
 * into a ModuleItemInfo.
 */
data class DpLnkDpTgtSetList(
    var dtgtJsnMap: CompositeData? = null,
    var adMdulNo: String? = null,
    var pdNo: String? = null,
    var dsetNo: String? = null,
    var tmplSeq: String? = null,
    var dpStrtDttm: String? = null,
    var dpEndDttm: String? = null,
)
