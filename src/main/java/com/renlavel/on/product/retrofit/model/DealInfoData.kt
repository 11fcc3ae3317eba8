/*
 * Mutable holder for deal fields; each property is a nullable var defaulting to null, so it can be
 * filled in after construction.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import app.product.GroupBuyStatus

/**
 * The Dttm times stay as unparsed Strings, while dealState is typed as the imported
 * GroupBuyStatus.
 */
@Keep
data class DealInfoData(
    var dealNo: String? = null,
    var dealTypCd: String? = null,
    var dealStrtDttm: String? = null,
    var dealEndDttm: String? = null,
    var sndStrtDttm: String? = null,
    var dealState: GroupBuyStatus? = null
)
