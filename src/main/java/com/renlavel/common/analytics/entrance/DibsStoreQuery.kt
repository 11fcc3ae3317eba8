package com.renlavel.common.analytics.entrance

import androidx.annotation.Keep

/**
 * The "which of these stores are on my wish list" query.
 */
class DibsStoreQuery {

    /** The member and the store (trade) numbers to ask about. */
    @Keep
    data class QueryBody(
        var memberNo: String? = null,
        var storeNo: MutableList<String> = mutableListOf(),
    )

    /** One item per store asked about; status "Y" means it is on the wish list. */
    @Keep
    data class QueryResponse(
        var resultCode: String? = null,
        var items: List<QueryResponseItem>? = null,
    )

    @Keep
    data class QueryResponseItem(
        var itemNo: String? = null,
        var status: String? = null,
    )
}
