package com.renlavel.on.retrofit.model

/**
 * A special-display plan entry of a module; its products are in planPdList.
 */
data class SpdpData(
    var planPdList: PlanPdListData? = null
)
