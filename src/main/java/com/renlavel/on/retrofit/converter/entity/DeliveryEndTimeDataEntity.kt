/*
 * Holds the nearest delivery cut-off info as a module; the three flags are non-null, and linkUrl
 * is set after construction.
 */
package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

data class DeliveryEndTimeDataEntity(
    val trGrpCd: String?,
    val afflSqncTypCd: String?,
    val sqncDayText: String?,
    val sqncTimeText: String?,
    val isHoliday: Boolean,
    val hasFeasibleDrtDvSqnc: Boolean,
    val isPickupShopSet: Boolean
) : ModuleInfo<ModuleItemInfo>() {
    var linkUrl: String? = null
}
