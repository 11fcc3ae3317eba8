/*
 * Adds a title, a popup title and three boolean flags, all false by default, to what PdListEntity
 * carries.
 */
package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.model.PdListEntity

data class BuyOftenData(
    val title: String? = null,
) : PdListEntity() {
    var popupTitle: String? = null
    var isAdult: Boolean = false
    var goneFlagInfo: Boolean = false
    var goneDeliveryArrivalInfo: Boolean = false
}
