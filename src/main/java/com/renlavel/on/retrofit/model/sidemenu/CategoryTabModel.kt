package com.renlavel.on.retrofit.model.sidemenu

import androidx.annotation.Keep

/**
 * The category screen's tabs, read from the JSON at the preload's category tab URL: each ranked
 * category is a display shop with its name and page.
 */
@Keep
data class CategoryTabModel(
    var returnCode: String? = null,
    var message: String? = null,
    var data: Data? = null,
) {
    @Keep
    data class Data(
        var rnklCatList: List<RnklCat>? = null,
    ) {
        @Keep
        data class RnklCat(
            var dshopNo: String? = null,
            var dshopNm: String? = null,
            var dshopUrlFull: String? = null,
            var isGen: Boolean? = null,
        )
    }
}
