/*
 * Pairs an optional dcornId with two nullable lists of DcornDataListItem.
 */
package com.renlavel.on.retrofit.model

data class MallGatherDetailListItem(
    var dcornId: String? = null,
    var dcornDataList: List<DcornDataListItem>?,
    var dpLnkDpTgtSetList: List<DcornDataListItem>?
)
