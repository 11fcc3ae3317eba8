package com.renlavel.on.retrofit.model

/**
 * A display-shop entry of a module: its number, name and products.
 */
data class DShopData(
    var dshopNo: String? = null,
    var dshopNm: String? = null,
    var pdList: PlanPdListData? = null,
)
