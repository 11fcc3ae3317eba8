package com.renlavel.on.ui.recyclerview.viewholder

import com.google.gson.annotations.SerializedName

/**
 * One category chip of the search category keyword module; a tap asks for that category's
 * keywords by its id.
 */
data class SearchTitleItem(
    @SerializedName("display_category_id") val display_category_id: String? = null,
)
