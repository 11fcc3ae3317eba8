/*
 * Holds one request's fields as a data class whose properties are all nullable, so a caller sets
 * only what it knows and the rest stay null. Several fields default to fixed codes, and the sale
 * quantity defaults to one.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Keep stops code shrinking from removing or renaming these properties, which reflection-based
 * serializers map to keys by name. mallNo is the only var, so it alone can be reassigned after
 * construction.
 */
@Keep
@StabilityInferred(parameters = 0)
data class SelectProductFavorBoxBenefitsRequestModel(
    val afflPdLwstMrgnRt: Float? = null,
    val afflPdMrgnRt: Float? = null,
    val aplyBestPrcChk: String? = "N",
    val aplyStdDttm: String? = null,
    val brdNo: String? = null,
    val chCsfCd: String? = "DI",
    val chDtlNo: String? = null,
    val chNo: String? = null,
    val chTypCd: String? = "DI02",
    val ctrtTypCd: String? = null,
    val discountApplyProductList: List<DiscountApplyProductListItemData>? = null,
    val dmstOvsDvDvsCd: String? = null,
    val dvCst: Int? = null,
    val dvCstStdQty: Int? = null,
    val dvPdTypCd: String? = null,
    val fprdDvPdYn: String? = null,
    val infwMdiaCd: String? = "APP",
    val lrtrNo: String? = null,
    var mallNo: String? = null,
    val maxPurQty: Long? = null,
    val pyMnsExcpLst: List<String>? = null,
    val scatNo: String? = null,
    val sfcoPdLwstMrgnRt: Float? = null,
    val sfcoPdMrgnRt: Float? = null,
    val sitmNo: String? = null,
    val slPrc: Long? = null,
    val slQty: Long? = 1L,
    val spdNo: String? = null,
    val strCd: String? = null,
    val thdyPdYn: String? = null,
    val trGrpCd: String? = null,
    val trNo: String? = null,
)
