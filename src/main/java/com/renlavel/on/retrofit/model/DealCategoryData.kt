package com.renlavel.on.retrofit.model

/**
 * One deal category tab: its image and title, the display shop it opens (dshopNo, with the
 * ranking shop rnkhDshopNo) and whether it is the selected tab.
 */
data class DealCategoryData(
    val img: String? = null,
    val title: String? = null,
    val dshopNo: String? = null,
    val rnkhDshopNo: String? = null
) {
    var isSelected: Boolean = false
}
