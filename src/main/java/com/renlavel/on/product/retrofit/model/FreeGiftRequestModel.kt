/*
 * Bundles transaction identifiers and several gift lists into one read-only request model.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Only giftList defaults to an empty list instead of null, so it can be iterated without a null
 * check.
 */
@StabilityInferred(parameters = 0)
@Keep
data class FreeGiftRequestModel(
    val trNo: String? = null,
    val trGrpCd: String? = null,
    val list: List<AddFavorListData>? = null,
    val giftList: List<PromotionGiftList> = emptyList(),
    val odGiftList: List<GiftDetailModel>? = null,
    val pdGiftList: List<GiftDetailModel>? = null,
    val dpYn: String? = null
)
