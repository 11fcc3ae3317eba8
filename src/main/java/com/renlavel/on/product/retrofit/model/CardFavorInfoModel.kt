package com.renlavel.on.product.retrofit.model

/**
 * 카드혜택 모델
 */
data class CardFavorInfoModel(

    val fvrCnts: FvrCntsMapModel? = null
)
