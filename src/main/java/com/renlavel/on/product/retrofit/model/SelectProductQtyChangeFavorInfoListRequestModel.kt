/*
 * Bundles the parameters for one product-quantity request into a single immutable data class.
 * Every field is nullable and defaults to null or a fixed string, except slQty, which is required,
 * so a caller must always give a quantity and can name only the fields it sets.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class SelectProductQtyChangeFavorInfoListRequestModel(
    val mbNo: String? = null,
    val spdNo: String? = null,
    val sitmNo: String? = null,
    val trGrpCd: String? = null,
    val ctrtTypCd: String? = null,
    val trNo: String? = null,
    val lrtrNo: String? = null,
    val strCd: String? = null,
    val scatNo: String? = null,
    val brdNo: String? = null,
    val slPrc: Long? = null,
    val slQty: Long,
    val sfcoPdMrgnRt: Float? = null,
    val sfcoPdLwstMrgnRt: Float? = null,
    val afflPdMrgnRt: Float? = null,
    val afflPdLwstMrgnRt: Float? = null,
    val infwMdiaCd: String? = "APP",
    val chCsfCd: String? = "DI",
    val chTypCd: String? = "DI02",
    val chNo: String? = null,
    val chDtlNo: String? = null,
    val cartDvsCd: String? = null,
    val thdyPdYn: String? = null,
    val fprdDvPdYn: String? = null,
    val discountApplyProductList: List<DiscountApplyProductListItemData>? = null,
    val aplyStdDttm: String? = null,
    val aplyBestPrcChk: String? = "Y",
    val maxPurQty: Long? = null,
    val dvCst: Int? = null,
    val stkMgtYn: String? = null,
    val screenType: String? = "PRODUCT",
    val dmstOvsDvDvsCd: String? = null,
    val dvPdTypCd: String? = null,
    val dvCstStdQty: Int? = null,
    val cpnBoxVersion: String? = "V2",
    val pyMnsExcpLst: List<String>? = null,
)
