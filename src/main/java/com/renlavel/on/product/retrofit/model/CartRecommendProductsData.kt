/*
 * Holds one recommended product's values as a data class whose properties are all nullable and
 * default to null, so an instance can be built with any subset of them; the trailing properties
 * are var and may be changed after construction.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import com.renlavel.on.retrofit.model.FoFlagInfo

/**
 * Keep stops code shrinking from removing or renaming this class, so its property names stay as
 * written for any name-based mapping.
 */
@Keep
data class CartRecommendProductsData(
    val pdNo: String? = null,
    val pdNm: String? = null,
    val spdNo: String? = null,
    val sitmImgUrl: String? = null,
    val spdNm: String? = null,
    val sitmNo: String? = null,
    val seller: String? = null,
    val brandNm: String? = null,
    val addInfoList: List<FoFlagInfo>? = null,
    val cardDcMsg: String? = null,
    val cartYn: String? = null,
    val dcPrc: Long? = null,
    val dcRate: Int? = null,
    val flagList: List<FoFlagInfo>? = null,
    val pdStfdVal: Double? = null,
    val rvNbr: Int? = null,
    val slPrc: Long? = null,
    val slTypCd: String? = null,
    val trGrpCd: String? = null,
    val trNo: String? = null,
    val lrtrNo: String? = null,
    val wish: WishData? = null,
    var totalOrdQty: Int? = null,
    var imageInfo: ImageInfo? = null,
    var mabType: String? = null,
    var totalSize: String? = null,
    var imgRteNm : String? = null,
    var imgFileNm :String? = null,
    var clickUrl: String? = null,
    var impUrl: String? = null
)
