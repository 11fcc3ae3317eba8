package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity

/**
 * The real-time search ranking: the ranked keywords as of time (shown as "time 현재") for mall
 * mallNo.
 */
class RealtimeSearchEntity(
    var time: String? = null,
    var mallNo: String? = null,
    var items: List<RealtimeSearchItem>? = null,
) : ModuleHolderEntity()

/**
 * One ranked keyword: itemType is its rank move ("01" new, else up, down or same), subItems the
 * products shown when it is opened, moreLinkUrl the search page pattern (mall number and keyword
 * go into its two %s).
 */
data class RealtimeSearchItem(
    var searchWord: String? = null,
    var itemType: String? = null,
    var moreLinkUrl: String? = null,
    var subItems: List<RealtimeSearchSubItem>? = null,
)

/** A product under a ranked keyword. */
data class RealtimeSearchSubItem(
    var pdNo: String? = null,
    var spdNo: String? = null,
    var sitmNo: String? = null,
    var brand: String? = null,
    var productName: String? = null,
    var imgUrl: String? = null,
    var price: String? = null,
)
