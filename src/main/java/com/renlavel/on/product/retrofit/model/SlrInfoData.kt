package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * Seller of a product. sellerDvsType is "FLAGSHIP", "HEAD" or another seller kind; empty for the
 * mall itself.
 */
@Keep
data class SlrInfoData(
    val sellerNm: String? = null,
    val sellerImg: String? = null,
    val sellerDvsType: String? = null,
    val sellerPhone: String? = null,
    val sellerInquiryAvailableYn: String? = null,
    val afflYn: String? = null,                 // 계열사 여부
    val overseasSellerYn: String? = null,
    val flagShipStoreYn: String? = null,
    val storeConnectYn: String? = null,
    val storeConnectUrl: String? = null,
    val lrtrStoreDpYn: String? = null,
    val respondRate: String? = null,
    val deliverRate: String? = null,
)
