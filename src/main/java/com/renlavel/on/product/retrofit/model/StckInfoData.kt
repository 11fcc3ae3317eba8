package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 재고 정보 (StckInfo area of the product detail). Quantities are null when the server sends none.
 */
@Keep
data class StckInfoData(
    var stkQty: Long? = null,        // 재고 수량
    var dealStkQty: Long? = null,    // 딜 재고 수량
    var dealLmtQty: Long? = null,    // 딜 한정 수량
    var dealOdQty: Long? = null,     // 딜 주문 수량
    var hideStkQty: Boolean? = null, // 재고 수량 숨김
)
