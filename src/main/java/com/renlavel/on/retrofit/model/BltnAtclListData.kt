package com.renlavel.on.retrofit.model

/**
 * One bulletin article of a module: its board and article numbers, the representative image, its
 * content images and the products it shows.
 */
data class BltnAtclListData(
    var bbsNo: String? = null,
    var bltnAtclNo: Int? = null,
    var rprtImgFullUrl: String? = null,
    var ctntList: List<Ctnt?>? = null,
    var bltnPdList: List<BltnPdListData>? = null,
) {
    /** One content entry of the article. */
    data class Ctnt(
        var imgFullUrl: String? = null,
        var imgAltCnts: String? = null,
    )
}
