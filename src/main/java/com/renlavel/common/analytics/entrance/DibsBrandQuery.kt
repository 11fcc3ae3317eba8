package com.renlavel.common.analytics.entrance

import androidx.annotation.Keep

/**
 * The "which of these brands are on my wish list" query.
 */
class DibsBrandQuery {

    /** The member and the brand numbers to ask about. */
    @Keep
    data class QueryBody(
        var memberNo: String? = null,
        var brandNo: List<String>? = null,
    )

    /** One row per brand asked about; status "Y" means it is on the wish list. */
    @Keep
    data class QueryResponse(
        var resultCode: String? = null,
        var data: List<QueryResponseData>? = null,
    )

    @Keep
    data class QueryResponseData(
        var itemNo: String? = null,
        var status: String? = null,
    )
}
