// Stands in for the offerwall SDK's co.vellezo.offerwall.data.Ads: the ads and tabs of one ad list
// load. Beside Ad.kt (not in stubs/) because it holds Ads.
package co.vellezo.offerwall.data

data class Ads(
    val ads: List<Ad>,
    val tabs: List<Tab>
)
