package com.renlavel.on.retrofit.model

/**
 * A special-display plan entry of a module; its products are in planPdList.
 */
data class SpdpData(
    var planPdList: PlanPdListData? = null,
    /** The plan's number; its detail page is addressed by it. */
    var spdpNo: Int? = null,
    /** The plan's list-page banner image. */
    var lstPgBnrImgFullUrl: String? = null,
)
