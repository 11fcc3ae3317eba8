package com.renlavel.on.retrofit.model

/**
 * The product list of a plan, brand or shop entry.
 */
data class PlanPdListData(
    var dataList: List<RawProductItem>? = null
)
