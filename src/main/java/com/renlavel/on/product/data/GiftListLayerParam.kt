package com.renlavel.on.product.data

import androidx.annotation.Keep
import app.product.OptionLayerEvent
import com.renlavel.on.product.retrofit.model.GiftListData
import com.renlavel.on.product.retrofit.model.ProductGift

/**
 * 사은품 목록 레이어를 표시하기 위한 파라미터.
 */
@Keep
data class GiftListLayerParam(
    val operator: OptionLayerEvent = OptionLayerEvent.HIDE_OPTION_LAYER,
    val giftListData: GiftListData? = null,
    var giftItem: ProductGift? = null,
    var positionOfGiftItem: Int? = null,
    var keyOfOptionListData: Int? = null,
    var indexOfDropDownInPurchaseLayer: Int? = null,
    var optionIndexType: Int? = null
)
