package app.wish

/**
 * Same numbers as ProductWishAddRequest; only productNo is sent.
 */
data class ProductWishRemoveRequest(
    val productNo: String,
    val itemNo: String,
    val pdNo: String,
    val setYn: String
)
