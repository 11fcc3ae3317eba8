package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 최근본상품 추가 요청. amPdNo joins the seller product, product and bundle flag with '#'.
 */
@Keep
data class RecentShoppingReqModel(
    val sitmNo: String?,
    val amPdNo: String,
    val displayInflowCode: String?,
    val areaCode: String?,
    val siteNo: String?,
    val affiliateNo: String?,
    val apiVersion: String?,
    val tradeType: String?,
    val channelType: String?,
    val currentMallCd: String?,
    val defaultMallCd: String?,
    val mallHistory: String?,
    val historyCount: String?,
    val previousMallCd: String?,
    val lrtrNo: String?,
    val pevScreenId: String?,
)
