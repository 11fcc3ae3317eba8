package com.renlavel.on.retrofit.model

/**
 * One display target set of a module (an entry of DpShopModule.dpSetList): its content and the
 * ad module it was served for.
 */
data class DpSet(
    var compositeData: CompositeData? = null,
    var adMdulNo: String? = null,
    var dsetNo: String? = null,
    var tmplSeq: String? = null,
    var dcornNo: String? = null,
    // When the set is shown: start and end date-time as the server sends them.
    var dpStrtDttm: String? = null,
    var dpEndDttm: String? = null,
)
