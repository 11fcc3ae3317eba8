/*
 * Holds the fields for one product cell, extending ModuleItemInfo. showRentalPrice defaults to
 * false, and isAdult is a mutable property outside the constructor that starts as false.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleItemInfo

data class ProductCombListItem(
    val productName : String,
    val brand : String,
    val price : Long,
    val pdNo : String?,
    val spdNo: String?,
    val sitmNo: String?,
    val ageLmtCd : String?,
    val slTypCd: String?,
    val wdthImgUrl : String?,
    val showRentalPrice: Boolean = false,
    val monthlyRentalPrice: String?,
) : ModuleItemInfo(){
    var isAdult: Boolean? = false
}
