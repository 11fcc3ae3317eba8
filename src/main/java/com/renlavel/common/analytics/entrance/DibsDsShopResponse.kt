package com.renlavel.common.analytics.entrance

import androidx.annotation.Keep

/**
 * ds 찜하기 response
 *
 */
@Keep
data class DibsDsShopResponse(
    var returnCode: String? = null,
    var message: String? = null,
    var subMessages: String? = null,
    var messageType: String? = null,
    var dataCount: String? = null,
    var data: Int? = null,
)
