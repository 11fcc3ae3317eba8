/*
 * Holds one discount-applicable product entry as a data class whose properties are all nullable
 * and default to null, so it can be built empty and filled later. Most properties are mutable, but
 * pyMnsDtl and groupId are fixed at construction.
 */
package com.renlavel.on.product.retrofit.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code from the primary constructor's properties, so PyMnsDtl must
 * also be Parcel-writable. Keep stops code shrinking from removing or renaming the class and its
 * members.
 */
@Parcelize
@Keep
data class DiscountApplyProductListItemData(
    var cpnIssNo: String? = null,
    var cpnIssNos: List<String>? = null,
    var cpnNo: String? = null,
    var dcAmt: Long? = null,
    var dcTnnoCd: String? = null,
    var dcTypCd: String? = null,
    var prFvrNo: String? = null,
    var prKndCd: String? = null,
    var prKndNm: String? = null,
    var prNo: String? = null,
    var prNm: String? = null,
    var fvrNm: String? = null,
    var prRegNo: Long? = null,
    var prTypCd: String? = null,
    var prTypNm: String? = null,
    var dispSubName: String? = null,
    var dcRt: Float? = null,
    var mrgnPrsvRt: String?  = null,
    val pyMnsDtl: PyMnsDtl? = null,
    val groupId: String? = null
) : Parcelable
