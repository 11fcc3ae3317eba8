// Stand-in for the view items of the offerwall SDK's Tab (co.vellezo.offerwall.data): the brand
// assets of a BRAND tab, shown as its BrandBannerEntity.
package co.vellezo.offerwall.data

data class TabViewItems(
    val title: String? = null,
    val mainImage: String? = null,
    val iconImage: String? = null,
    val description: String? = null
) {
    fun toBrandBannerEntity(): BrandBannerEntity =
        BrandBannerEntity(title, mainImage, iconImage, description)
}
