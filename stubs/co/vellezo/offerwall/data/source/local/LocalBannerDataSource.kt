// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.source.local.LocalBannerDataSource: the
// local copy of the server's banner list that AdRepository reuses until it clears it.
package co.vellezo.offerwall.data.source.local

import co.vellezo.offerwall.data.Banner
import co.vellezo.offerwall.data.Banners

interface LocalBannerDataSource {
    // empty while nothing is saved
    val banners: List<Banner>

    // true while nothing is saved
    fun isNull(): Boolean

    fun saveBanners(banners: Banners)

    fun clear()
}
