/*
 * Holds one record of optional values that all default to null, so any subset can be built; only
 * emblNo and emblNm can be reassigned afterwards.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its properties.
 */
@Keep
data class EmblInfo(
    var emblNo :String? = null,
    var emblNm :String? = null,
    val spdNo : String? = null,
    val prirRnkg : String? = null,
    val emblImgFileNm : String? = null,
    val emblImgRteNm : String? = null,
    val emblImgFileId : String? = null,
    val emblClr : String? = null,
    val mallDvsCd : String? = null,
    val dpStrtDttm : String? = null,
    val dpEndDttm : String? = null,
    val dpYn : String? = null,
    val regrStCd : String? = null,
    val regrNo : String? = null,
    val regDttm : String? = null,
    val modrStCd : String? = null,
    val modrNo : String? = null,
    val modDttm : String? = null,
    val realRank : Int? = null,
    val emblImgAltCnts : String? = null
)
