/*
 * Groups a product's cart registration request with its gift requests; every field is a
 * RegistCartReqModel value that defaults to null.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * Only normal gifts form a list; the other fields each hold a single entry.
 */
@Keep
data class CartReqModel(
    var productCartReqModel: RegistCartReqModel? = null,            //  상품
    var selectingGiftCartReqModel: RegistCartReqModel? = null,            //  선물증정

    var normalGiftCartReqModel: List<RegistCartReqModel>? = null,           //  일반사은품      :   ( 0,N 가능 )
    var fcfsGiftCartReqModel: RegistCartReqModel? = null,           //  선착순사은품    :   ( 0,1만 가능 )
)
