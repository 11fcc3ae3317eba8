// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.BrandBannerEntity: the brand header of a
// brand tab's ad list.
package co.vellezo.offerwall.data

data class BrandBannerEntity(
    val title: String? = null,
    val mainImage: String? = null,
    val iconImage: String? = null,
    val description: String? = null
)
