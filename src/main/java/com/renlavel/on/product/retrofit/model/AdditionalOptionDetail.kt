/*
 * Maps one entry of an additional-option list from JSON and carries extra state and callbacks that
 * are set after parsing.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

@Keep
data class AdditionalOptionDetail(
    @SerializedName("adtnPdNo")
    val no: String? = null,
    @SerializedName("adtnPdNm")
    val name: String? = null,
    @SerializedName("slPrc")
    val price: Long? = null,
    @SerializedName("stkQty")
    val stkQty: Int? = null,
    @SerializedName("slStatCd")
    val slStatCd: String? = null,
    @SerializedName("hideStkQty")
    val hideStkQty: Boolean? = null,
) : ModuleInfo<ModuleItemInfo>() {
    /**
     * Fields in the body are not part of equals, hashCode or copy. Every constructor parameter has
     * a default, so a parsed instance starts with quantity 1 and these defaults.
     */
    var index: Int? = null
    var quantity: Int = 1
    /**
     * Both callbacks take an Int and stay null until assigned.
     */
    var callBackModify: ((Int) -> Unit)? = null
    var callBackDelete: ((Int) -> Unit)? = null
    var additionalOptionInfoName: String? = null
    var adtnTypNo: Long? = null
    var dlcrtYn: String? = "N"
    var dlcrtPrcDpYn: String? = "Y"
    var paidGiftMsgUseYn: Boolean? = false
    var getMessageCodeDataSet: ((String) -> String?)? = null
}
