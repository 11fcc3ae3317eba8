// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.Banner: one banner of the server's
// banner list (api/banners). AdRepository turns it into a BannerEntity.
package co.vellezo.offerwall.data

data class Banner(
    val id: Int = 0,
    // the ad the banner advertises; null for a banner that is only an image
    val campaignId: Int? = null,
    val showStatus: ShowStatus? = null,
    val bannerDisplayTypeId: BannerDisplayType? = null,
    val landingUrl: String = "",
    val priority: Float = 0f,
    val bannerImage: String? = null,
    val backgroundColor: String? = null,
    val isVisible: Boolean = true
)
