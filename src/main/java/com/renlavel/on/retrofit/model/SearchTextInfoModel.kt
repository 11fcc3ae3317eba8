package com.renlavel.on.retrofit.model

/**
 * A display corner for the header: each set has its display window and the items (search hint
 * texts, banners, Lottie links) shown in it.
 */
data class SearchTextInfoModel(
    var dpLnkDpTgtSetList: List<DpLnkDpTgtSet>? = null,
) {
    data class DpLnkDpTgtSet(
        var dpStrtDttm: String? = null,
        var dpEndDttm: String? = null,
        var currentDttm: String? = null,
        var dtgtJsn: List<DtgtJsnItem>? = null,
    )
}
