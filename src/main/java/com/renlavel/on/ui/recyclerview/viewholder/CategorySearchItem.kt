package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.TxtData

/** One category of a category search module: its image, name and the entries under it. */
data class CategorySearchItem(
    var catImg: String? = null,
    var catName: String? = null,
    var subItems: List<SubItem>? = null,
) {
    /** Whether the row shows this category as the selected one; not part of the data. */
    var isSelected: Boolean = false

    /** One entry under a category: its texts and the path of the page it opens. */
    data class SubItem(
        var txt: List<TxtData?>? = null,
        var brandLnk: String? = null,
    )
}
