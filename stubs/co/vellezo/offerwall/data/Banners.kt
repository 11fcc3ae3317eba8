// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.Banners: the server's banner list
// (api/banners).
package co.vellezo.offerwall.data

data class Banners(
    val banners: List<Banner> = emptyList()
)
