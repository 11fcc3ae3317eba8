package com.renlavel.on.retrofit.model

/**
 * A plan entry of a module; its products are in planPdList.
 */
data class PlanData(
    var planPdList: PlanPdListData? = null
)
