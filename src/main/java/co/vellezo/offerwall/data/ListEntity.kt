// Stands in for the offerwall SDK's co.vellezo.offerwall.data.ListEntity: what one tab's list shows,
// its ads, the tags to pick from and the banners. Beside Ad.kt (not in stubs/) because it holds Ads.
package co.vellezo.offerwall.data

data class ListEntity(
    val ads: List<Ad>,
    val tags: List<Tag>,
    val banners: List<BannerEntity>
)
