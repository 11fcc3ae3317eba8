/*
 * Response shape for popup data, grouping popup entries into several typed lists plus display
 * flags.
 */
package com.renlavel.on.retrofit.model

/**
 * Every field defaults to null; ppupList and popupOwner are var so they can be reassigned after
 * construction.
 */
data class PopupInfoRespModel(
    val ppupTyp: String? = null,
    val mrktPopYn: String? = null,
    val omniPopYn: String? = null,
    var ppupList: List<PpupTypList>? = null,
    val notiTypList: List<PpupTypList>? = null,
    val flotingTypList: List<PpupTypList>? = null,
    val ppupTypList: List<PpupTypList>? = null,
    val slidingTypList: List<PpupTypList>? = null,
    val rewardTypList: List<PpupTypList>? = null,
    var popupOwner : PopupOwner? = null,
)
