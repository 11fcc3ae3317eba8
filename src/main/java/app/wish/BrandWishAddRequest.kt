/*
 * Request data for adding a brand wish; only tradeNo is required.
 */
package app.wish

data class BrandWishAddRequest(
    val tradeNo: String,
    val lrtrNo: String? = null,
    val area: String? = null,
    val mallNo: String? = null
)
