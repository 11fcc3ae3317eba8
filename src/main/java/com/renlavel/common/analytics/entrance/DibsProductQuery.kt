package com.renlavel.common.analytics.entrance

import androidx.annotation.Keep

/**
 * The "which of these products are on my wish list" query.
 */
class DibsProductQuery {

    /** The member and the products (seller product and item numbers) to ask about. */
    @Keep
    data class QueryBody(
        var memberNo: String? = null,
        var data: MutableList<QueryBodyData> = mutableListOf(),
    )

    @Keep
    data class QueryBodyData(
        var sellerProductNo: String? = null,
        var sellerItemNo: String? = null,
        var setYn: String? = null,
    )

    /** One item per product asked about; status "Y" means it is on the wish list. */
    @Keep
    data class QueryResponse(
        var resultCode: String? = null,
        var items: List<QueryResponseItem>? = null,
    )

    @Keep
    data class QueryResponseItem(
        var sellerProductNo: String? = null,
        var sellerItemNo: String? = null,
        var status: String? = null,
    )
}
