package com.renlavel.on.product.entity

import androidx.annotation.Keep
import app.product.detail2.LinkedModuleInfo
import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.DlvInfoData

/**
 * The delivery-type selector row of the purchase layer. While updateDeliverySelect is false the
 * row stays collapsed.
 */
@Keep
data class PdDeliverySelectEntity(
    val dlvInfoData: DlvInfoData? = null,
    val basicInfoData: BasicInfoData? = null,
) : LinkedModuleInfo() {
    private var showSelector: Boolean = true

    val updateDeliverySelect: Boolean
        get() = showSelector

    fun setUpdateDeliverySelect(update: Boolean) {
        showSelector = update
    }
}
