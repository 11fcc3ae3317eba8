package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * One item of a cart registration request (장바구니 등록). Gson leaves out null fields, so only
 * what the caller sets is sent. drtPurYn "Y" is a direct purchase; pdOdTypCd "02" a gift order.
 */
@Keep
data class RegistCartReqModel(
    var cartDvsCd: String? = null,       // 장바구니 구분 (03 스프린트, 04 명절)
    var lrtrNo: String? = null,
    var sitmNo: String? = null,
    var spdNo: String? = null,
    var dvMthdCd: String? = null,
    var slTypCd: String? = null,
    var drtPurYn: String? = null,        // 바로구매 여부
    var pdOdTypCd: String? = null,       // 02 선물하기
    var promoEventNo: String? = null,
    var siteNo: String? = null,
    var affnOrgNo: String? = null,
    var strCd: String? = null,
    var mallNo: String? = null,
    var defaultMallNo: String? = null,
    var mallHistory: String? = null,
    var mallHistoryCount: String? = null,
    var previousMallNo: String? = null,
    var trSrchNo: String? = null,
    var ocbSaveYn: String? = null,
    var dpInfwCd: String? = null,
    var pdPrcChkYn: String? = null,
    var odQty: Long? = null,             // 주문 수량
)
