// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.BannerEntity: a banner ready for the
// list's banner pager, either an image or an ad's icon, title and subtitle.
package co.vellezo.offerwall.data

sealed class BannerEntity {
    abstract val id: Int
    abstract val landingUrl: String
    abstract val priority: Float

    data class Image(
        override val id: Int,
        override val landingUrl: String,
        override val priority: Float,
        val bannerImage: String?,
        val backgroundColor: String
    ) : BannerEntity()

    data class Ad(
        override val id: Int,
        override val landingUrl: String,
        override val priority: Float,
        val iconImage: String?,
        val title: String?,
        val subTitle: String?,
        val backgroundColor: String
    ) : BannerEntity()
}
