package com.renlavel.on.retrofit.model

import com.google.gson.annotations.Expose

/**
 * One deal category tab: its image and title, the display shop it opens (dshopNo, with the
 * ranking shop rnkhDshopNo) and whether it is the selected tab. The fields are @Expose: the deal
 * category response is read by the display Gson, which reads exposed fields only.
 */
data class DealCategoryData(
    @Expose val img: String? = null,
    @Expose val title: String? = null,
    @Expose val dshopNo: String? = null,
    @Expose val rnkhDshopNo: String? = null
) {
    var isSelected: Boolean = false
}
