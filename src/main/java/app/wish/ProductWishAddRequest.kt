package app.wish

/**
 * productNo is the seller product number, the key of the wish cache; pdNo is the product number.
 * Built positionally by toWishRequest.
 */
data class ProductWishAddRequest(
    val productNo: String,
    val itemNo: String,
    val pdNo: String,
    val setYn: String,
    val productAreaCode: String? = null,
    val mallNo: String? = null
)
