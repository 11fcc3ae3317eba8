package com.renlavel.common.analytics.entrance

import androidx.annotation.Keep

/**
 * ds 찜하기 현황요청 response
 *
 */
@Keep
data class DibsDsShopStatusResponse(
    var returnCode: String? = null,
    var message: String? = null,
    var subMessages: String? = null,
    var messageType: String? = null,
    var dataCount: String? = null,
    var data: DibsDsShopStatusResponseData? = null,
)
