// Stands in for the offerwall SDK's co.vellezo.offerwall.data.AdList: the server's ad list (api/ads),
// ads and tabs. Beside Ad.kt (not in stubs/) because it holds Ads.
package co.vellezo.offerwall.data

data class AdList(
    val ads: List<Ad> = emptyList(),
    val tabs: List<Tab> = emptyList()
)
