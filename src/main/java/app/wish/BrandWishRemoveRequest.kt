/*
 * Request data for removing a brand wish; lrtrNo has no default.
 */
package app.wish

data class BrandWishRemoveRequest(
    val tradeNo: String,
    val lrtrNo: String?
)
